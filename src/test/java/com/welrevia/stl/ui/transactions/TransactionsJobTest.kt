/*
 * Robolectric tests of the signed-in bet history list: its order, the won and lost badges, paging
 * on scroll, pull to refresh and the empty state for a new user. Bets are added through postToStub
 * rather than the betting screens, so each case controls exactly how many the list holds. rows()
 * reads the TransactionModel data from the adapter and skips the loader row.
 */
package com.welrevia.stl.ui.transactions

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.welrevia.stl.R
import com.welrevia.stl.StubbedApp
import com.welrevia.stl.common.ViewHolderModel
import com.welrevia.stl.ui.transactions.adapters.TransactionAdapter
import com.welrevia.stl.ui.transactions.models.TransactionModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TransactionsJobTest : StubbedApp() {

    @Test
    fun historyListsBetsNewestFirstWithWonAndLost() {
        signIn()
        val (_, list) = openHistory()
        // The seed user starts with two bets.
        waitUntil("bets") { list.adapter!!.itemCount == 2 }
        // Newest first, because the stub answers a user's bets in reverse order of placement.
        assertEquals(listOf("TX-000002", "TX-000001"), rows(list).map { it.referenceNumber })
        val lost = row(list, 0)
        val won = row(list, 1)
        assertEquals(View.VISIBLE, lost.findViewById<View>(R.id.result_lost).visibility)
        // A lost bet hides its winnings line.
        assertEquals(View.GONE, lost.findViewById<View>(R.id.won_amount).visibility)
        assertEquals(View.VISIBLE, won.findViewById<View>(R.id.result_won).visibility)
        assertEquals("Won: ₱7,000.00", won.findViewById<TextView>(R.id.won_amount).text.toString())
        assertEquals("Total Bet: ₱10.00", won.findViewById<TextView>(R.id.total_amount).text.toString())
        // Tapping a row opens its details: TransactionDetailsJobTest goes that way.
    }

    @Test
    fun historyPagesOnScrollRefreshesAndShowsPendingBetsAndEmptyLabel() {
        signIn()
        // Ten more bets on top of the two seeded ones make 12, enough for two pages of ten; %02d
        // gives 01-01 to 10-01, which are valid 2D pairs.
        repeat(10) { placeBet("%02d-01".format(it + 1)) }
        val (_, list) = openHistory()
        val adapter = list.adapter as TransactionAdapter
        // 12 bets: page 1 holds 10 and a loading footer.
        waitUntil("first page") { adapter.itemCount == 11 }
        assertEquals(ViewHolderModel.LOADER, adapter.getItemViewType(10))
        list.scrollToPosition(10)
        waitUntil("second page") { adapter.itemCount == 12 && adapter.views.none { it.type == ViewHolderModel.LOADER } }
        // The oldest bet, TX-000001, ends page 2.
        assertEquals("TX-000001", rows(list).last().referenceNumber)
        // Today's bets have no result yet: neither badge.
        val pending = row(list, 0)
        assertEquals(View.GONE, pending.findViewById<View>(R.id.result_won).visibility)
        assertEquals(View.GONE, pending.findViewById<View>(R.id.result_lost).visibility)

        // A 13th bet: after the refresh, page 1 starts from it again and holds 11 items, ten rows
        // and the loader.
        placeBet("31-01")
        // This assumes the list's direct parent is its SwipeRefreshLayout; any other parent throws
        // ClassCastException.
        pullToRefresh(list.parent as SwipeRefreshLayout)
        waitUntil("refreshed") { adapter.itemCount == 11 && rows(list).first().referenceNumber == "TX-000013" }

        val phone = "09175550001"
        // A user registered fresh through the stub has no bets, which is what produces the empty
        // label.
        postToStub("register", mapOf("phone" to phone, "first_name" to "Ana", "last_name" to "Reyes",
            "birthday" to "1995-05-05", "password" to PASSWORD, "password_confirmation" to PASSWORD))
        closeActivity()
        // Signs in with the phone number; the stub finds a user by phone as well as by username.
        signIn(phone)
        val (activity, _) = openHistory()
        val empty = activity.findViewById<View>(R.id.layout_empty)
        waitUntil("empty label") { empty.visibility == View.VISIBLE }
        assertEquals(activity.getString(R.string.no_transactions_available), empty.findViewById<TextView>(R.id.empty_label).text)
    }

    private fun rows(list: RecyclerView) =
        (list.adapter as TransactionAdapter).views.mapNotNull { it.data as? TransactionModel }

    /** A 2D bet of 1 on the 5PM schedule, placed today through the stub's API. */
    private fun placeBet(combination: String) =
        postToStub("bet", mapOf("schedule_id" to 2, "bets" to listOf(mapOf("amount" to 1, "combination" to combination, "type" to "T"))))
}
