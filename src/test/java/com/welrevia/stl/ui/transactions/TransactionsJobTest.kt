package com.welrevia.stl.ui.transactions

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.welrevia.stl.R
import com.welrevia.stl.StubbedApp
import com.welrevia.stl.common.ViewHolderModel
import com.welrevia.stl.ui.dashboard.DashboardFragment
import com.welrevia.stl.ui.main.MainActivity
import com.welrevia.stl.ui.transactions.adapters.TransactionAdapter
import com.welrevia.stl.ui.transactions.models.TransactionModel
import com.welrevia.stl.utils.GsonUtils
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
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
        waitUntil("bets") { list.adapter!!.itemCount == 2 }
        assertEquals(listOf("TX-000002", "TX-000001"), rows(list).map { it.referenceNumber })
        val lost = row(list, 0)
        val won = row(list, 1)
        assertEquals(View.VISIBLE, lost.findViewById<View>(R.id.result_lost).visibility)
        assertEquals(View.GONE, lost.findViewById<View>(R.id.won_amount).visibility)
        assertEquals(View.VISIBLE, won.findViewById<View>(R.id.result_won).visibility)
        assertEquals("Won: ₱7,000.00", won.findViewById<TextView>(R.id.won_amount).text.toString())
        assertEquals("Total Bet: ₱10.00", won.findViewById<TextView>(R.id.total_amount).text.toString())
        // Tapping a row opens its details: TransactionDetailsJobTest goes that way.
    }

    @Test
    fun historyPagesOnScrollRefreshesAndShowsPendingBetsAndEmptyLabel() {
        signIn()
        repeat(10) { placeBet("%02d-01".format(it + 1)) }
        val (_, list) = openHistory()
        val adapter = list.adapter as TransactionAdapter
        // 12 bets: page 1 holds 10 and a loading footer.
        waitUntil("first page") { adapter.itemCount == 11 }
        assertEquals(ViewHolderModel.LOADER, adapter.getItemViewType(10))
        list.scrollToPosition(10)
        waitUntil("second page") { adapter.itemCount == 12 && adapter.views.none { it.type == ViewHolderModel.LOADER } }
        assertEquals("TX-000001", rows(list).last().referenceNumber)
        // Today's bets have no result yet: neither badge.
        val pending = row(list, 0)
        assertEquals(View.GONE, pending.findViewById<View>(R.id.result_won).visibility)
        assertEquals(View.GONE, pending.findViewById<View>(R.id.result_lost).visibility)

        placeBet("31-01")
        refresh(list)
        waitUntil("refreshed") { adapter.itemCount == 11 && rows(list).first().referenceNumber == "TX-000013" }

        val phone = "09175550001"
        OkHttpClient().newCall(Request.Builder().url(stub.baseUrl + "register").post(json(mapOf("phone" to phone,
            "first_name" to "Ana", "last_name" to "Reyes", "birthday" to "1995-05-05", "password" to PASSWORD,
            "password_confirmation" to PASSWORD))).build()).execute().close()
        closeActivity()
        signIn(phone)
        val (activity, _) = openHistory()
        val empty = activity.findViewById<View>(R.id.layout_empty)
        waitUntil("empty label") { empty.visibility == View.VISIBLE }
        assertEquals(activity.getString(R.string.no_transactions_available), empty.findViewById<TextView>(R.id.empty_label).text)
    }

    private fun openHistory(): Pair<MainActivity, RecyclerView> {
        val activity = launch()
        waitUntil("dashboard") { activity.currentFragment() is DashboardFragment }
        activity.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_transaction
        waitUntil("history") { activity.currentFragment() is TransactionFragment }
        return activity to activity.currentFragment()!!.requireView().findViewById(R.id.list)
    }

    private fun rows(list: RecyclerView) =
        (list.adapter as TransactionAdapter).views.mapNotNull { it.data as? TransactionModel }

    private fun row(list: RecyclerView, position: Int): View {
        idle()
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 5000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun refresh(list: RecyclerView) {
        val refresh = list.parent as SwipeRefreshLayout
        SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .let { (it.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh() }
    }

    private fun json(body: Any) = GsonUtils.gson().toJson(body).toRequestBody("application/json".toMediaType())

    /** A 2D bet of 1 on the 5PM schedule, placed today through the stub's API. */
    private fun placeBet(combination: String) {
        val client = OkHttpClient()
        val login = client.newCall(Request.Builder().url(stub.baseUrl + "login")
            .post(json(mapOf("username" to USER, "password" to PASSWORD))).build()).execute().body!!.string()
        val token = GsonUtils.gson().fromJson(login, Map::class.java)["token"]
        client.newCall(Request.Builder().url(stub.baseUrl + "bet").header("Authorization", "Bearer $token")
            .post(json(mapOf("schedule_id" to 2, "bets" to listOf(mapOf("amount" to 1, "combination" to combination, "type" to "T")))))
            .build()).execute().close()
    }
}
