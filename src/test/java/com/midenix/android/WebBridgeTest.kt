/*
 * Drives WebViewDetailActivity and its JavaScript bridge under Robolectric without a real page.
 * openPage starts the activity and by default plays onPageFinished, call hands JSON messages to
 * the bridge the way the page script does, and answer reads back the last JavaScript the app
 * evaluated. The tests cover headers and bridge injection per host, title-bar and error handling,
 * each PushWithDetails type, location, the photo gallery with saving to storage, opening new
 * pages, payment answers and the map chooser. Answers reach the page only after its first finished
 * load, so most tests open pages with finished left true.
 */
package com.midenix.android

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.util.Base64
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.midenix.android.common.MMKVManager
import com.midenix.android.common.appendSessionIdPush
import com.midenix.android.ui.login.LoginActivity
import com.midenix.android.ui.main.MainActivity
import com.midenix.android.utils.PhoneInfo
import com.midenix.android.web.BGAPhotoPickerUtil
import com.midenix.android.web.PhotoGalleryActivity
import com.midenix.android.web.SuperWebView
import com.midenix.android.web.WebViewDetailActivity
import com.midenix.android.web.bridge.LocationUtils
import com.midenix.android.web.bridge.LogicHandlers
import com.midenix.android.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.modelpay.PayResp
import java.io.File
import java.net.URL
import java.net.URLEncoder
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The page host the app treats as its own; openPage uses this url unless told otherwise.
 */
private const val PAGE = "https://m.bridge-host.example/page"

class WebBridgeTest : AppTestBase() {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Shadow of the location service, used to turn providers on or off and to set the last known
     * location.
     */
    private val locations get() = shadowOf(app.getSystemService(LocationManager::class.java))

    /** Opens url in WebViewDetailActivity; finished plays the end of the page load. */
    private fun openPage(url: String = PAGE, finished: Boolean = true): WebViewDetailActivity {
        // The title extra fills the title bar, which a test checks later.
        val intent = Intent(app, WebViewDetailActivity::class.java).putExtra("url", url).putExtra("title", "行程")
        // finished = false lets a test check what happens before the page reports that it has
        // loaded.
        return start(WebViewDetailActivity::class.java, intent).also { if (finished) it.finishLoad() }
    }

    /**
     * The SuperWebView of the page; its shadow records loaded urls, headers, evaluated JavaScript,
     * and back and reload calls.
     */
    private val WebViewDetailActivity.web get() = requireViewById<SuperWebView>(R.id.webview)

    /**
     * Plays the end of loading the last url, which is when the bridge script is injected and
     * queued answers are sent.
     */
    private fun WebViewDetailActivity.finishLoad() = shadowOf(web).webViewClient.onPageFinished(web, shadowOf(web).lastLoadedUrl)

    /** Sends a message as WebViewJavascriptBridge.js does and returns its JSON text. */
    private fun call(page: WebViewDetailActivity, handler: String, data: String?, callbackId: String? = "cb1"): String {
        // Uses the same fields as the page script's messages; data is added only when given, so
        // call(page, name, null) sends a message with no data object.
        val msg = JSONObject().put("handlerName", handler).put("callbackId", callbackId)
        data?.let { msg.put("data", JSONObject(it)) }
        page.web.bridge.handleMessage(msg.toString())
        // Handlers may post work to the main looper, so that work runs before the caller checks
        // the result.
        idle()
        // The sent text is returned so a test can compare it with what the handler received.
        return msg.toString()
    }

    /** responseData of the last message the app sent to the page, if it answers callbackId. */
    private fun WebViewDetailActivity.answer(callbackId: String = "cb1"): Any? {
        val prefix = "WebViewJavascriptBridge._handleMessageFromAndroid('"
        // Only JavaScript that calls the bridge's receive function counts; anything else gives
        // null.
        val js = shadowOf(web).lastEvaluatedJavascript?.takeIf { it.startsWith(prefix) } ?: return null
        // Strips the call wrapped around the JSON and drops each escaping backslash, so a
        // backslash followed by a quote becomes a plain quote.
        val json = Regex("""\\(.)""").replace(js.removePrefix(prefix).removeSuffix("');")) { it.groupValues[1] }
        // The answer counts only if its responseId equals the requested callback id; otherwise the
        // result is null.
        return JSONObject(json).takeIf { it.optString("responseId") == callbackId }?.opt("responseData")
    }

