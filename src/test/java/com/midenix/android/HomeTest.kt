/*
 * Checks the logged-in main screen against the stub server: bottom navigation switching, the
 * unread badge, reloading when the app returns to the foreground, and Home's user card, notice,
 * banners, permission-driven menu, recent trips and notification prompt. Pages are checked through
 * the WebViewDetailActivity intent the app starts, comparing its url and title with addresses
 * built from IpManager's data address and the logged-in session id. Each test logs in first,
 * because the base class starts every test logged out.
 */
package com.midenix.android

import android.content.Intent
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import com.example.projecttest.net.IpManager
import com.example.projecttest.net.NetRepository
import com.midenix.android.base.App
import com.midenix.android.common.MMKVManager
import com.midenix.android.common.getRequestBody
import com.midenix.android.stub.ApiServerStub
import com.midenix.android.ui.customservice.CustomSFragment
import com.midenix.android.ui.home.HomeFragment
import com.midenix.android.ui.main.MainActivity
import com.midenix.android.ui.message.MessageFragment
import com.midenix.android.ui.my.MyFragment
import com.midenix.android.web.WebViewDetailActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

class HomeTest : AppTestBase() {

    private val app get() = RuntimeEnvironment.getApplication()
    private val data get() = IpManager.getDataInteractiveIP()
    /**
     * Only valid after login; with no stored user the !! throws.
     */
    private val sessionId get() = MMKVManager.getUserInfo()!!.session_id

    /**
     * MainActivity adds Home under the tag "home", and the tests reach its views through that
     * fragment.
     */
    private fun home(main: MainActivity) = main.supportFragmentManager.findFragmentByTag("home") as HomeFragment

    /** Opens Main logged in and waits for Home's menu and trips (both come from the server). */
    private fun openHome(): HomeFragment {
        // Each call opens a new MainActivity through the base class, so it is closed after the
        // test; tests that call it twice see two instances.
        val home = home(start(MainActivity::class.java))
        waitUntil("home loaded") { home.mBinding.rvMenu.adapter != null && home.mBinding.rvRecentItinerary.adapter != null }
        return home
    }

    /**
     * Rows exist only after the list lays them out, so the wait comes before the lookup.
     */
    private fun row(rv: RecyclerView, i: Int): View {
        waitUntil("row $i") { rv.findViewHolderForAdapterPosition(i) != null }
        return rv.findViewHolderForAdapterPosition(i)!!.itemView
    }

    /** The web page the app opens next: WebViewDetailActivity with its url and title. */
    private fun nextWeb(): Pair<String, String> {
        // peek does not consume the intent, so nextStarted can then take it and leave no leftover
        // for the next check.
        waitUntil("web page started") { shadowOf(app).peekNextStartedActivity() != null }
        val intent: Intent = nextStarted()
        assertEquals(WebViewDetailActivity::class.java.name, intent.component!!.className)
        // Every page opened from Home is expected to carry the isPermission extra set to
        // YesPermission.
        assertEquals("YesPermission", intent.getStringExtra("isPermission"))
        return intent.getStringExtra("url")!! to intent.getStringExtra("title")!!
    }

    @Test
    fun mainIsLauncherForLoggedInUserAndSwitchesPages() {
        login()
        val main = start(MainActivity::class.java)
        assertFalse(main.isFinishing)
        // A logged-in launch stays on Main and starts no login or other screen.
        assertNull(shadowOf(app).peekNextStartedActivity())
        val nav = main.mBinding.bottomNavigationView
        val pages = listOf(R.id.menu_msg to MessageFragment::class.java, R.id.menu_customs to CustomSFragment::class.java,
            R.id.menu_mine to MyFragment::class.java, R.id.menu_home to HomeFragment::class.java)
        for ((id, type) in pages) {
            nav.findViewById<View>(id).performClick()
            idle()
            val shown = main.supportFragmentManager.fragments.filter { it.isVisible }
            // Exactly one fragment is visible after each tap, and it is the one for that tab.
            assertEquals(listOf(type), shown.map { it.javaClass })
            // The visible fragment must sit inside the fl_container view.
            assertEquals(R.id.fl_container, (shown[0].requireView().parent as View).id)
        }
        // Each tab must consume the long click; together with the toast count below, this means
        // long-pressing a tab shows nothing.
        for ((id, _) in pages) assertTrue(nav.findViewById<View>(id).performLongClick())
        idle()
        assertEquals(0, ShadowToast.shownToastCount())
    }

