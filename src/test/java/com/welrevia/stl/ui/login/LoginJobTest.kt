/*
 * Drives the login screen against a stubbed backend: sign-in, refused sign-ins and registration.
 * openLogin launches signed out, selects the login tab and checks that LoginFragment is shown;
 * signIn fills both fields and taps the button. The refused cases give required-field errors, a
 * wrong-password toast and a permission-denied toast, and each leaves the signed-out menu of
 * results and login. Registration is filled in through a date picker and clears its fields once
 * accepted. Submitting it empty then shows server field errors.
 */
package com.welrevia.stl.ui.login

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.Button
import android.widget.EditText
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import com.welrevia.stl.R
import com.welrevia.stl.StubbedApp
import com.welrevia.stl.ui.dashboard.DashboardFragment
import com.welrevia.stl.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class LoginJobTest : StubbedApp() {

    /**
     * Idling after selecting the tab lets navigation finish before the fragment check.
     */
    private fun openLogin(): MainActivity = launch().also {
        it.selectTab(R.id.navigation_login)
        idle()
        assertTrue(it.currentFragment() is LoginFragment)
    }

    private fun MainActivity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    /**
     * Gives null when the layout shows no error.
     */
    private fun MainActivity.error(id: Int) = findViewById<TextInputLayout>(id).error?.toString()

    /**
     * Unlike the no-argument signIn used by the other tests, this goes through the form itself.
     */
    private fun MainActivity.signIn(username: String, password: String) {
        type(R.id.sign_in_username, username)
        type(R.id.sign_in_password, password)
        findViewById<View>(R.id.sign_in).performClick()
    }

    @Test
    fun signInLandsOnDashboardWithAuthenticatedMenu() {
        val activity = openLogin()
        activity.signIn(USER, PASSWORD)
        waitUntil("dashboard") { activity.currentFragment() is DashboardFragment }
        // Once signed in, the menu drops login and adds the transaction and account tabs.
        assertEquals(listOf(R.id.navigation_dashboard, R.id.navigation_results, R.id.navigation_transaction,
            R.id.navigation_account), activity.menuIds())
    }

    @Test
    fun refusedLoginsShowFieldErrorsToastsAndPermissionDenied() {
        val activity = openLogin()
        activity.signIn("", "")
        // The errors appear asynchronously, so the test waits for the first one before reading
        // both.
        waitUntil("field errors") { activity.error(R.id.sign_in_username_layout) != null }
        assertEquals("The username field is required.", activity.error(R.id.sign_in_username_layout))
        assertEquals("The password field is required.", activity.error(R.id.sign_in_password_layout))

        activity.signIn(USER, "wrong-password")
        waitToast("Invalid username or password.")
        // A wrong password is reported by toast only, and the earlier field error is cleared.
        assertEquals(null, activity.error(R.id.sign_in_username_layout))

        // This account is refused with permission denied; the screen stays on login with the
        // signed-out menu.
        activity.signIn("09170000002", PASSWORD)
        waitToast("Login Invalid: Permission Denied")
        assertTrue(activity.currentFragment() is LoginFragment)
        assertEquals(listOf(R.id.navigation_results, R.id.navigation_login), activity.menuIds())
    }

    @Test
    fun registerSucceedsClearsFieldsThenEmptyFormShowsServerFieldErrors() {
        val activity = openLogin()
        // Tab 1 swaps the sign-in form for the register form.
        activity.findViewById<TabLayout>(R.id.tabs).getTabAt(1)!!.select()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.register_content).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.sign_in_content).visibility)

        activity.type(R.id.first_name, "Ana")
        activity.type(R.id.last_name, "Reyes")
        activity.type(R.id.register_username, "09181234567")
        activity.type(R.id.register_password, "secret456")
        activity.type(R.id.register_password_confirm, "secret456")
        activity.type(R.id.register_referral_code, "JUAN01")
        activity.findViewById<View>(R.id.birthdate).performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePicker months start at 0, so month 4 is May and the field reads 1995-05-06.
        picker.updateDate(1995, 4, 6)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals("1995-05-06", activity.findViewById<EditText>(R.id.birthdate).text.toString())

        activity.findViewById<Button>(R.id.register).performClick()
        // The success toast names the registered username.
        waitToast("Successfully registered: 09181234567")
        waitUntil("fields cleared") { activity.findViewById<EditText>(R.id.register_username).text.isEmpty() }
        // Every field is cleared after success, so the next submit sends an empty form.
        listOf(R.id.first_name, R.id.last_name, R.id.birthdate, R.id.register_password, R.id.register_referral_code)
            .forEach { assertEquals("", activity.findViewById<EditText>(it).text.toString()) }

        // The empty form is sent anyway, and the server's errors land on the matching layouts,
        // with the phone error on the username field.
        activity.findViewById<Button>(R.id.register).performClick()
        waitUntil("field errors") { activity.error(R.id.register_username_layout) != null }
        assertEquals("The phone field is required.", activity.error(R.id.register_username_layout))
        assertEquals("The birthday field is required.", activity.error(R.id.birthdate_layout))
        assertEquals("The password field is required.", activity.error(R.id.register_password_layout))
    }
}