    /**
     * type goes into the data object and more is appended inside it: more = ,"status":true gives
     * {"type":"barstatus","status":true}.
     */
    private fun push(page: WebViewDetailActivity, type: String, cb: String = "cb1", more: String = "") =
        call(page, "PushWithDetails", """{"type":"$type"$more}""", cb)

    @Test
    fun openPageSendsHeadersAgentAndInjectsBridgeOnlyForItsHost() {
        // A different host whose name only ends with the trusted host's text: its messages are
        // ignored, it gets only the USERENV header, and it has no native bridge.
        val otherPage = openPage("https://evilbridge-host.example/page")
        push(otherPage, "home")
        assertNull(shadowOf(app).nextStartedActivity)
        val other = shadowOf(otherPage.web)
        assertEquals(setOf("USERENV"), other.lastAdditionalHttpHeaders.keys)
        assertNull(other.getJavascriptInterface("NativeJavascriptBridge"))
        // Once logged in, the trusted host gets the token and session headers.
        login()
        val page = openPage(finished = false)
        val shadow = shadowOf(page.web)
        val user = MMKVManager.getUserInfo()!!
        assertEquals(PAGE, shadow.lastLoadedUrl)
        val headers = shadow.lastAdditionalHttpHeaders
        assertEquals(user.app_token, headers["app-token"])
        // The session id goes in as a JSESSIONID cookie header.
        assertEquals("JSESSIONID=" + user.session_id, headers["Cookie"])
        // USERENV carries the device info, encoded in Base64.
        assertEquals(PhoneInfo.getInstance().getPhoneInfo(page), String(Base64.decode(headers["USERENV"], 0)))
        val agent = page.web.settings.userAgentString
        // The user agent gains the URL-encoded app name and, as BundleID, the package name.
        assertTrue(agent, agent.contains("appName/" + URLEncoder.encode(PhoneInfo.getAppName(page), "UTF-8") + " BundleID/" + page.packageName))
        // The native interface is already present before the page finishes loading.
        assertNotNull(shadow.getJavascriptInterface("NativeJavascriptBridge"))
        page.finishLoad()
        val script = Base64.encodeToString(app.assets.open("WebViewJavascriptBridge.js").readBytes(), Base64.NO_WRAP)
        // The bridge script from the assets is injected as Base64 through window.atob.
        assertTrue(shadow.lastEvaluatedJavascript.contains("window.atob('$script')"))
        // The other host never had any JavaScript evaluated.
        assertNull(other.lastEvaluatedJavascript)
    }

    @Test
    fun titleBackGoesBackInPageElseFinishesAndLoadErrorOffersReloadAndBack() {
        val page = openPage()
        assertEquals("行程", page.requireViewById<TextView>(R.id.tvTitle).text.toString())
        // With web history, the back icon goes back within the page; without it, the icon finishes
        // the activity.
        shadowOf(page.web).setCanGoBack(true)
        page.requireViewById<View>(R.id.ivLeft).performClick()
        assertEquals(1, shadowOf(page.web).goBackInvocations)
        assertFalse(page.isFinishing)
        shadowOf(page.web).setCanGoBack(false)
        page.requireViewById<View>(R.id.ivLeft).performClick()
        assertTrue(page.isFinishing)

        val failed = openPage()
        val error = failed.requireViewById<View>(R.id.layout_error)
        assertEquals(View.GONE, error.visibility)
        // A load error shows the error layout; reload hides it and reloads once, and go back
        // finishes the activity.
        shadowOf(failed.web).webViewClient.onReceivedError(failed.web, -2, "net", PAGE)
        assertEquals(View.VISIBLE, error.visibility)
        error.requireViewById<View>(R.id.btn_reload).performClick()
        assertEquals(View.GONE, error.visibility)
        assertEquals(1, shadowOf(failed.web).reloadInvocations)
        error.requireViewById<View>(R.id.btn_goback).performClick()
        assertTrue(failed.isFinishing)
    }

