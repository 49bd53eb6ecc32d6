/*
 * Checks the dashboard game list against a stubbed backend. After a header there is one row per
 * game schedule, each row holds its time chips, and the row's draw button opens the bet screen
 * titled with the game and time. The second case makes the games request fail once. It expects the
 * list to be requested again when the dashboard tab is revisited.
 */
package com.welrevia.stl.ui.dashboard

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welrevia.stl.R
import com.welrevia.stl.StubbedApp
import com.welrevia.stl.ui.draw.DrawFragment
import com.welrevia.stl.ui.results.ResultsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DashboardJobTest : StubbedApp() {

    @Test
    fun signedInLaunchListsGamesPerScheduleAndTapOpensBetScreen() {
        signIn()
        val activity = openDashboard()
        val list = activity.findViewById<RecyclerView>(R.id.list)
        // Header plus 2D (3 schedules), L2, 3D, 4D, 2C and P3 (one each).
        waitUntil("games") { list.adapter?.itemCount == 9 }
        // Positions 1 to 8 skip the header row at position 0.
        val titles = (1 until 9).map { row(list, it, 10000).findViewById<TextView>(R.id.title).text.toString() }
        assertEquals(listOf("EZ2 2D", "EZ2 2D", "EZ2 2D", "Last Two", "Swertres 3D", "Lotto 4D", "Dos Casas", "Pick 3"), titles)
        // Position 2 is the second 2D schedule; its time chip reads 5PM, and its draw button
        // carries that time into the bet screen title.
        val second = list.findViewHolderForAdapterPosition(2)!!.itemView
        val times = second.findViewById<RecyclerView>(R.id.available_time)
        assertEquals("5PM", row(times, 0, 200).findViewById<TextView>(R.id.text).text.toString())

        second.findViewById<View>(R.id.draw).performClick()
        waitUntil("bet screen") { activity.currentFragment() is DrawFragment }
        assertTrue(activity.supportActionBar!!.title!!.contains("EZ2 2D - 5PM"))
    }

    @Test
    fun gamesThatFailedToLoadAreAskedForAgainOnTheNextVisit() {
        signIn()
        stub.failNext("GET games")
        val activity = openDashboard()
        waitToast("Service unavailable.")
        // After the failure only the header remains, so itemCount is 1.
        waitUntil("header only") { activity.findViewById<RecyclerView>(R.id.list).adapter?.itemCount == 1 }
        activity.selectTab(R.id.navigation_results)
        waitUntil("results") { activity.currentFragment() is ResultsFragment }
        activity.selectTab(R.id.navigation_dashboard)
        // Coming back to the dashboard tab requests the games again and fills all 9 items.
        waitUntil("games") { activity.currentFragment() is DashboardFragment && activity.findViewById<RecyclerView>(R.id.list).adapter?.itemCount == 9 }
    }
}
