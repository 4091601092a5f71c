/*
 * Checks that a user without a session who starts MainActivity is sent to LoginActivity, which
 * shows its two login tabs and the privacy dialog.
 */
package com.midenix.android

import com.midenix.android.ui.login.LoginActivity
import com.midenix.android.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class StartTest : AppTestBase() {

    @Test
    fun newUserLandsOnLoginWithTabsAndPrivacyDialog() {
        val main = start(MainActivity::class.java)
        // MainActivity finishes at once, and LoginActivity is the next start.
        assertTrue(main.isFinishing)
        val login = startNext(LoginActivity::class.java)
        val tabs = login.mBinding.tabLayout
        assertEquals(listOf("客户账号登录", "手机验证码登录"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val dialog = latestDialog()
        assertTrue(dialog.isShowing)
        assertTrue(texts(dialog.window!!.decorView).contains("服务协议与隐私协议"))
    }
}
