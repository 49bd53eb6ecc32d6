/*
 * Exercises the credits screen, reached from the account tab, against a stubbed backend. It covers
 * the header amounts, the paged credit history, the request history with status icons, cash-in
 * opening an invoice link, and cash-out validation and confirmation. Each test signs in, seeds
 * activity through stub helpers such as cashOut and winPick3, then opens the screen with
 * openCredits. Bottom-sheet actions go through sheet and request. sheet finds the single hosted
 * CreditsRequestFragment. request types an amount, taps the request button and lets the main
 * looper run.
 */
package com.welrevia.stl.ui.credits

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.welrevia.stl.R
import com.welrevia.stl.StubbedApp
import com.welrevia.stl.common.BaseRecyclerViewAdapter
import com.welrevia.stl.common.ViewHolderModel
import com.welrevia.stl.ui.credits.models.CreditsDetailModel
import com.welrevia.stl.ui.credits_request.CreditsRequestFragment
import com.welrevia.stl.ui.credits_requests_history.CreditsRequestsHistoryFragment
import com.welrevia.stl.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CreditsJobTest : StubbedApp() {

    /** Account tab, then its credits button: the only way into the credits screen. */
    private fun openCredits(): MainActivity {
        val activity = launch()
        activity.selectTab(R.id.navigation_account)
        waitUntil("account") { activity.findViewById<View>(R.id.credits) != null }
        activity.findViewById<View>(R.id.credits).performClick()
        // The header is filled from the credits response, so non-empty bet_credits text means the
        // data arrived.
        waitUntil("credits header") { activity.findViewById<TextView>(R.id.bet_credits)?.text?.isNotEmpty() == true }
        assertTrue(activity.currentFragment() is CreditsFragment)
        return activity
    }

    private fun MainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun RecyclerView.scrollToEnd() {
        // Position itemCount - 1 is the last item; reaching it lets the list ask for the next
        // page, as the later waits expect.
        scrollToPosition(adapter!!.itemCount - 1)
        idle()
    }

    /**
     * single() fails when no sheet, or more than one, is hosted.
     */
    private fun MainActivity.sheet() = hostedFragments().filterIsInstance<CreditsRequestFragment>().single().requireView()

    private fun View.request(amount: String) {
        findViewById<TextView>(R.id.amount).text = amount
        findViewById<View>(R.id.request).performClick()
        idle()
    }

    @Test
    fun creditsShowHeaderAndPagedHistory() {
        signIn()
        // Ten cash-outs of 1 take the 11,980.00 credits to 11,970.00 and the 7,000.00 withdrawable
        // amount to 6,990.00. They also add enough history rows to need a second page.
        repeat(10) { cashOut(1) }
        val activity = openCredits()
        assertEquals("11,970.00", activity.text(R.id.bet_credits))
        assertEquals("6,990.00", activity.text(R.id.withdrawable_amount))
        val list = activity.findViewById<RecyclerView>(R.id.list)
        assertEquals(12, list.adapter!!.itemCount)
        list.scrollToEnd()
        waitUntil("second page") { list.adapter!!.itemCount > 12 }
        // Once the second page is appended, the last item is a DETAIL row.
        assertEquals(ViewHolderModel.DETAIL, list.adapter!!.getItemViewType(list.adapter!!.itemCount - 1))
    }

    @Test
    fun feeRowsWithoutAPositiveAmountAreLeftOutOfTheHistory() {
        signIn()
        winPick3()
        val activity = openCredits()
        val adapter = activity.findViewById<RecyclerView>(R.id.list).adapter as BaseRecyclerViewAdapter
        waitUntil("history") { adapter.views.size > 1 }
        val titles = adapter.views.mapNotNull { (it.data as? CreditsDetailModel)?.title }
        // After a Pick 3 win the history starts win, bet, win. Fee rows without a positive amount
        // are dropped, so the admin fee title never appears.
        assertEquals(listOf("win", "bet", "win"), titles.take(3))
        assertTrue(titles.none { it == activity.getString(R.string.text_web_admin_fee) })
    }

    @Test
    fun historyButtonListsRequestsPagedWithStatusIcons() {
        signIn()
        repeat(10) { cashOut(1) }
        val activity = openCredits()
        activity.findViewById<View>(R.id.history).performClick()
        waitUntil("requests screen") { activity.currentFragment() is CreditsRequestsHistoryFragment }
        val list = activity.currentFragment()!!.requireView().findViewById<RecyclerView>(R.id.list)
        waitUntil("requests") { list.adapter!!.itemCount == 11 }
        fun icon(row: Int) = shadowOf(list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<ImageView>(R.id.icon).drawable).createdFromResId
        // The newest request is still pending and shows the time icon.
        assertEquals(R.drawable.ic_time, icon(0))
        list.scrollToEnd()
        // The count stays at 11 while the item at position 10 turns into a DETAIL row, so the wait
        // checks the view type and not the count alone.
        waitUntil("second page") { list.adapter!!.itemCount == 11 && list.adapter!!.getItemViewType(10) == ViewHolderModel.DETAIL }
        // Scrolling again binds a holder at position 10 so that its icon can be read.
        list.scrollToEnd()
        // The request at position 10 is completed and shows the check icon.
        assertEquals(R.drawable.ic_check, icon(10))
    }

    @Test
    fun cashInOpensTheInvoiceUrl() {
        signIn()
        val activity = openCredits()
        activity.findViewById<View>(R.id.cash_in).performClick()
        idle()
        activity.sheet().request("500")
        waitUntil("invoice") { shadowOf(activity).peekNextStartedActivity() != null }
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // The invoice link is the stub's base URL without its api/ suffix, followed by invoice/
        // and the request code, which is CR-000002 here.
        assertEquals(stub.baseUrl.removeSuffix("api/") + "invoice/CR-000002", intent.dataString)
    }

    @Test
    fun cashOutRefusesBadAmountsThenConfirmsAndRefreshesCredits() {
        signIn()
        val activity = openCredits()
        activity.findViewById<View>(R.id.cash_out).performClick()
        // The sheet loads the payment account asynchronously; waiting until it shows USER means
        // the form is ready.
        waitUntil("payment account") { activity.sheet().findViewById<TextView>(R.id.account).text.contains(USER) }
        val sheet = activity.sheet()
        val amountLayout = sheet.findViewById<TextInputLayout>(R.id.layout_amount)
        // Empty, zero and 7001 (just above the 7,000.00 withdrawable amount) are each refused with
        // a field error, and no dialog opens.
        for (refused in listOf("", "0", "7001")) {
            sheet.request(refused)
            assertEquals("Invalid amount", amountLayout.error)
        }
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog())
        // A valid 1000 first opens a confirmation with the amount in pesos; nothing is sent until
        // it is accepted.
        sheet.request("1000")
        val confirm = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Do you want to cash out \u20B11,000.00?", shadowOf(confirm).message.toString())
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil("toast") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Cash Out request submitted successfully.", ShadowToast.getTextOfLatestToast())
        // Confirming refreshes the header to 11,980.00 minus 1000, and the withdrawable amount
        // falls to 6,000.00.
        waitUntil("refreshed credits") { activity.findViewById<TextView>(R.id.bet_credits)?.text == "10,980.00" }
        assertEquals("6,000.00", activity.text(R.id.withdrawable_amount))
    }
}
