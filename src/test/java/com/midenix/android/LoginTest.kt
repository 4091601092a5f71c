/*
 * Drives the login flow end to end under Robolectric against the API stub: each test opens
 * LoginActivity or MainActivity, fills the account or SMS-code tab through its view binding,
 * clicks, and then checks toasts, dialogs, started intents and what MMKVManager stored. openLogin
 * clears the first-open flag so the privacy dialog stays away, and it sets the agreement box,
 * which both login buttons check before sending. A successful login is checked in a fixed order:
 * the login screen finishes, MainActivity is the next start, and then the stored token and user
 * are compared. sending() reads the child jobs of the fragment view model's scope, so false right
 * after a click means the click started no request.
 */
package com.midenix.android

import android.content.Intent
import android.text.Spanned
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.CookieManager
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import cn.jpush.android.api.JPushInterface
import com.example.projecttest.net.IpManager
import com.midenix.android.base.App
import com.midenix.android.base.BaseFragment
import com.midenix.android.common.MMKVManager
import com.midenix.android.stub.ApiServerStub
import com.midenix.android.ui.login.LoginAccountFragment
import com.midenix.android.ui.login.LoginActivity
import com.midenix.android.ui.login.LoginCodeFragment
import com.midenix.android.ui.main.MainActivity
import com.midenix.android.ui.my.MyFragment
import com.midenix.android.utils.AppSPCommonUtil
import com.midenix.android.web.WebViewDetail2Activity
import com.midenix.android.web.WebViewDetailActivity
import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

class LoginTest : AppTestBase() {

    /**
     * A getter, so each use reads the data host IpManager holds at that moment; expected web urls
     * are this host plus a path such as /h5/agreement.
     */
    private val data get() = IpManager.getDataInteractiveIP()

    /** Opens the login screen past the privacy dialog; the agreement box as asked. */
    private fun openLogin(agree: Boolean = true): LoginActivity {
        // Marks the app as already opened, so LoginActivity skips the privacy dialog and the test
        // starts on the form.
        AppSPCommonUtil.saveIsFirstOpenApp(false)
        val login = start(LoginActivity::class.java)
        // Set after start and before any click, because both tabs check this box before sending.
        login.mBinding.cbAgree.isChecked = agree
        return login
    }

    /**
     * The tabs sit in listFragment by position: 0 is the account form and 1 the SMS-code form; a
     * different order makes these casts throw.
     */
    private fun LoginActivity.account() = listFragment[0] as LoginAccountFragment
    private fun LoginActivity.code() = listFragment[1] as LoginCodeFragment

    /** Whether the fragment's view model has a request running (launched at the click itself). */
    private fun BaseFragment<*, *>.sending() = mViewModel.viewModelScope.coroutineContext[Job]!!.children.any { it.isActive }

    /**
     * Looks the view up in the most recently shown dialog, so call it only after the dialog under
     * test has appeared.
     */
    private fun dialogView(id: Int) = latestDialog().findViewById<TextView>(id)

    private fun assertLoggedInAs(login: LoginActivity, aid: String, cid: String) {
        // The login screen finishing is the sign that the login went through; only then is
        // MainActivity expected as the next start and the stored session checked.
        waitUntil("login") { login.isFinishing }
        startNext(MainActivity::class.java)
        // A non-empty token plus the user's aid and company cid show which account and company
        // were stored.
        assertTrue(MMKVManager.getToken()!!.isNotEmpty())
        val user = MMKVManager.getUserInfo()!!
        assertEquals(aid, user.user_info.aid)
        assertEquals(cid, user.company_info.cid)
    }

