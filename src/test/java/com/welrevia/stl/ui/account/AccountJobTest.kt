/*
 * Drives the account tab end to end against a stubbed backend under Robolectric. The first case
 * signs in, opens the tab and waits for the balance, then checks the greeting and the withdrawable
 * amount, pull-to-refresh after a cash-out, and logout. The second case drops the stub's tokens so
 * the next request meets an expired session. It expects a dialog, then the login screen, with no
 * stored user details left.
 */
package com.welrevia.stl.ui.account

import android.app.AlertDialog
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.welrevia.stl.R
import com.welrevia.stl.StubbedApp
import com.welrevia.stl.storage.UserAuthenticationStorage
import com.welrevia.stl.ui.credits.CreditsFragment
import com.welrevia.stl.ui.main.MainActivity
import com.welrevia.stl.utils.GsonUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class AccountJobTest : StubbedApp() {

    private fun openAccount(): MainActivity {
        signIn()
        val activity = launch()
        activity.selectTab(R.id.navigation_account)
        // Waiting for the formatted starting balance of 11,980.00 makes sure the credits answer
        // has arrived before any assertion reads the views.
        waitUntil("account") { activity.findViewById<TextView>(R.id.balance)?.text?.contains("11,980.00") == true }
        return activity
    }

    private fun MainActivity.onLogin() = navigationController.currentDestination?.id == R.id.navigation_login

    @Test
    fun accountShowsCreditsRefreshesAndLogsOut() {
        val activity = openAccount()
        assertEquals("Welcome, Juan!", activity.findViewById<TextView>(R.id.user).text.toString())
        assertEquals("Withdrawable: \u20B17,000.00", activity.findViewById<TextView>(R.id.withdrawable_amount).text.toString())

        // A cash-out of 1000 takes the balance from 11,980.00 to 10,980.00 and the withdrawable
        // amount from 7,000.00 to 6,000.00. The screen shows this only after the refresh reloads
        // it.
        cashOut(1000)
        pullToRefresh(activity.findViewById(R.id.refresh))
        waitUntil("refreshed credits") { activity.findViewById<TextView>(R.id.balance).text.contains("10,980.00") }
        assertEquals("Withdrawable: \u20B16,000.00", activity.findViewById<TextView>(R.id.withdrawable_amount).text.toString())

        activity.findViewById<TextView>(R.id.logout).performClick()
        waitUntil("login screen") { activity.onLogin() }
        // After logout, the second bottom navigation item is the login destination, which is the
        // signed-out menu.
        assertEquals(R.id.navigation_login, activity.findViewById<BottomNavigationView>(R.id.nav_view).menu.getItem(1).itemId)
    }

    @Test
    fun droppedSessionShowsExpiredDialogThenLogin() {
        val activity = openAccount()
        stub.dropTokens()
        activity.findViewById<TextView>(R.id.credits).performClick()
        waitUntil("session expired dialog") { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        // The dialog appears over the credits screen, so navigation had already reached it before
        // the request failed.
        assertEquals(CreditsFragment::class, activity.currentFragment()!!::class)
        assertEquals("Your session has expired", shadowOf(dialog).title.toString())
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil("login screen") { activity.onLogin() }
        assertNull(UserAuthenticationStorage(RuntimeEnvironment.getApplication(), GsonUtils.gson()).getUserDetails())
    }
}
