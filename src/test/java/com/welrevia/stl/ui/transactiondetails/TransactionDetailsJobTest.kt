/*
 * Robolectric tests of the bet details screen, reached from the bet history list. They cover the
 * fields and combination row of the seeded won bet, the receipt dialog with its clipboard and SMS
 * menu actions, the total of a dos casas bet, and that a recycled combination row clears what the
 * previous row showed. openFromHistory does not sign in, so each test calls signIn() first; it
 * then opens the history, taps the row at the given position and waits for
 * TransactionDetailsFragment. receiptText waits for the ReceiptFragment dialog, reads its text and
 * cancels the dialog before returning.
 */
package com.welrevia.stl.ui.transactiondetails

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welrevia.stl.R
import com.welrevia.stl.StubbedApp
import com.welrevia.stl.ui.main.MainActivity
import com.welrevia.stl.ui.receipt.ReceiptFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class TransactionDetailsJobTest : StubbedApp() {

    @Test
    fun seedBetDetailsReceiptClipboardAndSms() {
        signIn()
        // Position 1 is the older seed bet, TX-000001: the history lists bets newest first.
        val activity = openFromHistory(1)
        val details = activity.currentFragment()!!.requireView()
        assertEquals(listOf("TX-000001", "2025-01-10", "2D", "2PM", "1", "₱10.00"),
            listOf(R.id.transaction_code, R.id.date, R.id.game, R.id.time, R.id.total_combinations, R.id.total_bet)
                .map { details.findViewById<TextView>(it).text.toString() })
        val combination = row(details.findViewById(R.id.combinations))
        // The stub computes winnings as amount × ratio_win / ratio_bet, truncated, so ₱10.00
        // giving ₱7,000.00 means the seed's 2D ratios pay 700 to 1.
        assertEquals(listOf("04", "19", "Bet: TARGET, ₱10.00", "Winnings: ₱7,000.00"),
            listOf(R.id.entry_1, R.id.entry_2, R.id.info_content, R.id.winning_content)
                .map { combination.findViewById<TextView>(it).text.toString() })
        assertEquals(View.VISIBLE, combination.findViewById<View>(R.id.result_won).visibility)
        assertEquals(View.VISIBLE, combination.findViewById<View>(R.id.winnings_credit).visibility)

        details.findViewById<View>(R.id.button_receipt).performClick()
        val receipt = receiptText(activity)
        assertTrue(receipt, receipt.contains("Game: 2D\nTime: 2PM\nTransaction Code: TX-000001"))
        // A receipt line joins the numbers with dashes and adds T for target, the amount and the
        // net winnings.
        assertTrue(receipt, receipt.contains("04-19 T  ₱10.00, Net: ₱7,000.00\n"))
        assertTrue(receipt, receipt.contains("Bet Total: ₱10.00"))

        // The options menu item is clicked through the shadow activity, without looking up any
        // toolbar view.
        shadowOf(activity).clickMenuItem(R.id.copy_clipboard)
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(receipt, clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("Receipt copied to clipboard", ShadowToast.getTextOfLatestToast())

        shadowOf(activity).clickMenuItem(R.id.copy_messages)
        // nextStartedActivity takes the intent the activity started last; it must be an SMS to
        // USER that carries the receipt text as sms_body.
        val sms = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, sms.action)
        assertEquals("smsto:$USER", sms.dataString)
        assertEquals(receipt, sms.getStringExtra("sms_body"))
    }

    @Test
    fun dosCasasTotalCountsEachAmountOncePerOtherNumber() {
        signIn()
        // Three numbers at 10 each: the stub charges a dos casas bet each amount once per other
        // number, 3 × 10 × (3 − 1) = 60, and the details screen must show the same total.
        placeDosCasas("01", "02", "03")
        // Position 0 is the bet just placed, since the history lists bets newest first.
        val activity = openFromHistory(0)
        val details = activity.currentFragment()!!.requireView()
        assertEquals("₱60.00", details.findViewById<TextView>(R.id.total_bet).text.toString())
        // The row shows the 10 placed per number, not the 20 charged for it.
        assertEquals("Bet: ₱10.00", row(details.findViewById(R.id.combinations)).findViewById<TextView>(R.id.info_content).text.toString())
        details.findViewById<View>(R.id.button_receipt).performClick()
        assertTrue(receiptText(activity).contains("Bet Total: ₱60.00"))
    }

    @Test
    fun aRowBoundAgainShowsOnlyItsOwnCommissionAndResult() {
        signIn()
        winPick3()
        val activity = openFromHistory(0)
        val list = activity.currentFragment()!!.requireView().findViewById<RecyclerView>(R.id.combinations)
        val won = row(list)
        assertEquals(View.VISIBLE, won.findViewById<View>(R.id.commission).visibility)
        // Scrolling hands the won row's holder to the lost row.
        list.adapter!!.bindViewHolder(list.findViewHolderForAdapterPosition(0)!!, 1)
        // Binding position 1 into position 0's holder must hide the commission and show the lost
        // badge; a binder that sets these views only on a win would leave the won state behind.
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(R.id.commission, R.id.result_lost).map { won.findViewById<View>(it).visibility })
        // entry_1 now shows position 1's first number, which proves the holder really was rebound.
        assertEquals("01", won.findViewById<TextView>(R.id.entry_1).text.toString())
    }

    private fun openFromHistory(position: Int): MainActivity {
        val (activity, list) = openHistory()
        // Waits until the list holds more than position items, so that row(list, position) exists.
        waitUntil("bets") { (list.adapter?.itemCount ?: 0) > position }
        row(list, position).findViewById<View>(R.id.card_view).performClick()
        waitUntil("details") { activity.currentFragment() is TransactionDetailsFragment }
        // Lets the details load finish before the caller reads the screen's views.
        idle()
        return activity
    }

    private fun receiptText(activity: MainActivity): String {
        waitUntil("receipt") { activity.hostedFragments().any { it is ReceiptFragment } }
        val dialog = activity.hostedFragments().filterIsInstance<ReceiptFragment>().first()
        val text = dialog.requireView().findViewById<TextView>(R.id.receipt).text.toString()
        // The dialog is cancelled and the main looper is run, so it is closed before the caller
        // clicks menu items or opens the receipt again.
        dialog.dialog!!.cancel()
        idle()
        return text
    }

    /** A dos casas bet of 10 per number on its 8PM schedule, placed through the stub's API. */
    private fun placeDosCasas(vararg numbers: String) =
        postToStub("bet", mapOf("schedule_id" to 7, "bets" to numbers.map { mapOf("amount" to 10, "combination" to it, "type" to "T") }))
}
