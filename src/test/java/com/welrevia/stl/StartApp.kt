/*
 * Waits for the results list on the first screen to fill, then prints the title, bottom menu
 * labels, drawer header text and each row's visible text. texts walks a view tree depth first,
 * keeps only visible non-blank text, and joins a nested list's text into one entry.
 */
package com.welrevia.stl

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The start run (README): the stub backend, then MainActivity under Robolectric with no stored
 * user, printing what the first screen shows. Not a test: surefire runs it only when named.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp : StubbedApp() {

    @Test
    fun start() {
        val activity = launch()
        val list = activity.findViewById<RecyclerView>(R.id.results_list)
        // Rows come from the stub over the network, so the looper runs until the adapter has an
        // item, failing after the wait limit.
        waitUntil("the first results") { (list.adapter?.itemCount ?: 0) > 0 }
        val menu = activity.findViewById<BottomNavigationView>(R.id.nav_view).menu
        val header = activity.findViewById<NavigationView>(R.id.navigation_view).getHeaderView(0)
        println("\n=== STL, first screen (backend: ${stub.baseUrl}) ===")
        println("Title: ${activity.supportActionBar?.title}")
        println("Bottom menu: " + (0 until menu.size()).joinToString(", ") { menu.getItem(it).title.toString() })
        println("Drawer header: " + texts(header).joinToString(" | "))
        println("Rows:")
        // Only attached child views are printed, so rows outside the laid-out area are left out.
        for (i in 0 until list.childCount) println("  " + texts(list.getChildAt(i)).joinToString(" | "))
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is RecyclerView -> listOf((0 until view.childCount).flatMap { texts(view.getChildAt(it)) }.joinToString(" "))
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