    @Test
    fun firstOpenPrivacyDialog() {
        // The first-open flag is not cleared here, so the privacy dialog is expected.
        val login = start(LoginActivity::class.java)
        // The agreement links are clicked only after the url config has arrived.
        waitUntil("url config") { App.appViewModel.urlConfigListLiveData.value != null }
        val msg = dialogView(R.id.tv_Msg).text as Spanned
        for ((link, path) in listOf("《用户协议》" to "/h5/agreement", "《隐私政策》" to "/h5/privacy")) {
            // Looks for spans over the link's first character only; single() fails unless exactly
            // one clickable span covers it, and its click must start the web page for that link.
            msg.getSpans(msg.indexOf(link), msg.indexOf(link) + 1, ClickableSpan::class.java).single().onClick(login.window.decorView)
            val page = nextStarted()
            assertEquals(WebViewDetail2Activity::class.java.name, page.component!!.className)
            assertEquals(data + path, page.getStringExtra("url"))
        }
        // Agreeing clears the first-open flag and keeps the login screen open.
        dialogView(R.id.tv_sure).performClick()
        assertFalse(AppSPCommonUtil.isFirstOpenApp())
        assertFalse(login.isFinishing)
        // Counting shown dialogs before and after a second start proves the dialog is not shown
        // again once agreed.
        val shown = ShadowDialog.getShownDialogs().size
        start(LoginActivity::class.java)
        assertEquals(shown, ShadowDialog.getShownDialogs().size)

        // Restores the first-open state so the dialog appears once more, this time to test the
        // refuse button.
        AppSPCommonUtil.saveIsFirstOpenApp(true)
        val again = start(LoginActivity::class.java)
        assertEquals("不同意", dialogView(R.id.tv_cancel).text.toString())
        dialogView(R.id.tv_cancel).performClick()
        // Refusing closes the login screen and leaves the flag set, so the dialog returns on the
        // next start.
        assertTrue(again.isFinishing)
        assertTrue(AppSPCommonUtil.isFirstOpenApp())
    }

    @Test
    fun agreementGateInBothTabs() {
        // Both forms get valid data, so the unchecked box is the only reason left not to send.
        val login = openLogin(agree = false)
        val account = login.account()
        account.mBinding.accountET.setText(ApiServerStub.ZHANGSAN)
        account.mBinding.passwordET.setText(ApiServerStub.ZHANGSAN_PASSWORD)
        val code = login.code()
        code.mBinding.phoneET.setText(ApiServerStub.ZHANGSAN_PHONE)
        for ((fragment, button) in listOf(account to account.mBinding.btnLogin, code to code.mBinding.btnLogin)) {
            // Unchecked again on each pass, because the confirm button in the previous pass ticked
            // it.
            login.mBinding.cbAgree.isChecked = false
            button.performClick()
            // No coroutine was started, so the click stopped before any request.
            assertFalse(fragment.sending())
            // The dialog asks the user to read and agree to the user agreement and privacy policy;
            // confirming it ticks the box instead of sending.
            assertEquals("请仔细阅读并同意用户协议和隐私政策", dialogView(R.id.tv_Msg).text.toString())
            dialogView(R.id.tv_sure).performClick()
            assertTrue(login.mBinding.cbAgree.isChecked)
        }
        // After pending work runs, the SMS tab has not moved to code entry and no session exists,
        // so confirming the dialog did not also log in.
        idle()
        assertFalse(code.isCodeView)
        assertFalse(MMKVManager.isLoggedIn())
    }

    @Test
    fun accountLoginSingleCompany() {
        val login = openLogin()
        val f = login.account()
        f.mBinding.accountET.setText(ApiServerStub.ZHANGSAN)
        f.mBinding.passwordET.setText(ApiServerStub.ZHANGSAN_PASSWORD)
        f.mBinding.btnLogin.performClick()
        assertLoggedInAs(login, "A001", ApiServerStub.CID_1)
    }

