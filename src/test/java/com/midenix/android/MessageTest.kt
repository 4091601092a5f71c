/*
 * Checks the message tab of MainActivity against the stub's message list: row texts and icons per
 * message type, paging by load-more and refresh, marking one message or all messages read with the
 * unread badge following, and the empty view. openMessages stores the activity in main so that
 * badge() can read the bottom navigation badge. Rows are read through their view holders, which
 * exist only for rows that have been laid out.
 */
package com.midenix.android

import android.os.Looper
import android.view.View
import coil.result
import com.example.projecttest.net.IpManager
import com.midenix.android.common.MMKVManager
import com.midenix.android.stub.ApiServerStub
import com.midenix.android.ui.main.MainActivity
import com.midenix.android.ui.message.MessageFragment
import com.midenix.android.web.WebViewDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * A 4000dp-tall screen lays out all 15 rows of a page, so findViewHolderForAdapterPosition finds
 * each one.
 */
@Config(qualifiers = "w360dp-h4000dp")
class MessageTest : AppTestBase() {

    private lateinit var main: MainActivity

    private fun openMessages(): MessageFragment {
        main = start(MainActivity::class.java)
        main.findViewById<View>(R.id.menu_msg).performClick()
        return main.supportFragmentManager.findFragmentByTag("message") as MessageFragment
    }

    /**
     * Ids of the adapter's items in list order, used to tell pages apart.
     */
    private fun MessageFragment.ids() = rvMessageAd!!.items.map { it.id }

    private fun MessageFragment.row(i: Int) =
        (mBinding.rvMessage.findViewHolderForAdapterPosition(i) as MessageFragment.RvMessageListAdapter.VH).binding

    /** Lets SmartRefreshLayout's animations run to the listener. */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    private fun badge() = main.mBinding.bottomNavigationView.getBadge(R.id.menu_msg)

    @Test
    fun pageOneShowsTypedRowsLoadMoreAppendsAndRefreshReplaces() {
        login()
        val f = openMessages()
        // Page one holds ids 20 down to 6, fifteen messages; load-more appends 5 down to 1, and
        // refresh puts back the first fifteen.
        waitUntil("page 1") { f.ids() == (20 downTo 6).toList() }
        // Title and icon per msgType; any type not in the map falls back to the business-trip
        // application title and icon.
        val kinds = mapOf("car" to ("用车" to R.drawable.car_order), "airplan" to ("机票" to R.drawable.air_order),
            "hotel" to ("酒店" to R.drawable.hotel_order), "train" to ("火车票" to R.drawable.train_order),
            "interairplan" to ("国际机票" to R.drawable.air_order))
        f.rvMessageAd!!.items.forEachIndexed { i, m ->
            val (title, icon) = kinds[m.msgType] ?: ("出差申请" to R.drawable.businesstripapplications)
            val row = f.row(i)
            // Time and description are built from the id: id 7 gives 2024-05-07 10:00:00 and order
            // O20240007.
            assertEquals(listOf(title, "2024-05-%02d 10:00:00".format(m.id), "您的${m.msgType}订单 O2024%04d 状态已更新".format(m.id)),
                listOf(row.tvTitle, row.tvTime, row.tvDesc).map { it.text.toString() })
            // The red dot shows only on unread rows.
            assertEquals(if (m.received) View.GONE else View.VISIBLE, row.viewPoint.visibility)
            // Icons load asynchronously, so the test waits until Coil's result names the expected
            // drawable.
            waitUntil("icon of row $i") { row.ivTypeIc.result?.request?.data == icon }
        }
        assertEquals(setOf("car", "airplan", "hotel", "train", "interairplan", "other"), f.rvMessageAd!!.items.map { it.msgType }.toSet())

        f.mBinding.SR.autoLoadMore()
        settle()
        waitUntil("page 2 appended") { f.ids() == (20 downTo 1).toList() }
        f.mBinding.SR.autoRefresh()
        settle()
        waitUntil("page 1 again") { f.ids() == (20 downTo 6).toList() }
    }

    @Test
    fun tappingARowOpensItsDetailAndMarksItReadThenClearMarksAllRead() {
        login()
        val f = openMessages()
        waitUntil("page 1") { f.ids().size == 15 }
        val items = f.rvMessageAd!!.items
        // More than one unread row is needed so that, after one is read, others remain for the
        // clear-all step.
        val pos = items.indexOfFirst { !it.received }
        val unread = items.count { !it.received }
        assertTrue(pos >= 0 && unread > 1)
        waitUntil("badge") { badge()?.number ?: 0 > 0 }
        val count = badge()!!.number
        f.row(pos).root.performClick()
        waitUntil("web page") { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        val web = nextStarted()
        assertEquals(WebViewDetailActivity::class.java.name, web.component?.className)
        val sid = MMKVManager.getUserInfo()!!.session_id
        // The detail url is the data host, then the message's detailUrl, which already carries a
        // query, then &session_id; more may follow after that.
        assertTrue(web.getStringExtra("url")!!.startsWith(IpManager.getDataInteractiveIP() + items[pos].detailUrl + "&session_id=$sid"))
        // Reading one row hides its dot and lowers the badge by one.
        waitUntil("row read") { f.row(pos).viewPoint.visibility == View.GONE && badge()!!.number == count - 1 }
        assertEquals(unread - 1, (0 until 15).count { f.row(it).viewPoint.visibility == View.VISIBLE })

        // Clearing marks every message read: a success toast, every item received, no dots and the
        // badge hidden.
        f.mBinding.ivClear.performClick()
        waitToast("消息列表全部已读成功")
        settle()
        waitUntil("all read") {
            f.ids().size == 15 && f.rvMessageAd!!.items.none { !it.received } && !badge()!!.isVisible &&
                (0 until 15).none { f.row(it).viewPoint.visibility == View.VISIBLE }
        }
    }

    @Test
    fun noMessagesShowsTheEmptyView() {
        // This account and company have no messages in the stub, so the list shows its empty text.
        login(ApiServerStub.MULTI, ApiServerStub.MULTI_PASSWORD, ApiServerStub.CID_1)
        val f = openMessages()
        waitUntil("empty view") { texts(f.mBinding.rvMessage).contains("暂无消息") }
    }
}
