/*
 * Shows the app version, closes on the back icon, and opens the privacy page through startWeb when
 * the service text is tapped. The privacy URL joins the data server base address with the privacy
 * path from the app-wide URL config, so that config must already be loaded or the tap throws.
 */
package com.midenix.android.ui.my

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import com.midenix.android.base.App
import com.midenix.android.base.BaseActivity
import com.midenix.android.common.startWeb
import com.midenix.android.databinding.ActivityAboutUsBinding
import com.example.projecttest.net.IpManager

class AboutUsActivity : BaseActivity<MyViewModel, ActivityAboutUsBinding>() {

    companion object {
        fun launch(context: Context) {
            val intent = Intent(context, AboutUsActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.tab.ivLeft.setOnClickListener {
            finish()
        }
        mBinding.tvService.setOnClickListener {
            startWeb(this@AboutUsActivity, IpManager.getDataInteractiveIP()+App.appViewModel.urlConfigListLiveData.value!!.privacy)
        }
        try {
            val packageInfo = packageManager.getPackageInfo(packageName, 0)
            mBinding.tvVContent.text="V "+ packageInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
             // If the package lookup fails, the trace is printed and the version text keeps its
             // layout default.
             e.printStackTrace()
        }
    }

    override fun initData() {
    }


}