    @Test
    fun messagesReachHandlersAndAnswersWaitForFirstFinishedPage() {
        val page = openPage(finished = false)
        var raw: Any? = null
        // A test handler that records the raw message and answers pong.
        page.web.bridge.registerHandler("probe") { message, callback -> raw = message; callback.onCallback("pong") }
        // The handler receives the whole message text as sent, not just its data.
        assertEquals(call(page, "probe", """{"a":1}"""), raw)
        // Before the first finished load no answer is evaluated; the pong goes out once finishLoad
        // runs.
        assertNull(shadowOf(page.web).lastEvaluatedJavascript)
        page.finishLoad()
        assertEquals("pong", page.answer())
        // Once the page has finished loading, answers go out at once.
        call(page, "probe", null, "cb2")
        assertEquals("pong", page.answer("cb2"))
        raw = null
        // A message for an unregistered handler reaches no handler and sends no answer, so the
        // last answer is still cb2's.
        call(page, "nothere", "{}", "cb3")
        assertNull(raw)
        assertEquals("pong", page.answer("cb2"))
    }

    @Test
    fun missingDataObjectIsIgnored() {
        val page = openPage()
        // Every listed handler, given no data object, must do nothing: no answer, no started
        // activity, no dialog, and the page stays open.
        for (name in listOf("Console.Log", "PushWithDetails", "ShowBigImage", "pushUrl", "userShowAlert", "orderPay", "openNativeMap")) {
            call(page, name, null)
        }
        assertNull(page.answer())
        assertNull(shadowOf(app).nextStartedActivity)
        assertNull(latestDialog())
        assertFalse(page.isFinishing)
    }

    @Test
    fun telLinkOpensTheDialerNotACall() {
        // Even with the call permission granted, a tel: link opens the dialer instead of placing a
        // call.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE)
        val page = openPage()
        // Returning true means the WebView does not load the tel: url itself.
        assertTrue(shadowOf(page.web).webViewClient.shouldOverrideUrlLoading(page.web, "tel:10086"))
        val dial = nextStarted()
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:10086", dial.dataString)
    }

    @Test
    fun stackedPagesEachReleaseTheirOwnHandlersOnClose() {
        val first = openPage()
        // Opening a page sets LogicHandlers.orderPayHandler; the first page's handler is saved
        // before a second page replaces it.
        val firstHandler = LogicHandlers.orderPayHandler
        // Closing the second page leaves the first page's handler registered with EventBus;
        // closing the first page then unregisters it.
        destroy(openPage())
        assertTrue(EventBus.getDefault().isRegistered(firstHandler))
        destroy(first)
        assertFalse(EventBus.getDefault().isRegistered(firstHandler))
    }

