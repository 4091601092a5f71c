package com.midenix.android.ui.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.midenix.android.R
import com.midenix.android.base.App
import com.midenix.android.common.MMKVManager
import com.midenix.android.common.clearLongClickToast
import com.midenix.android.common.startWeb
import com.midenix.android.databinding.ActivityMainBinding
import com.midenix.android.ui.customservice.CustomSFragment
import com.midenix.android.ui.home.HomeFragment
import com.midenix.android.ui.login.LoginActivity
import com.midenix.android.ui.message.MessageFragment
import com.midenix.android.ui.my.MyFragment
import com.midenix.android.ui.my.QRCodeScanActivity
import com.midenix.android.utils.ToastHelper

/**
 * The launcher: without a login it hands over to LoginActivity; otherwise the four pages share
 * fl_container and the bottom navigation switches them.
 */
class MainActivity : AppCompatActivity() {

    companion object {
        /** Opens Main after a login as the only screen of a new task, so no login screen stays behind it. */
        @JvmStatic
        fun launch(context: Context) {
            context.startActivity(Intent(context, MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            })
        }
    }

    lateinit var mBinding: ActivityMainBinding

    private val tabs = listOf(R.id.menu_home, R.id.menu_msg, R.id.menu_customs, R.id.menu_mine)
    private val tags = listOf("home", "message", "customs", "mine")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Checked before inflating, so a launch without a login never builds the tabs or requests
        // the unread count.
        if (!MMKVManager.isLoggedIn()) {
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
            return
        }
        mBinding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        mBinding.bottomNavigationView.setOnItemSelectedListener {
            // An item id missing from tabs gives -1, which hides every page and shows none.
            showPage(tabs.indexOf(it.itemId))
            true
        }
        mBinding.bottomNavigationView.clearLongClickToast(tabs)
        // After a recreate, fragments restored under their tags are shown again rather than added
        // twice.
        showPage(0)
        App.appViewModel.unreadNumLiveData.observe(this) {
            val badge = mBinding.bottomNavigationView.getOrCreateBadge(R.id.menu_msg)
            badge.number = it
            // At zero the number is kept but the badge is hidden.
            badge.isVisible = it > 0
        }
        App.appViewModel.getUnreadNum()
    }

    /**
     * Pages are created on first selection, then only hidden or shown, so each keeps its state.
     * tags must stay index-aligned with tabs and newPage.
     */
    private fun showPage(index: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        tags.forEachIndexed { i, tag ->
            val fragment = supportFragmentManager.findFragmentByTag(tag)
            if (i == index) {
                if (fragment == null) transaction.add(R.id.fl_container, newPage(i), tag) else transaction.show(fragment)
            } else if (fragment != null) {
                transaction.hide(fragment)
            }
        }
        // commitNow applies the switch at once, so the next findFragmentByTag already sees a page
        // added here.
        transaction.commitNow()
    }

    /**
     * Index order must match tabs and tags. Any index past 2 gives MyFragment.
     */
    private fun newPage(index: Int): Fragment = when (index) {
        0 -> HomeFragment.newInstance()
        1 -> MessageFragment.newInstance()
        2 -> CustomSFragment.newInstance()
        else -> MyFragment.newInstance()
    }

    /**
     * The scan started by MyFragment (request code 1) returns here; a web link opens in the app.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled scans and other request codes are ignored.
        if (requestCode != 1 || resultCode != Activity.RESULT_OK) return
        val text = data?.getStringExtra(QRCodeScanActivity.RESULT) ?: return
        // The prefix check is case-sensitive. Any other text is only shown as a toast.
        if (text.startsWith("http://") || text.startsWith("https://")) {
            startWeb(this, text)
        } else {
            ToastHelper.showToast(this, text)
        }
    }
}