    @Test
    fun messagesBadgeShowsUnreadCountAndFollowsReading() {
        login()
        // the server's messages are shared by all tests, so the count is read from it rather than assumed
        val serverUnread = { runBlocking { NetRepository.unreadNumMessage(mapOf<String, Any>().getRequestBody()) }.result!! }
        val unread = serverUnread()
        val main = start(MainActivity::class.java)
        val nav = main.mBinding.bottomNavigationView
        // Waits for the badge to match the server's count read just before, since the app fetches
        // it on its own thread.
        waitUntil("badge $unread") { nav.getBadge(R.id.menu_msg)?.number == unread }
        // The badge shows only while the count is above zero.
        assertEquals(unread > 0, nav.getBadge(R.id.menu_msg)!!.isVisible)

        nav.findViewById<View>(R.id.menu_msg).performClick()
        val messages = main.supportFragmentManager.findFragmentByTag("message") as MessageFragment
        val rv = messages.mBinding.rvMessage
        waitUntil("messages") { (rv.adapter?.itemCount ?: 0) > 1 }
        // 99 is a sentinel; the wait below passes only once something replaces it.
        App.appViewModel.unreadNumLiveData.value = 99 // stale until reading a message refreshes it
        row(rv, 0).performClick()
        waitUntil("badge refreshed") { nav.getBadge(R.id.menu_msg)!!.number != 99 }
        // Compared with a fresh server count, because reading row 0 may have changed it.
        assertEquals(serverUnread(), nav.getBadge(R.id.menu_msg)!!.number)
    }