    @Test
    fun accountLoginMultiCompanyAsksForCustomerCode() {
        val login = openLogin()
        val f = login.account()
        f.mBinding.accountET.setText(ApiServerStub.MULTI)
        f.mBinding.passwordET.setText(ApiServerStub.MULTI_PASSWORD)
        f.mBinding.btnLogin.performClick()
        // The multi-company answer reveals the customer-code field; a second click with that field
        // empty must toast a prompt and send nothing.
        waitToast("您输入的账号存在于多个公司编号内,请输入您要登录的客户编号")
        assertEquals(View.VISIBLE, f.mBinding.codeET.visibility)
        f.mBinding.btnLogin.performClick()
        waitToast("请输入客户编号")
        assertFalse(f.sending())
        // With CID_2 entered, the same account logs in to the second company as A002.
        f.mBinding.codeET.setText(ApiServerStub.CID_2)
        f.mBinding.btnLogin.performClick()
        assertLoggedInAs(login, "A002", ApiServerStub.CID_2)
    }

    @Test
    fun accountFormRulesWrongPasswordEyeAndForgotPage() {
        val login = openLogin()
        val f = login.account()
        val b = f.mBinding
        // With an empty form the account prompt comes first; with an account but no password the
        // password prompt follows, and neither click starts a request.
        b.btnLogin.performClick()
        waitToast("请输入用户名/手机号/邮箱/员工编号进行登录")
        b.accountET.setText(ApiServerStub.ZHANGSAN)
        b.btnLogin.performClick()
        waitToast("请输入密码")
        assertFalse(f.sending())

        // The eye toggle stays hidden until the password field has text.
        assertEquals(View.GONE, b.cbLoginPasswordEyes.visibility)
        b.passwordET.setText("wrong")
        assertEquals(View.VISIBLE, b.cbLoginPasswordEyes.visibility)
        // The field starts masked, and each click on the eye switches between masked and plain
        // text.
        assertTrue(b.passwordET.transformationMethod is PasswordTransformationMethod)
        b.cbLoginPasswordEyes.performClick()
        assertTrue(b.passwordET.transformationMethod is HideReturnsTransformationMethod)
        b.cbLoginPasswordEyes.performClick()
        assertTrue(b.passwordET.transformationMethod is PasswordTransformationMethod)

        // A wrong password toasts the error, stores nothing and keeps the screen open.
        b.btnLogin.performClick()
        waitToast("用户名或密码错误")
        assertFalse(MMKVManager.isLoggedIn())
        assertFalse(login.isFinishing)

        // The forgot-password link builds its url from the url config, so the test waits for that
        // config first.
        waitUntil("url config") { App.appViewModel.urlConfigListLiveData.value != null }
        b.tvforget.performClick()
        val page = nextStarted()
        assertEquals(WebViewDetailActivity::class.java.name, page.component!!.className)
        assertEquals("$data/h5/forgetPassword", page.getStringExtra("url"))
    }

    @Test
    fun smsPhoneRulesMultiCompanyAndWrongCode() {
        // Exercises the SMS tab: phone validation, the multi-company prompt and then a wrong code.
        val f = openLogin().code()
        val b = f.mBinding
        b.btnLogin.performClick()
        waitToast("请输入手机号")
        // Two rejected numbers: 1380000000 has ten digits, and 23800000001 has eleven but starts
        // with 2; the toast record is reset each time so waitToast sees a fresh toast.
        for (bad in listOf("1380000000", "23800000001")) {
            ShadowToast.reset()
            b.phoneET.setText(bad)
            b.btnLogin.performClick()
            waitToast("请输入正确的手机号")
            assertFalse(f.sending())
        }
        b.phoneET.setText(ApiServerStub.MULTI_PHONE)
        b.btnLogin.performClick()
        waitToast("您输入的账号存在于多个公司编号内,请输入您要登录的客户编号")
        assertEquals(View.VISIBLE, b.codeET.visibility)
        // The multi-company step stays on the phone form; code entry comes only after a customer
        // code is given.
        assertFalse(f.isCodeView)
        b.btnLogin.performClick()
        waitToast("请输入客户编号")
        assertFalse(f.sending())

        b.codeET.setText(ApiServerStub.CID_1)
        b.btnLogin.performClick()
        waitUntil("code view") { f.isCodeView }
        val sent = api.lastSmsCode(ApiServerStub.MULTI_PHONE)!!
        // Types a code sure to differ from the one the stub sent: 111111 if it sent 000000,
        // otherwise 000000.
        b.etCode.setText(if (sent == "000000") "111111" else "000000")
        b.btnLogin.performClick()
        waitToast("验证码错误")
        assertFalse(MMKVManager.isLoggedIn())
    }

