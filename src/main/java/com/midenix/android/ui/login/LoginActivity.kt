/*
 * Login screen that registers with the WeChat SDK, resets a shared agreement flag and, on first
 * launch, shows a consent dialog whose refusal closes the screen. The agreement text gets two
 * clickable spans that open the user agreement and privacy pages, each built from the server
 * address plus a path from the URL config. A ViewPager2 hosts the account and verification-code
 * login fragments, and the tabs mirror the pages, with the selected tab drawn by a custom text
 * view. The checkbox and the companion LiveData stay in sync both ways, and the WeChat button
 * sends an auth request only once agreement is true; the auth result comes back over the bus and
 * the view model resolves it.
 */
package com.midenix.android.ui.login

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.midenix.android.R
import com.midenix.android.base.App
import com.midenix.android.base.BaseActivity
import com.midenix.android.base.U
import com.midenix.android.common.LiveBus
import com.midenix.android.common.showDialogAgree
import com.midenix.android.common.showDialogSC
import com.midenix.android.common.startWebNP
import com.midenix.android.databinding.ActivityLoginBinding
import com.midenix.android.entity.WxData
import com.midenix.android.ui.main.MainActivity
import com.midenix.android.utils.AppSPCommonUtil
import com.midenix.android.utils.LiveDataBus
import com.midenix.android.utils.Utils
import com.example.projecttest.net.IpManager
import com.example.projecttest.utils.LogUtil
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class LoginActivity : BaseActivity<LoginViewModel, ActivityLoginBinding>() {


    companion object {
        /**
         * Kept in the companion object, so one flag is shared by every caller of isAgree() and
         * outlives a recreated activity; initData resets it to false on each start.
         */
        private val isAgree = MutableLiveData<Boolean>()

        fun isAgree(): MutableLiveData<Boolean> {
            return isAgree
        }
    }

    var api: IWXAPI? = null

    /**
     * Tab titles; the size drives the pager's item count and offscreen limit, and the order must
     * match listFragment.
     */
    val listName: List<String> = listOf("客户账号登录", "手机验证码登录")


    override fun initData() {
        // Registered here so that api is ready before the WeChat button calls sendReq; if creation
        // fails, the safe calls turn the later sendReq into a no-op.
        api = WXAPIFactory.createWXAPI(this, U.getWXAPPID(), true)
        api?.registerApp(U.getWXAPPID())
        isAgree.value = false
        // The first-open flag is cleared only on agreement; refusing finishes the activity, so the
        // dialog appears again on the next launch.
        if (AppSPCommonUtil.isFirstOpenApp()) {
            showDialogAgree(getString(R.string.privacy),
                "服务协议与隐私协议", "同意",
                {
                    try {
                        AppSPCommonUtil.saveIsFirstOpenApp(false)
                    } catch (_: Exception) {
                    }
                }, "不同意", { finish() })
        }
        setAgree()


    }

    fun setAgree() {
        val content = "我已阅读并同意《用户协议》《隐私政策》"
        val ss = SpannableString(content)
        // The prefix 我已阅读并同意 is 7 characters, so userServiceIndex is 7 and its span covers 7 to
        // 13; privacyIndex is 13 and its span covers 13 to 19, each 6 characters long.
        val userServiceIndex = content.indexOf("《用户协议》")
        val privacyIndex = content.indexOf("《隐私政策》")

        ss.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // The URL is the server address plus the agreement path; the !! throws if the URL
                // config has not loaded yet.
                startWebNP(
                    this@LoginActivity,
                    IpManager.getDataInteractiveIP() + App.appViewModel.urlConfigListLiveData.value!!.agreement,
                )
            }

            // Draws the link in blue and removes the default underline.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(this@LoginActivity, R.color.color_blue)
                ds.isUnderlineText = false
            }
        }, userServiceIndex, userServiceIndex + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        ss.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                startWebNP(
                    this@LoginActivity,
                    IpManager.getDataInteractiveIP() + App.appViewModel.urlConfigListLiveData.value!!.privacy,
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(this@LoginActivity, R.color.color_blue)
                ds.isUnderlineText = false
            }
        }, privacyIndex, privacyIndex + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        mBinding.tvAgree.text = ss
        // LinkMovementMethod is what routes taps to the ClickableSpans; the transparent highlight
        // hides the tap background.
        mBinding.tvAgree.movementMethod = LinkMovementMethod.getInstance()
        mBinding.tvAgree.highlightColor = Color.TRANSPARENT
    }

    override fun initView(savedInstanceState: Bundle?) {

        val liveDataWx = LiveDataBus.get().with(LiveBus.WXLOGIN, WxData::class.java)
        // The WeChat auth result arrives through the bus under LiveBus.WXLOGIN; a known openId goes to
        // the main screen, otherwise the user is sent to bind an account.
        liveDataWx.observe(this) { wxData ->
            LogUtil.d(wxData.toString())
            // On success the main screen opens; on failure the openId and nickname are passed on
            // to account binding.
            mViewModel.wxLoginAccount(wxData!!.openId, wxData.nickname,
                {
                    MainActivity.launch(this)
                }, {
                    BindActivity.launch(
                        this,
                        wxData.openId,
                        wxData.nickname
                    )
                })
        }

        mBinding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return listName.size
            }

            // The same prebuilt instance is returned for each position, with a fresh "position"
            // argument attached each time.
            override fun createFragment(position: Int): Fragment {
                val bundle = Bundle()
                bundle.putInt("position", position)
                listFragment[position].arguments = bundle
                return listFragment[position]
            }
        }
        // A limit equal to the page count keeps both login fragments alive while the user switches
        // tabs.
        mBinding.viewPager.offscreenPageLimit = listName.size
        TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager) { tab, position ->
            tab.text = listName[position]
            Utils.hideToolTipText(tab)
        }.attach()
        mBinding.tabLayout.tabRippleColor = ColorStateList.valueOf(Color.TRANSPARENT)
        // The selected tab shows an inflated TextView as its custom view, and unselecting clears
        // it back to the default tab view.
        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val textView = LayoutInflater.from(this@LoginActivity)
                    .inflate(R.layout.tab_selected_layout, null) as TextView
                textView.text = tab!!.text
                tab.customView = textView
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab!!.customView = null
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

        })

        // 默认选中第0项
        mBinding.tabLayout.getTabAt(0)!!.select()

        mBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                mBinding.tabLayout.getTabAt(position)!!.text = listName[position]
            }
        })
        // CompoundButton calls this listener only when its state changes, so the observer writing
        // the same value back does not loop.
        mBinding.cbAgree.setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean ->
            isAgree().value = isChecked
        }
        isAgree().observe(this) {
            mBinding.cbAgree.isChecked = it
        }

        mBinding.ivWechat.setOnClickListener {
            // Only an explicit false blocks here; the value is set to false in initData, so it is
            // never null at this point.
            if (isAgree().value == false) {
                // Agreeing in the dialog sets the flag, which the observer mirrors into the
                // checkbox; the user must tap again to start WeChat auth.
                showDialogSC(
                    "请仔细阅读并同意用户协议和隐私政策",
                    "提示", "同意", {
                        isAgree().value = true
                    }, "不同意"
                )
                return@setOnClickListener
            }
            val req = SendAuth.Req()
            // snsapi_userinfo asks WeChat for the user's profile, and the state string is echoed
            // back with the response.
            req.scope = "snsapi_userinfo"
            req.state = "wechat_sdk_ demo_test"
            api?.sendReq(req)
        }

        // Tab 0 is already selected when the mediator attaches, so the select() above counts as a
        // reselection and never reaches onTabSelected; this block sets the first tab's custom view
        // by hand.
        val tab = mBinding.tabLayout.getTabAt(0)!!
        val textView = LayoutInflater.from(this)
            .inflate(R.layout.tab_selected_layout, null) as TextView
        textView.text = tab.text
        tab.customView = textView

    }

    val accountFragment: LoginAccountFragment by lazy {
        LoginAccountFragment.newInstance()

    }
    val codeFragment: LoginCodeFragment by lazy {
        LoginCodeFragment.newInstance()

    }

    /**
     * Built during construction, which forces both lazy fragments to be created at once; the order
     * must match listName.
     */
    val listFragment: List<Fragment> =
        listOf(accountFragment, codeFragment)
}
