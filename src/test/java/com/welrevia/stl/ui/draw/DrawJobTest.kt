/*
 * Runs the bet screen end to end for several games against a stubbed backend. openGame signs in,
 * picks the dashboard row by its title, taps its draw button and waits for the expected number of
 * bet rows. It also sets the shared activity and list fields that row, payAndConfirm and
 * importLines rely on, so each test calls it first. The tests cover paying and landing on
 * transaction details, number checks on recycled rows, amount errors, incomplete rows, the credit
 * limit for Dos Casas, and importing pasted lines.
 */
package com.welrevia.stl.ui.draw

import android.app.AlertDialog
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welrevia.stl.R
import com.welrevia.stl.StubbedApp
import com.welrevia.stl.ui.draw.adapters.DrawAdapter
import com.welrevia.stl.ui.draw.models.DrawBet2dModel
import com.welrevia.stl.ui.draw_import.DrawImportFragment
import com.welrevia.stl.ui.main.MainActivity
import com.welrevia.stl.ui.transactiondetails.TransactionDetailsFragment
import com.welrevia.stl.ui.transactiondetails.TransactionDetailsFragmentArgs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DrawJobTest : StubbedApp() {

    /**
     * Both fields are set by openGame; reading either before that throws, because they are
     * lateinit.
     */
    private lateinit var activity: MainActivity
    private lateinit var list: RecyclerView

    /** Signs in, taps the dashboard row of the game and waits for the bet screen's rows. */
    private fun openGame(title: String, rows: Int): DrawFragment {
        signIn()
        activity = openDashboard()
        val games = activity.findViewById<RecyclerView>(R.id.list)
        // More than one item, beyond the header row, means the games have loaded.
        waitUntil("games") { (games.adapter?.itemCount ?: 0) > 1 }
        (1 until games.adapter!!.itemCount).map { row(games, it, 10000) }
            .first { it.findViewById<TextView>(R.id.title).text == title }.findViewById<View>(R.id.draw).performClick()
        waitUntil("bet screen") { activity.currentFragment() is DrawFragment }
        val draw = activity.currentFragment() as DrawFragment
        list = draw.requireView().findViewById(R.id.list)
        waitUntil("$rows rows") { list.adapter?.itemCount == rows }
        return draw
    }

    private fun row(index: Int) = row(list, index, 20000)

    private fun View.enter(vararg values: Pair<Int, String>) = values.forEach { (id, text) -> findViewById<EditText>(id).setText(text) }

    private fun payAndConfirm(draw: DrawFragment) {
        draw.requireView().findViewById<View>(R.id.pay).performClick()
        // The pay button opens a confirmation dialog, and accepting it sends the bet.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun betIsRecordedCreditsTakenAndDetailsOpen() {
        val draw = openGame("EZ2 2D", 10)
        // The lone schedule is preselected.
        assertEquals("2PM", row(0).findViewById<TextView>(R.id.time_value).text.toString())
        row(0).enter(R.id.entry_1 to "4", R.id.entry_2 to "19", R.id.bet_amount to "20")
        // The random button fills the second row's numbers; choosing type item 1 then switches
        // that row to Ramble.
        row(1).findViewById<View>(R.id.random).performClick()
        assertTrue(row(1).findViewById<EditText>(R.id.entry_2).text.isNotEmpty())
        row(1).findViewById<View>(R.id.type).performClick()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        assertEquals("Ramble", row(1).findViewById<TextView>(R.id.text_type).text.toString())
        row(1).enter(R.id.bet_amount to "10")
        idle()
        // The total is 20 + 10 = 30.00 across the two rows.
        assertTrue(draw.requireView().findViewById<TextView>(R.id.total_value).text.contains("30.00"))

        payAndConfirm(draw)
        waitUntil("details") { activity.currentFragment() is TransactionDetailsFragment }
        val details = activity.currentFragment() as TransactionDetailsFragment
        // The details carry the stub's third transaction code and one record per paid row, in row
        // order.
        assertEquals("TX-000003", details.requireView().findViewById<TextView>(R.id.transaction_code).text.toString())
        assertEquals(listOf("T", "R"), TransactionDetailsFragmentArgs.fromBundle(details.requireArguments()).transactionDetails.records.map { it.type })
        // The credits drop by the 30 paid, from 11,980 to 11,950.
        assertEquals(11950.0, stub.userCredits(USER), 0.001)
    }

    @Test
    fun scrolledRowsKeepOneWatcherAndANumberAboveTheMaximumClearsOnlyItsField() {
        openGame("EZ2 2D", 10)
        // Scrolling down and back up binds the holders of rows gone out of sight to other rows.
        row(list, 0, 400)
        // The list binds row 9 and then goes back to row 4, so holders bound earlier get reused
        // for other positions.
        list.scrollToPosition(9)
        row(list, 9, 400)
        list.scrollToPosition(4)
        row(list, 4, 400)
        val shown = (0 until 10).filter { list.findViewHolderForAdapterPosition(it) != null }
        // 45 is above the game's maximum while 12 is not, so every row refuses only its second
        // number.
        shown.forEach { row(list, it, 400).enter(R.id.entry_1 to "12", R.id.entry_2 to "45") }
        idle()
        // One refusal per row, and only the refused number is emptied.
        val refused = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().filter { shadowOf(it).message == "Invalid combination." }
        // Exactly one refusal dialog per shown row proves that no recycled holder kept an extra
        // watcher firing for another row.
        assertEquals(shown.size, refused.size)
        shown.forEach {
            assertEquals("", row(list, it, 400).findViewById<EditText>(R.id.entry_2).text.toString())
            // The model still holds 12 in entry1; only the refused second number was cleared.
            assertEquals("12", ((list.adapter as DrawAdapter).views[it].data as DrawBet2dModel).entry1)
        }
    }

    @Test
    fun correctedAmountClearsItsErrorAndRowsNeverShownDoNotStopThePay() {
        val draw = openGame("Swertres 3D", 10)
        // Laid out as on a phone: the lower rows are never bound, so they have no schedule.
        val first = row(list, 0, 400)
        first.enter(R.id.entry_1 to "1", R.id.entry_2 to "2", R.id.entry_3 to "3")
        val amount = first.findViewById<EditText>(R.id.bet_amount)
        // Focus moves into the amount and back out again, because the amount is checked as its
        // field loses focus.
        fun leaveAmount(text: String) {
            amount.requestFocus()
            amount.setText(text)
            first.findViewById<View>(R.id.entry_1).requestFocus()
            idle()
        }
        leaveAmount("0")
        // An amount of 0 is under the 1.00 minimum, so the error block appears.
        assertEquals("Minimum bet is ₱1.00", first.findViewById<TextView>(R.id.error_content).text.toString())
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.errors).visibility)
        leaveAmount("10")
        assertEquals(View.GONE, first.findViewById<View>(R.id.errors).visibility)
        // Paying works even though the lower rows were never bound and have no schedule. The 10 is
        // taken from 11,980, leaving 11,970.
        payAndConfirm(draw)
        waitUntil("details") { activity.currentFragment() is TransactionDetailsFragment }
        assertEquals(11970.0, stub.userCredits(USER), 0.001)
    }

    @Test
    fun incompleteRowIsRefusedWithItsError() {
        val draw = openGame("Swertres 3D", 10)
        // Adding a row from the menu and deleting it again leaves the count back at 10.
        shadowOf(activity).clickMenuItem(R.id.add)
        waitUntil("added row") { list.adapter?.itemCount == 11 }
        row(10).findViewById<View>(R.id.delete).performClick()
        waitUntil("deleted row") { list.adapter?.itemCount == 10 }
        row(0).enter(R.id.entry_1 to "1", R.id.bet_amount to "20")
        // Row 0 has only one of its three numbers plus an amount, so it is a partial line and
        // blocks payment.
        payAndConfirm(draw)
        waitUntil("row error") { row(0).findViewById<View>(R.id.errors).visibility == View.VISIBLE }
        assertEquals("Please complete the bet combination.", row(0).findViewById<TextView>(R.id.error_content).text.toString())
        assertTrue(activity.currentFragment() is DrawFragment)
        // No bet is sent, so the stub's credits stay at 11,980.
        assertEquals(11980.0, stub.userCredits(USER), 0.001)
    }

    @Test
    fun dosCasasTotalAboveTheCreditsDisablesPay() {
        val draw = openGame("Dos Casas", 6)
        // Each amount counts once per other number: 6 x 500 x 5 = 15000 > 11980.
        (0 until 6).forEach { row(it).enter(R.id.bet_amount to "500") }
        idle()
        // Pay is disabled and a toast explains the shortage.
        assertFalse(draw.requireView().findViewById<View>(R.id.pay).isEnabled)
        assertEquals("You do not have enough bet credits.", ShadowToast.getTextOfLatestToast())
    }

    /** Opens the import screen from the menu, pastes the lines and imports them; gives the sample format shown. */
    private fun importLines(lines: String): String {
        shadowOf(activity).clickMenuItem(R.id.import_combinations)
        idle()
        val import = activity.hostedFragments().filterIsInstance<DrawImportFragment>().single()
        // The subtitle is read before importing to capture the sample format shown for this game.
        val sample = import.requireView().findViewById<TextView>(R.id.subtitle).text.toString()
        import.requireView().findViewById<EditText>(R.id.bet_details).setText(lines)
        import.requireView().findViewById<View>(R.id.import_combinations).performClick()
        idle()
        return sample
    }

    @Test
    fun importedLinesComeBackAsRows() {
        openGame("Pick 3", 10)
        // Pick 3 numbers go up to the game's maximum (P3_36), all different.
        assertTrue(importLines("1-11-36-10\n5-5-6-10\n1-11-37-10").contains("1-11-21-10\n5-15-25-20\nMaximum Number: (36)"))
        waitUntil("imported row") { list.adapter?.itemCount == 1 }
        val fields = listOf(R.id.entry_1, R.id.entry_2, R.id.entry_3, R.id.bet_amount).map { row(0).findViewById<EditText>(it).text.toString() }
        // Imported numbers are zero-padded to two digits.
        assertEquals(listOf("01", "11", "36"), fields.take(3))
        // The amount is compared as a number, so its text formatting does not matter.
        assertEquals(10.0, fields[3].toDouble(), 0.0)
    }

    @Test
    fun noValidLineIsReported() {
        openGame("Lotto 4D", 10)
        // 12-5 has too few numbers for a 4D line and abc is not numeric, so nothing is imported.
        importLines("12-5\nabc")
        waitToast("No bet entries imported.")
    }
}
