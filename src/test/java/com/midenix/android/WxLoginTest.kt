/*
 * Runs WeChat login end to end under Robolectric: LoginActivity's WeChat button, WXEntryActivity's
 * handling of WeChat's answer, then BindActivity or MainActivity, against the stub servers.
 * wechatAnswers plays WeChat by handing a response to a fresh WXEntryActivity. granted builds an
 * accepted response whose code the stub WeChat server has issued for an openid and nickname.
 * startMainAlone checks that Main replaces the whole task. The first test binds an openid
 * beforehand, so its login goes straight to Main; the second starts unbound, binds through
 * BindActivity, and then logs in again directly.
 */
package com.midenix.android

import android.content.Intent
import android.view.View
import com.example.projecttest.net.NetRepository
import com.midenix.android.common.MMKVManager
import com.midenix.android.stub.ApiServerStub
import com.midenix.android.stub.StubServers
import com.midenix.android.ui.login.BindActivity
import com.midenix.android.ui.login.LoginActivity
import com.midenix.android.ui.main.MainActivity
import com.midenix.android.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.UUID

class WxLoginTest : AppTestBase() {

    /** Taps the WeChat button with the agreement ticked, then plays WeChat: hands resp to WXEntryActivity. */
    private fun wechatAnswers(login: LoginActivity, resp: BaseResp) {
        login.mBinding.cbAgree.isChecked = true
        login.mBinding.ivWechat.performClick()
        // WeChat launches a new WXEntryActivity for each answer, so one is built here; the finally
        // tears it down even if the wait fails, so none stays alive into the next answer.
        val controller = Robolectric.buildActivity(WXEntryActivity::class.java).setup()
        try {
            controller.get().onResp(resp)
            // The activity finishing is the sign that it has handled the answer.
            waitUntil("WXEntryActivity finishing") { controller.get().isFinishing }
        } finally {
            controller.pause().stop().destroy()
        }
    }

    /** Main opens as the only screen of a new task: the login (and bind) screens are cleared. */
    private fun startMainAlone() {
        waitUntil("MainActivity started") { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        // CLEAR_TASK with NEW_TASK drops every screen below Main, so Back cannot return to the
        // login or bind screens.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK,
            shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity().flags)
        startNext(MainActivity::class.java)
    }

    private fun granted(openId: String, nickname: String) = SendAuth.Resp().apply {
        errCode = BaseResp.ErrCode.ERR_OK
        code = StubServers.wx.issueCode(openId, nickname)
    }

    @Test
    fun boundOpenIdLogsInToMainAndRefusedAnswersJustClose() {
        // A fresh random openid has never been bound, so earlier runs cannot change the result.
        val openId = "wx-" + UUID.randomUUID()
        val bound = runBlocking {
            // Binds the openid to the ZHANGSAN account before any WeChat login, so the stub server
            // finds it already bound; "200" is the success code.
            NetRepository.binding(hashMapOf("openid" to openId, "bindname" to "张三", "type" to "webchat", "cid" to "",
                "username" to ApiServerStub.ZHANGSAN, "password" to ApiServerStub.ZHANGSAN_PASSWORD, "usericon" to ""))
        }
        assertEquals("200", bound.code)
        val login = start(LoginActivity::class.java)
        // cancelled by the user, and a code WeChat's OAuth refuses: nothing happens
        wechatAnswers(login, SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_USER_CANCEL })
        wechatAnswers(login, SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK; code = "used-or-forged" })
        // Drains pending work first, so a screen started late by either answer would still show up
        // in the next check.
        idle()
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity())
        assertFalse(MMKVManager.isLoggedIn())

        wechatAnswers(login, granted(openId, "张三"))
        startMainAlone()
        assertTrue(MMKVManager.isLoggedIn())
        assertEquals(ApiServerStub.ZHANGSAN, MMKVManager.getUserInfo()!!.user_info.name)
    }

    @Test
    fun unboundOpenIdBindsAccountThenOpensMain() {
        val openId = "wx-" + UUID.randomUUID()
        val login = start(LoginActivity::class.java)
        wechatAnswers(login, granted(openId, "微信用户"))
        // An openid with no binding leads to BindActivity, which gets the openid and WeChat
        // nickname as extras.
        waitUntil("BindActivity started") { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        val intent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()
        assertEquals(openId, intent.getStringExtra("openId"))
        assertEquals("微信用户", intent.getStringExtra("nickname"))
        val bind = startNext(BindActivity::class.java)
        assertFalse(MMKVManager.isLoggedIn())

        val b = bind.mBinding
        b.accountET.setText(ApiServerStub.MULTI)
        b.passwordET.setText(ApiServerStub.MULTI_PASSWORD)
        b.btnLogin.performClick()
        // The MULTI account exists under several customer numbers, so the first try only reveals
        // the number field.
        waitToast("您输入的账号存在于多个公司编号内,请输入您要登录的客户编号")
        assertEquals(View.VISIBLE, b.codeET.visibility)
        assertEquals("收起客户编号", b.tvPut.text.toString())
        // With the number field shown but empty, the bind is refused.
        b.btnLogin.performClick()
        waitToast("请输入客户编号")
        // tvPut toggles the number field and switches its label each time.
        b.tvPut.performClick()
        assertEquals(View.GONE, b.codeET.visibility)
        assertEquals("指定客户编号", b.tvPut.text.toString())
        b.tvPut.performClick()
        assertEquals(View.VISIBLE, b.codeET.visibility)

        b.codeET.setText(ApiServerStub.CID_2)
        // A valid customer number with a wrong password still fails and leaves the user logged
        // out.
        b.passwordET.setText("wrong")
        b.btnLogin.performClick()
        waitToast("用户名或密码错误")
        assertFalse(MMKVManager.isLoggedIn())

        b.passwordET.setText(ApiServerStub.MULTI_PASSWORD)
        b.btnLogin.performClick()
        startMainAlone()
        assertTrue(bind.isFinishing)
        assertEquals(ApiServerStub.CID_2, MMKVManager.getUserInfo()!!.company_info.cid)

        // the openid is now bound: the next WeChat login goes straight to Main
        MMKVManager.clearLoginData()
        wechatAnswers(login, granted(openId, "微信用户"))
        startMainAlone()
        assertEquals(ApiServerStub.MULTI, MMKVManager.getUserInfo()!!.user_info.name)
    }
}