    @Test
    fun smsCodeCountdownResendAndLogin() {
        val login = openLogin()
        val f = login.code()
        val b = f.mBinding
        b.phoneET.setText(ApiServerStub.ZHANGSAN_PHONE)
        b.btnLogin.performClick()
        waitUntil("code view") { f.isCodeView }
        // Sending the code swaps the phone form for code entry, shows the masked number and
        // relabels the button to log in now.
        assertEquals(View.VISIBLE, b.viewCode.visibility)
        assertEquals(View.GONE, b.viewPhone.visibility)
        assertEquals("已发送验证码至+86 138****0001", b.tvPhone.text.toString())
        assertEquals("立即登录", b.btnLogin.text.toString())

        // the CountDownTimer runs on the main looper's clock: 60 s of ticks, then 重新发送
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // After 1 s the label reads 59 or 58 seconds, depending on where the first tick fell; on
        // failure the message shows the actual text.
        assertTrue(b.tvSecRe.text.toString(), b.tvSecRe.text.matches(Regex("5[89]秒后重试")))
        // That makes 59 s in total, so one or two seconds remain.
        ShadowLooper.idleMainLooper(58, TimeUnit.SECONDS)
        assertTrue(b.tvSecRe.text.toString(), b.tvSecRe.text.matches(Regex("[12]秒后重试")))
        // A click while the countdown runs starts no request.
        b.tvSecRe.performClick()
        assertFalse(f.sending())
        // At 60 s the countdown ends and the label becomes the resend text; only then does a click
        // send a new code.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals("重新发送", b.tvSecRe.text.toString())
        b.tvSecRe.performClick()
        assertTrue(f.sending())
        // The resend must finish before lastSmsCode can return the new code.
        waitUntil("resent") { !f.sending() }

        b.etCode.setText(api.lastSmsCode(ApiServerStub.ZHANGSAN_PHONE))
        b.btnLogin.performClick()
        assertLoggedInAs(login, "A001", ApiServerStub.CID_1)
    }

    @Test
    fun logoutFromMyPage() {
        login()
        // Puts a cookie on the data host so the test can prove that logout clears it.
        CookieManager.getInstance().setCookie(data, "sid=1")
        val main = start(MainActivity::class.java)
        // Selecting the mine item shows MyFragment under the tag mine.
        main.mBinding.bottomNavigationView.selectedItemId = R.id.menu_mine
        val my = main.supportFragmentManager.findFragmentByTag("mine") as MyFragment
        // Clicking this card while logged in logs out: the session, the user and the cookie are
        // gone, MainActivity finishes, and LoginActivity starts as a new, cleared task.
        my.mBinding.cardNotLogin.performClick()
        assertFalse(MMKVManager.isLoggedIn())
        assertNull(MMKVManager.getUserInfo())
        assertNull(CookieManager.getInstance().getCookie(data))
        assertTrue(main.isFinishing)
        val next = nextStarted()
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK, next.flags)
    }

    @Test
    fun startWhenLoggedInOpensMainAndSetsPushAlias() {
        login()
        val app = RuntimeEnvironment.getApplication() as App
        // Clears the alias first, so the next assertion passes only if setJpushAlias writes the
        // user's aid, A001.
        JPushInterface.setAlias(app, 0, null)
        app.setJpushAlias()
        assertEquals("A001", JPushInterface.getAlias())
        val main = start(MainActivity::class.java)
        assertFalse(main.isFinishing)
        // Nothing else was started, so a logged-in user stays on MainActivity with the home tab
        // visible.
        assertNull(shadowOf(app).nextStartedActivity)
        assertTrue(main.supportFragmentManager.findFragmentByTag("home")!!.isVisible)
    }
}
