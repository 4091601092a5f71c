/*
 * Tests the mine tab: the user card and its entries, the about page, the scan screen without a
 * camera, and a scan result coming back to MainActivity. openMine waits for the url config before
 * opening the tab, because the web entries build their urls from it. webOpened waits until a web
 * page is started and checks that its url begins with the expected text, which ends with the
 * session id the test reads from the stored user info.
 */
package com.midenix.android

import android.app.Activity
import android.content.Intent
import android.view.View
import com.example.projecttest.net.IpManager
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeResult
import com.midenix.android.base.App
import com.midenix.android.common.MMKVManager
import com.midenix.android.ui.main.MainActivity
import com.midenix.android.ui.my.AboutUsActivity
import com.midenix.android.ui.my.MyFragment
import com.midenix.android.ui.my.QRCodeScanActivity
import com.midenix.android.web.WebViewDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class MineTest : AppTestBase() {

    private fun openMine(): Pair<MainActivity, MyFragment> {
        val main = start(MainActivity::class.java)
        waitUntil("url config") { App.appViewModel.urlConfigListLiveData.value != null }
        main.findViewById<View>(R.id.menu_mine).performClick()
        return main to main.supportFragmentManager.findFragmentByTag("mine") as MyFragment
    }

    /** The web page the app opens next (startWeb fetches the session id first), checked against its url start. */
    private fun webOpened(urlStart: String) {
        waitUntil("web page") { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        val web = nextStarted()
        assertEquals(WebViewDetailActivity::class.java.name, web.component?.className)
        assertTrue(web.getStringExtra("url"), web.getStringExtra("url")!!.startsWith(urlStart))
    }

    private val sid get() = MMKVManager.getUserInfo()!!.session_id

    @Test
    fun myPageShowsUserAndEntriesThatOpenTheirPages() {
        login()
        val b = openMine().second.mBinding
        // Name and department of the logged-in stub user.
        assertEquals(listOf("zhangsan", "技术部"), listOf(b.tvName, b.tvDesc).map { it.text.toString() })
        // Three entries in this order: the second opens the invoice-title page with the session
        // id, and the third opens AboutUsActivity.
        waitUntil("entries") { b.rvPerson.childCount == 3 }
        assertEquals(listOf("常用旅客", "发票抬头", "关于我们"), texts(b.rvPerson))
        b.rvPerson.getChildAt(1).performClick()
        webOpened(IpManager.getDataInteractiveIP() + "/h5/invoice?session_id=$sid")
        b.rvPerson.getChildAt(2).performClick()
        assertEquals(AboutUsActivity::class.java.name, nextStarted().component?.className)
    }

    @Test
    fun aboutUsShowsVersionOpensPrivacyAndGoesBack() {
        login()
        waitUntil("url config") { App.appViewModel.urlConfigListLiveData.value != null }
        val about = start(AboutUsActivity::class.java)
        // The version label shows V followed by the version name.
        assertEquals("V 1.0.0", about.mBinding.tvVContent.text.toString())
        about.mBinding.tvService.performClick()
        webOpened(IpManager.getDataInteractiveIP() + "/h5/privacy?session_id=$sid")
        // The title bar's left icon finishes the about page.
        about.mBinding.tab.ivLeft.performClick()
        assertTrue(about.isFinishing)
    }

    @Test
    fun scanScreenWorksWithoutACamera() {
        val scan = start(QRCodeScanActivity::class.java)
        assertNotNull(scan.findViewById(R.id.previewView))
        // Turning the flashlight on and off with no camera present must not crash; the close icon
        // then finishes the screen.
        repeat(2) { scan.findViewById<View>(R.id.ivFlashlight).performClick() }
        scan.findViewById<View>(R.id.iv_finish).performClick()
        assertTrue(scan.isFinishing)
    }

    @Test
    fun scannedLinkComesBackToMainAndOpensInTheApp() {
        login()
        val (main, my) = openMine()
        my.mBinding.ivScanIt.performClick()
        val request = shadowOf(main).nextStartedActivityForResult
        // The scan is started for a result with request code 1, which the result delivered to
        // MainActivity must carry.
        assertEquals(1, request.requestCode)
        val scan = startNext(QRCodeScanActivity::class.java)
        // Robolectric records the camera permission request as a started activity, so it is taken
        // off the queue here.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", nextStarted().action) // camera permission
        // Calls the decoder callback directly with a QR result, since there is no camera; the
        // screen then finishes with RESULT_OK.
        scan.callback.barcodeResult(BarcodeResult(Result("https://example.com/trip?id=1", null, null, BarcodeFormat.QR_CODE), null))
        assertTrue(scan.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(scan).resultCode)
        // The scan result is handed back to MainActivity by hand; a web link opens in
        // WebViewDetailActivity with the session id appended.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(scan).resultIntent)
        webOpened("https://example.com/trip?id=1&session_id=$sid")

        my.mBinding.ivScanIt.performClick()
        val again = shadowOf(main).nextStartedActivityForResult
        // Text that is not a link is only shown as a toast.
        shadowOf(main).receiveResult(again.intent, Activity.RESULT_OK, Intent().putExtra(QRCodeScanActivity.RESULT, "ABC-123"))
        waitToast("ABC-123")
    }
}
