/*
 * Base for Robolectric tests against the stub backend. Before each test it installs
 * FakeAndroidKeyStore, resets the stub and sets the stl.base.url system property to the stub's
 * address; after each test it takes the activity down. Helpers sign in by calling the stub
 * directly, post requests as that user, launch MainActivity and run the main looper until a
 * condition holds. Order matters: signIn goes before launch for a signed-in start, and postToStub
 * needs a stored session.
 */
package com.welrevia.stl

import android.os.Looper
import android.provider.Settings
import android.view.View
import java.time.Duration
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.welrevia.stl.data.remote.response.UserAuthenticatedTokenResponse
import com.welrevia.stl.data.remote.response.UserDetailsResponse
import com.welrevia.stl.storage.UserAuthenticationStorage
import com.welrevia.stl.stubs.FakeAndroidKeyStore
import com.welrevia.stl.stubs.StubServer
import com.welrevia.stl.ui.dashboard.DashboardFragment
import com.welrevia.stl.ui.main.MainActivity
import com.welrevia.stl.ui.transactions.TransactionFragment
import com.welrevia.stl.utils.GsonUtils
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/**
 * Harness for the job tests: the stub backend (stubs/) with its seed state, the AndroidKeyStore
 * stand-in, and MainActivity started against the stub.
 */
abstract class StubbedApp {
    companion object {
        const val USER = "09171234567"
        const val PASSWORD = "secret123"
        /**
         * Started on first use and shared by every test in the JVM; each test resets it instead of
         * restarting it.
         */
        val stub: StubServer by lazy { StubServer.start() }
    }

    private var controller: ActivityController<MainActivity>? = null

    @Before
    fun startStub() {
        // Installed before each test, ahead of any storage that signIn or launch creates.
        FakeAndroidKeyStore.install()
        stub.reset()
        System.setProperty("stl.base.url", stub.baseUrl)
    }

    @After
    fun closeActivity() {
        // Takes the lifecycle down in order; with no launch the safe calls do nothing.
        controller?.pause()?.stop()?.destroy()
    }

    /**
     * Stores a stub session the way a login does (token, then user details), so that the next
     * launch starts signed in. The seed user by default.
     */
    fun signIn(username: String = USER, password: String = PASSWORD) {
        val client = OkHttpClient()
        val gson = GsonUtils.gson()
        val login = Request.Builder().url(stub.baseUrl + "login")
            .post(gson.toJson(mapOf("username" to username, "password" to password)).toRequestBody("application/json".toMediaType()))
            .build()
        // Parses the login answer as a token response; an answer without a body throws at !!.
        val token = gson.fromJson(client.newCall(login).execute().body!!.string(), UserAuthenticatedTokenResponse::class.java)
        // The user details call carries the new token as a bearer header.
        val user = Request.Builder().url(stub.baseUrl + "user").header("Authorization", "Bearer " + token.token).build()
        val storage = UserAuthenticationStorage(RuntimeEnvironment.getApplication(), gson)
        storage.saveAuthenticatedToken(token)
        storage.saveUserDetails(gson.fromJson(client.newCall(user).execute().body!!.string(), UserDetailsResponse::class.java))
    }

    /** Posts a JSON body to the stub as the stored session's user, as the app's calls do; returns the answer's body. */
    fun postToStub(path: String, body: Map<String, Any>): String {
        val gson = GsonUtils.gson()
        // Uses the session signIn stored, so signIn must come first for the header to carry a
        // token.
        val token = UserAuthenticationStorage(RuntimeEnvironment.getApplication(), gson).getAuthenticatedToken()
        val request = Request.Builder().url(stub.baseUrl + path).header("Authorization", "Bearer $token")
            .post(gson.toJson(body).toRequestBody("application/json".toMediaType())).build()
        // Returns the body text whatever the status code; a missing body throws.
        return OkHttpClient().newCall(request).execute().body!!.string()
    }

    /** A cash-out request of the seed user to the own account, sent to the stub. */
    fun cashOut(amount: Int) =
        postToStub("credits/requests", mapOf("operation" to "cash_out", "amount" to amount, "account_name" to "Juan", "account_no" to USER))

    /** A Pick 3 bet of 10 on a winning and on a losing combination, placed today, then drawn. */
    fun winPick3() {
        // Both combinations go in one request with the same amount and type; the draw then fixes
        // the numbers for that same schedule id.
        postToStub("bet", mapOf("schedule_id" to 8, "bets" to listOf("05-17-29", "01-02-03").map { mapOf("amount" to 10, "combination" to it, "type" to "R") }))
        stub.draw(8, "05", "17", "29")
    }

    fun launch(): MainActivity {
        // Sets ANDROID_ID before the activity is built, so it reads a known value.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "stub-device-1")
        // setup() takes the activity through create, start, resume and becoming visible.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Then runs posted main-thread work so the first screen is in place.
        idle()
        return controller!!.get()
    }

    /** Launches signed in and waits for the dashboard. */
    fun openDashboard(): MainActivity {
        val activity = launch()
        // Fails after the wait limit if another screen stays in front.
        waitUntil("dashboard") { activity.currentFragment() is DashboardFragment }
        return activity
    }

    /** The bets history tab, from the dashboard, with its list. */
    fun openHistory(): Pair<MainActivity, RecyclerView> {
        val activity = openDashboard()
        activity.selectTab(R.id.navigation_transaction)
        // Selecting the tab switches fragments through the looper, so the switch is awaited too.
        waitUntil("history") { activity.currentFragment() is TransactionFragment }
        // Gives the history fragment's list; !! throws if no fragment is shown.
        return activity to activity.currentFragment()!!.requireView().findViewById(R.id.list)
    }

    /** Runs the main looper until the condition holds; network answers arrive on other threads. */
    fun waitUntil(what: String = "condition", condition: () -> Boolean) {
        // The limit covers the whole wait and is checked only after the condition fails.
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            // Moves the looper's clock too, so that posted frames (layout, scroll callbacks) run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("Timed out waiting for $what")
            // The sleep gives network threads real time to answer between looper runs.
            Thread.sleep(20)
        }
    }

    /**
     * Runs what is already due on the main looper without moving its clock.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The fragment the nav host shows now. */
    fun MainActivity.currentFragment(): Fragment? =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)
            ?.childFragmentManager?.primaryNavigationFragment

    /** The fragments the nav host holds, its dialogs among them. */
    fun MainActivity.hostedFragments(): List<Fragment> =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!.childFragmentManager.fragments

    fun MainActivity.selectTab(id: Int) {
        // Setting selectedItemId makes the menu's selection listener run, as it would for a tap.
        findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = id
    }

    fun MainActivity.menuIds() = findViewById<BottomNavigationView>(R.id.nav_view).menu
        .let { m -> (0 until m.size()).map { m.getItem(it).itemId } }

    /**
     * Compares the latest toast only, and exactly; earlier toasts don't count.
     */
    fun waitToast(text: String) = waitUntil("toast $text") { ShadowToast.getTextOfLatestToast() == text }

    /** Pulls to refresh: SwipeRefreshLayout keeps its listener private. */
    fun pullToRefresh(refresh: SwipeRefreshLayout) =
        SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .let { (it.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh() }

    /** Lays the list out 1080 wide and [height] tall; gives the row view at the position. */
    fun row(list: RecyclerView, position: Int = 0, height: Int = 5000): View {
        // Runs pending work first so the adapter's latest data is in place.
        idle()
        // EXACTLY specs force the size; a tall list lets more rows get views.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, height)
        // A position without a laid-out view gives null, so !! throws.
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }
}
