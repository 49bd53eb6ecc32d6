/*
 * Robolectric tests of the payment accounts screen, driven through the main activity as a user
 * would: sign in, open the Account tab, tap its payment accounts button, then act on the list and
 * the add dialog. openAccounts does that navigation once and returns the activity, the
 * RecyclerView and a lambda that reads the adapter's rows as displayAccountDetails() strings.
 * Because the lambda reads the live adapter on every call, each wait can poll the current list
 * rather than a snapshot taken earlier. Both tests call signIn() before openAccounts(), because
 * the accounts calls need a token.
 */
package com.welrevia.stl.ui.payment_accounts

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.welrevia.stl.R
import com.welrevia.stl.StubbedApp
import com.welrevia.stl.ui.account.AccountFragment
import com.welrevia.stl.ui.main.MainActivity
import com.welrevia.stl.ui.payment_accounts.adapters.PaymentAccountsAdapter
import com.welrevia.stl.ui.payment_accounts.models.PaymentAccountModel
import com.welrevia.stl.ui.payment_accounts_add.PaymentAccountsAddFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PaymentAccountsJobTest : StubbedApp() {

    /** Account tab, then its payment accounts button; gives the screen and the listed accounts. */
    private fun openAccounts(): Triple<MainActivity, RecyclerView, () -> List<String>> {
        val activity = openDashboard()
        activity.selectTab(R.id.navigation_account)
        waitUntil("account") { activity.currentFragment() is AccountFragment }
        activity.findViewById<View>(R.id.payment_accounts).performClick()
        waitUntil("accounts screen") { activity.currentFragment() is PaymentAccountsFragment }
        val list = activity.currentFragment()!!.requireView().findViewById<RecyclerView>(R.id.list)
        // The cast assumes the list's adapter is a PaymentAccountsAdapter whose rows all carry
        // PaymentAccountModel data; any other row data throws ClassCastException inside the wait
        // that calls the lambda.
        return Triple(activity, list) {
            (list.adapter as PaymentAccountsAdapter).views.map { (it.data as PaymentAccountModel).displayAccountDetails() }
        }
    }

    @Test
    fun accountScreenListsAccountsAndTheAddDialogStoresANewOne() {
        signIn()
        val (activity, list, accounts) = openAccounts()
        val screen = activity.currentFragment()!!.requireView()
        // The signed-in seed user starts with exactly one account, so the list must show only that
        // one before anything is added.
        waitUntil("seed account") { accounts() == listOf("Juan Dela Cruz - 09171234567") }

        screen.findViewById<View>(R.id.add_account).performClick()
        // The dialog is looked up again on each call because it is dismissed after a save; the
        // call then gives null, which the reload wait further down relies on.
        fun dialog() = activity.hostedFragments().filterIsInstance<PaymentAccountsAddFragment>().firstOrNull()
        waitUntil("add dialog") { dialog()?.view != null }
        val form = dialog()!!.requireView()
        val number = form.findViewById<EditText>(R.id.account_number)
        // A blank name and a ten-digit number are refused under their fields; nothing is stored.
        number.setText("0918111222")
        form.findViewById<View>(R.id.add).performClick()
        idle()
        assertEquals("Account Name is empty.", form.findViewById<TextInputLayout>(R.id.layout_account_name).error)
        assertEquals(activity.getString(R.string.text_account_number_invalid), form.findViewById<TextInputLayout>(R.id.layout_account_number).error)

        form.findViewById<EditText>(R.id.account_name).setText("Juan GCash")
        number.setText("09181112222")
        form.findViewById<View>(R.id.add).performClick()
        // The dialog being gone and the list holding two rows together show that the save went
        // through and the list was fetched again, not just that the dialog closed.
        waitUntil("list reloaded") { dialog() == null && accounts().size == 2 }
        assertEquals("Juan GCash - 09181112222 was added successfully.", ShadowToast.getTextOfLatestToast())
        // The new account is second because the stub lists a user's accounts in the order they
        // were added.
        assertEquals("Juan GCash - 09181112222", accounts()[1])
        // The form view is still read after the dialog has closed: the second, valid attempt must
        // have cleared the number field's earlier error.
        assertNull(form.findViewById<TextInputLayout>(R.id.layout_account_number).error)
    }

    @Test
    fun deleteButtonDeletesTheAccountOnTheServerAndReloadsTheList() {
        signIn()
        // Adds a second account straight through the stub's API, so the list starts with two rows
        // without going through the dialog.
        postToStub("accounts", mapOf("account_name" to "Juan GCash", "account_no" to "09181112222", "channel" to "PH_GCASH"))
        val (_, list, accounts) = openAccounts()
        waitUntil("two accounts") { accounts().size == 2 }
        // The same delete view is reused for both taps, so both ask for the id of the account at
        // row 1.
        val delete = row(list, 1).findViewById<View>(R.id.button_delete)
        // A second tap before the list reloads asks for the same account: the server refuses it.
        delete.performClick()
        delete.performClick()
        // This text is the message of the stub's 404 answer for an id the user no longer owns.
        waitToast("Payment account not found.")
        // Only the seed account is left, so the first delete went through even though the second
        // was refused.
        waitUntil("list reloaded") { accounts() == listOf("Juan Dela Cruz - 09171234567") }
    }
}