    @Test
    fun homeAndBackpageLeaveThePage() {
        val page = openPage()
        // home starts MainActivity with CLEAR_TOP and closes the page; backpage closes the page.
        push(page, "home")
        val home = nextStarted()
        assertEquals(MainActivity::class.java.name, home.component?.className)
        assertTrue(home.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
        assertTrue(page.isFinishing)
        val other = openPage()
        push(other, "backpage")
        assertTrue(other.isFinishing)
    }

    @Test
    fun delCookieGetEnvAndStopGpsAnswer() {
        // A cookie for the page, which del_cookie must remove.
        CookieManager.getInstance().setCookie(PAGE, "a=b")
        val page = openPage()
        push(page, "del_cookie")
        // del_cookie answers with an empty string.
        assertEquals("", page.answer())
        assertNull(CookieManager.getInstance().getCookie(PAGE))
        push(page, "get_env", "cb2")
        // get_env answers with the same device info as the USERENV header, in Base64 without line
        // wraps.
        assertEquals(PhoneInfo.getInstance().getPhoneInfo(page), String(Base64.decode(page.answer("cb2") as String, Base64.NO_WRAP)))
        push(page, "stop_gps", "cb3")
        // stop_gps answers with zero coordinates.
        assertEquals("""{"latitude":0,"longitude":0}""", page.answer("cb3"))
    }

    @Test
    fun loginAnswersStoredUserAndLoginoutLogsOut() {
        login()
        val page = openPage()
        push(page, "login")
        // login answers with the stored user as JSON.
        assertEquals(MMKVManager.getUserInfo()!!.app_token, JSONObject(page.answer() as String).getString("app_token"))
        // loginout clears the session and toasts success; a later login message starts
        // LoginActivity and sends no answer.
        push(page, "loginout")
        assertFalse(MMKVManager.isLoggedIn())
        waitToast("退出成功")
        push(page, "login", "cb2")
        assertEquals(LoginActivity::class.java.name, nextStarted().component?.className)
        assertNull(page.answer("cb2"))
    }

    @Test
    fun barstatusHidesAndShowsStatusBar() {
        val page = openPage()
        push(page, "get_barstatus")
        // The status bar starts shown, so get_barstatus answers false; status true makes the bar
        // transparent and get_barstatus then answers true, and status false makes it white with
        // the layout-stable flag.
        assertEquals(false, page.answer())
        push(page, "barstatus", more = ""","status":true""")
        assertEquals(Color.TRANSPARENT, page.window.statusBarColor)
        push(page, "get_barstatus", "cb2")
        assertEquals(true, page.answer("cb2"))
        push(page, "barstatus", more = ""","status":false""")
        assertEquals(Color.WHITE, page.window.statusBarColor)
        assertEquals(View.SYSTEM_UI_FLAG_LAYOUT_STABLE, page.window.decorView.systemUiVisibility)
    }

    /** LocationUtils keeps the first test's application context; each test starts it afresh. */
    private fun locationSetUp(granted: Boolean, enabled: Boolean, last: Location?) {
        // Clears the static instance by reflection so the singleton is built again with this
        // test's context.
        LocationUtils::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // Permission, both providers and the last fix are set up before login().
        if (granted) shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, enabled)
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, enabled)
        // A null last location leaves the GPS provider with nothing to report.
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, last)
        login()
    }

    @Test
    fun getGpsAnswersDeviceLocationOrLastKnownCoordinatesOnError() {
        // Permission granted, providers on, and a last GPS fix at 31.23, 121.47.
        locationSetUp(true, true, Location(LocationManager.GPS_PROVIDER).apply { latitude = 31.23; longitude = 121.47 })
        val page = openPage()
        push(page, "get_gps")
        val fix = JSONObject(page.answer() as String)
        // An answer from a device fix has locationType 1.
        assertEquals(1, fix.getInt("locationType"))
        // Without a last location the second request fails: its answer has type gps and still
        // carries 31.23, 121.47 from the earlier fix.
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, null)
        push(page, "get_gps", "cb2")
        val error = JSONObject(page.answer("cb2") as String)
        assertEquals("gps", error.getString("type"))
        for (json in listOf(fix, error)) {
            assertEquals(31.23, json.getDouble("latitude"), 1e-9)
            assertEquals(121.47, json.getDouble("longitude"), 1e-9)
        }
    }

    @Test
    fun getGpsChecksPermissionAndProvider() {
        locationSetUp(false, false, null)
        val page = openPage()
        // Without permission, the request toasts a permission prompt and sends no answer.
        push(page, "get_gps")
        assertEquals("请确保已经获取定位权限!", ShadowToast.getTextOfLatestToast())
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        // With permission but the providers off, it toasts a prompt to turn location on and opens
        // the location settings.
        push(page, "get_gps")
        assertEquals("请打开网络或GPS定位功能!", ShadowToast.getTextOfLatestToast())
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, nextStarted().action)
        assertNull(page.answer())
    }

    /**
     * Image urls on the data host named by the midenix.ip.data system property.
     */
    private fun img(name: String) = System.getProperty("midenix.ip.data") + "/img/" + name

    private fun gallery(vararg images: String, idx: Int = 0): PhotoGalleryActivity {
        val page = openPage()
        // ShowBigImage takes the start index and the image urls, and it starts
        // PhotoGalleryActivity.
        call(page, "ShowBigImage", JSONObject().put("idx", idx).put("images", org.json.JSONArray(images.toList())).toString())
        return startNext(PhotoGalleryActivity::class.java)
    }

    /** Touches the shown photo: a tap, or a press held past the long-press timeout. */
    private fun press(activity: PhotoGalleryActivity, long: Boolean) {
        // The view of the shown photo is the pager's first child.
        val photo = activity.requireViewById<ViewGroup>(R.id.vp_photo_gallery).getChildAt(0)
        val t = SystemClock.uptimeMillis()
        photo.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        // Holding for a second before releasing makes a long press; the idle after the release
        // lets the resulting work run.
        if (long) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        photo.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5f, 5f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    private fun grantStorage() = shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    @Test
    fun showBigImageOpensGalleryAtIdxWithMovingDotAndTapCloses() {
        val gallery = gallery(img("a.png"), img("b.png"), img("c.png"), idx = 2)
        val pager = gallery.requireViewById<ViewPager>(R.id.vp_photo_gallery)
        val dots = gallery.requireViewById<ViewGroup>(R.id.ll_container)
        val white = gallery.requireViewById<View>(R.id.iv_point)
        assertEquals(2, pager.currentItem)
        assertEquals(3, dots.childCount)
        assertEquals(View.VISIBLE, white.visibility)
        // pitch is the spacing between two dots; the white dot's left margin is index times pitch,
        // so index 2 gives 2 × pitch and index 1 gives pitch.
        val pitch = dots.getChildAt(1).left - dots.getChildAt(0).left
        assertTrue(pitch > 0)
        assertEquals(2 * pitch, (white.layoutParams as RelativeLayout.LayoutParams).leftMargin)
        pager.setCurrentItem(1, false)
        assertEquals(pitch, (white.layoutParams as RelativeLayout.LayoutParams).leftMargin)
        // A tap closes the gallery without asking for storage permission.
        press(gallery, long = false)
        assertNull(shadowOf(gallery).lastRequestedPermission)
        assertTrue(gallery.isFinishing)
    }

    @Test
    fun longPressAsksStorageThenSavesAndExistingFileOnlyReportsFolder() {
        // A name unique to this run, so no file from an earlier run is found.
        val url = img("save-" + System.nanoTime() + ".png")
        val gallery = gallery(url)
        press(gallery, long = true)
        val request = shadowOf(gallery).lastRequestedPermission
        // A long press asks for storage with request code 7; the test feeds the grant back by
        // hand.
        assertEquals(7, request.requestCode)
        grantStorage()
        gallery.onRequestPermissionsResult(7, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED))
        val prefix = "图片已保存到："
        waitUntil("saved toast") { ShadowToast.shownToastCount() > 0 }
        // The folder path is read from the custom toast's text after its prefix, and the folder
        // must be named ol_photo_download.
        val folder = File(ShadowToast.getLatestToast().view!!.requireViewById<TextView>(R.id.textView1).text.toString().removePrefix(prefix))
        assertEquals("ol_photo_download", folder.name)
        // The saved file is named by the md5 of its url.
        val file = File(folder, BGAPhotoPickerUtil.md5(url) + ".png")
        assertTrue(file.length() > 0)
        // Overwriting the file shows that a second long press does not download again: the content
        // stays old and the toast only names the folder.
        file.writeText("old")
        ShadowToast.reset()
        press(gallery, long = true)
        assertTrue(ShadowToast.showedCustomToast(prefix + folder.absolutePath, R.id.textView1))
        assertEquals("old", file.readText())
    }

    @Test
    fun failedDownloadToastsFailure() {
        grantStorage()
        // A url the host does not have makes the download fail and toasts the failure.
        press(gallery(img("missing.jpg")), long = true)
        waitToast("保存图片失败")
    }

    @Test
    fun galleryClosedBeforeItsSaveDownloadEndsSavesNothing() {
        grantStorage()
        // Real image bytes read from the data host, which the local server sends later.
        val png = URL(img("a.png")).readBytes()
        val gate = CountDownLatch(1)
        val server = MockWebServer()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // Each request blocks until the gate opens, or for at most 5 s, so the gallery can
                // be closed while its download is still running.
                gate.await(5, TimeUnit.SECONDS)
                return MockResponse().setBody(Buffer().write(png))
            }
        }
        server.start()
        try {
            val url = server.url("/late.png").toString()
            call(openPage(), "ShowBigImage", JSONObject().put("idx", 0).put("images", org.json.JSONArray(listOf(url))).toString())
            val gallery = startNext(PhotoGalleryActivity::class.java)
            press(gallery, long = true)
            // The gallery is destroyed first, and only then is the download let through.
            destroy(gallery)
            gate.countDown()
            // About a second of idling gives any save that would still happen time to run.
            repeat(100) { idle(); Thread.sleep(10) }
            assertFalse(File(Environment.getExternalStorageDirectory(), "ol_photo_download/" + BGAPhotoPickerUtil.md5(url) + ".png").exists())
        } finally {
            server.shutdown()
        }
    }

    @Test
    fun pushUrlOpensNewPageAndUserShowAlertToasts() {
        val page = openPage()
        // pushUrl opens the given url in a new WebViewDetailActivity.
        call(page, "pushUrl", """{"url":"https://m.bridge-host.example/next"}""")
        val next = nextStarted()
        assertEquals(WebViewDetailActivity::class.java.name, next.component?.className)
        assertEquals("https://m.bridge-host.example/next", next.getStringExtra("url"))
        // userShowAlert shows its message as a toast.
        call(page, "userShowAlert", """{"message":"请先选择日期"}""")
        waitToast("请先选择日期")
        // a link opened from outside an activity, logged out, starts the page in a new task
        appendSessionIdPush(PAGE, app)
        val pushed = nextStarted()
        // The url is passed on unchanged, with no session id added, and the intent has NEW_TASK.
        assertEquals(PAGE, pushed.getStringExtra("url"))
        assertTrue(pushed.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }

    @Test
    fun orderPayAnswersReachThePage() {
        val page = openPage()
        // A WeChat pay request; its result comes back through WXPayEntryActivity.
        call(page, "orderPay", """{"type":"wxpay","pay_info":{"appid":"wx1","prepayid":"p1","package":"Sign=WXPay","sign":"s"}}""")
        val entry = start(WXPayEntryActivity::class.java)
        // A response with errCode -2 closes the entry screen and reaches the page as the errCode
        // of the answer.
        entry.onResp(PayResp().apply { errCode = -2 })
        assertTrue(entry.isFinishing)
        assertEquals(-2, JSONObject(page.answer() as String).getInt("errCode"))
        // An Alipay request answers asynchronously; this run expects resultStatus 6001.
        call(page, "orderPay", """{"type":"alipay","orderSn":"A100"}""", "cb2")
        waitUntil("alipay answer") { page.answer("cb2") != null }
        assertEquals("6001", JSONObject(page.answer("cb2") as String).getString("resultStatus"))
    }

    @Test
    fun openNativeMapStartsChosenMapAppAndCancelOnlyCloses() {
        val page = openPage()
        // Each button mapped to the map app package it should start; cancel maps to null and
        // starts nothing.
        val apps = mapOf(R.id.btn_baidu to "com.baidu.BaiduMap", R.id.btn_gaode to "com.autonavi.minimap",
            R.id.btn_tengxun to "com.tencent.map", R.id.btn_cancel to null)
        for ((button, pkg) in apps) {
            // A new chooser dialog is opened for each button.
            call(page, "openNativeMap", """{"coortitle":"公司","latitude":31.2,"longitude":121.5}""")
            val dialog = latestDialog()
            assertEquals(listOf("百度地图", "高德地图", "腾讯地图", "取消"), texts(dialog.window!!.decorView))
            dialog.requireViewById<View>(button).performClick()
            assertFalse(dialog.isShowing)
            val started = shadowOf(app).nextStartedActivity
            // Cancel closes the dialog and starts nothing.
            if (pkg == null) { assertNull(started); continue }
            assertEquals(pkg, started.`package`)
            val data = started.dataString!!
            // The started url carries the latitude, the longitude and the URL-encoded title.
            assertTrue(data, listOf("31.2", "121.5", Uri.encode("公司")).all { it in data })
        }
    }
}