    @Test
    fun backToForegroundReloadsTripsAndMessages() {
        login()
        // as at process start, the manifest's startup provider runs for this Application (Robolectric runs no providers)
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.midenix.android.androidx-startup")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            val main = controller.get()
            val home = home(main)
            waitUntil("trips") { home.mBinding.rvRecentItinerary.adapter != null }
            main.mBinding.bottomNavigationView.findViewById<View>(R.id.menu_msg).performClick()
            val messages = main.supportFragmentManager.findFragmentByTag("message") as MessageFragment
            // Moved away from page 1, so the later wait proves the return to the foreground reset
            // it.
            messages.page = 3
            // The list object is kept so the check below needs a new list, not just equal
            // contents.
            val trips = (home.mBinding.rvRecentItinerary.adapter as HomeFragment.RvOrderListAdapter).items
            assertEquals(Lifecycle.State.RESUMED, ProcessLifecycleOwner.get().lifecycle.currentState)

            controller.pause().stop()
            // ProcessLifecycleOwner reports the stop only after a short delay, so the looper is
            // advanced a full second before checking CREATED.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertEquals(Lifecycle.State.CREATED, ProcessLifecycleOwner.get().lifecycle.currentState)
            controller.start().resume()
            waitUntil("messages page 1") { messages.page == 1 }
            waitUntil("trips reloaded") { (home.mBinding.rvRecentItinerary.adapter as HomeFragment.RvOrderListAdapter).items !== trips }
        } finally {
            // Built outside start(), so this test destroys the activity itself.
            controller.pause().stop().destroy()
        }
    }

    @Test
    fun homeShowsUserNoticeAndBannersOpeningTheirPages() {
        login()
        val home = openHome()
        val b = home.mBinding
        assertEquals(ApiServerStub.ZHANGSAN, b.tvName.text.toString())
        assertEquals("示例科技有限公司", b.tvBelong.text.toString())
        assertEquals("端午节假期服务安排", b.tvNoticeTx.text.toString())
        b.tvNoticeTx.performClick()
        // The notice page opens with its id and the session id and an empty title; the standard
        // card below follows the same form.
        assertEquals("$data/h5/notice/1?session_id=$sessionId" to "", nextWeb())
        b.tvCardDStandardTx.performClick()
        assertEquals("$data/h5/standard?session_id=$sessionId" to "", nextWeb())

        // Banners load separately from the menu and trips, so they get their own wait until all 3
        // are present.
        waitUntil("banners") { b.banner.adapter != null && b.banner.realCount == 3 }
        val adapter = b.banner.adapter as com.youth.banner.adapter.BannerImageAdapter<*>
        for (i in 1..3) {
            // A holder is built and bound by hand for positions 1 to 3, and clicking it must open
            // that banner's ad page, titled with the matching number.
            val holder = adapter.createViewHolder(b.banner.viewPager2.getChildAt(0) as RecyclerView, 0)
            adapter.onBindViewHolder(holder, i)
            holder.imageView.performClick()
            assertEquals("$data/h5/ad/$i?session_id=$sessionId" to "活动$i", nextWeb())
        }
    }

    @Test
    fun menuFollowsProductPermissionsAndOpensConfiguredPages() {
        login()
        val home = openHome()
        // names and paths line up by index: menu item i must open the page paths[i].
        val names = listOf("机票", "酒店", "火车票", "用车", "出差申请", "差旅报销", "审批", "订单")
        val paths = listOf("air", "hotel", "train", "car", "travel", "expense", "approval", "order")
        assertEquals(names, texts(home.mBinding.rvMenu))
        // Menu clicks read their target from the url config, so the test waits for it to load
        // before clicking.
        waitUntil("url config") { App.appViewModel.urlConfigListLiveData.value != null }
        for (i in names.indices) {
            row(home.mBinding.rvMenu, i).performClick()
            assertEquals("$data/h5/${paths[i]}?session_id=$sessionId&session_id=$sessionId" to "", nextWeb())
        }

        // C002 has hotel and travel, but not "4" in its group permissions
        MMKVManager.clearLoginData()
        login(ApiServerStub.MULTI, ApiServerStub.MULTI_PASSWORD, ApiServerStub.CID_2)
        assertEquals(listOf("酒店", "审批", "订单"), texts(openHome().mBinding.rvMenu))
    }

    @Test
    fun recentTripsShowEachOrderTypeOrTheEmptyView() {
        login()
        val rv = openHome().mBinding.rvRecentItinerary
        // Seven trips come back. Rows 0, 2, 3, 4 and 6 are checked because they cover different
        // order types, read as title, status, date, route, detail and traveller.
        assertEquals(7, rv.adapter!!.itemCount)
        assertEquals(listOf("北京-上海", "已出票", "2024-06-10 周一 08:00", "首都T3-虹桥T2", "CA1501 12A", "zhangsan"), texts(row(rv, 0)))
        assertEquals(listOf("上海静安酒店", "已出票", "2024-06-12-2024-06-13", "上海静安酒店 1间 2晚 ", "高级大床房 含早", "zhangsan"),
            texts(row(rv, 2)))
        assertEquals(listOf("北京南-上海虹桥", "已出票", "2024-06-13 周一 09:00", "北京南-上海虹桥", "G1 二等座 05车12F", "zhangsan"),
            texts(row(rv, 3)))
        assertEquals(listOf("上海-东京", "已出票", "2024-06-14", "上海-东京", "NH920 30K", "zhangsan"), texts(row(rv, 4)))
        assertEquals(listOf("专车 沪A12345", "已出票", "2024-06-16", "公司", "虹桥机场", "zhangsan"), texts(row(rv, 6)))
        row(rv, 3).performClick()
        // Clicking a trip opens the order detail page with that order's id.
        assertEquals("$data/h5/order/detail?orderId=O20240103&session_id=$sessionId&session_id=$sessionId" to "", nextWeb())

        MMKVManager.clearLoginData()
        login(ApiServerStub.MULTI, ApiServerStub.MULTI_PASSWORD, ApiServerStub.CID_2)
        // An account with no trips shows only the empty view's text.
        assertEquals(listOf("暂无行程"), texts(openHome().mBinding.rvRecentItinerary))
    }

    @Test
    fun notificationPromptSkipIsRememberedAndOpenRequestsPermission() {
        login()
        val home = openHome()
        var dialog = latestDialog()
        // The notification prompt appears on the first open after login.
        assertTrue(texts(dialog.window!!.decorView).contains("是否允许“云途出行”发送通知？包括横幅、锁屏、铃声等。"))
        dialog.findViewById<View>(R.id.tv_sure).performClick()
        idle()
        assertEquals(listOf("android.permission.POST_NOTIFICATIONS"),
            shadowOf(home.requireActivity()).lastRequestedPermission.requestedPermissions.toList())
        assertFalse(dialog.isShowing)
        // Choosing to enable requests POST_NOTIFICATIONS, closes the prompt and leaves the stored
        // flag false.
        assertFalse(MMKVManager.getPermission()!!)

        // 去开启 stores nothing: the prompt comes back; 跳过 is remembered
        openHome()
        // The second Home instance shows the prompt again.
        dialog = latestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.tv_cancel).performClick()
        // Choosing to skip stores true, and with that set, the third open shows no prompt.
        assertTrue(MMKVManager.getPermission()!!)
        openHome()
        assertFalse(latestDialog().isShowing)
    }
}
