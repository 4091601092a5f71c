/*
 * Checks the customer-service tab: one row shows a single hotline card, another shows a general
 * hotline with air, hotel and train sections and their icons, clicking a number opens the dialer,
 * and a company with no numbers shows the empty card.
 */
package com.midenix.android

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import coil.result
import com.midenix.android.databinding.CustomSListChildItemBinding
import com.midenix.android.stub.ApiServerStub
import com.midenix.android.ui.customservice.CustomSFragment
import com.midenix.android.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test

class ServiceTest : AppTestBase() {

    private fun openService(): CustomSFragment {
        val main = start(MainActivity::class.java)
        main.findViewById<View>(R.id.menu_customs).performClick()
        return main.supportFragmentManager.findFragmentByTag("customs") as CustomSFragment
    }

    private fun RecyclerView.row(i: Int) = findViewHolderForAdapterPosition(i)!!

    @Test
    fun rowsShowTheSingleCardOrTheirSectionsAndANumberOpensTheDialer() {
        login()
        val list = openService().mBinding.rvCustomS
        // The stub returns two rows for this user.
        waitUntil("phone list") { list.childCount == 2 }
        val single = (list.row(0) as CustomSFragment.RvCustomSListAdapter.VH).binding
        assertEquals(View.VISIBLE, single.card2.visibility)
        assertEquals(View.GONE, single.cardNotice.visibility)
        // Row 0 shows only the single card, with its title and number.
        assertEquals(listOf("差旅服务热线", "4000000001"), listOf(single.tvTitle2, single.tvName2).map { it.text.toString() })

        val proxy = (list.row(1) as CustomSFragment.RvCustomSListAdapter.VH).binding
        assertEquals(View.GONE, proxy.card2.visibility)
        assertEquals(View.VISIBLE, proxy.cardNotice.visibility)
        val sections = mapOf(proxy.rvAll to R.drawable.serviceall, proxy.rvAir to R.drawable.serviceair,
            proxy.rvHotel to R.drawable.servicehotel, proxy.rvTrain to R.drawable.servicetrain)
        // Texts of all four sections in order: general, air with two numbers, hotel, then train.
        assertEquals(listOf("总客服热线", "4000000002", "机票", "01000000001", "机票", "01000000002", "酒店", "01000000003",
            "火车票", "01000000004"), sections.keys.flatMap { texts(it) })
        sections.forEach { (rv, icon) ->
            val icons = (0 until rv.childCount).map { CustomSListChildItemBinding.bind(rv.getChildAt(it)).ivType }
            // Each section's icons load asynchronously, so the test waits until all of them show
            // that section's drawable.
            waitUntil("section icons") { icons.all { it.result?.request?.data == icon } }
        }
        // There are no car numbers, so that section is hidden.
        assertEquals(View.GONE, proxy.rvCar.visibility)

        // The second air number opens the dialer with that number instead of placing a call.
        proxy.rvAir.row(1).itemView.performClick()
        val dial = nextStarted()
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:01000000002", dial.dataString)
    }

    @Test
    fun noNumbersShowsTheEmptyCard() {
        // This account and company have no numbers, so the empty card shows and the list is
        // hidden.
        login(ApiServerStub.MULTI, ApiServerStub.MULTI_PASSWORD, ApiServerStub.CID_2)
        val b = openService().mBinding
        waitUntil("empty card") { b.lcard.visibility == View.VISIBLE && b.rl.visibility == View.GONE }
    }
}
