/*
 * Robolectric tests of the public results screen, which is the first screen after launch and needs
 * no sign-in because the stub serves results without a token. They check the signed-out menu and
 * the drawer header, paging on scroll with a loading footer row, the empty state after a refresh,
 * a refresh that races a page still loading, and that the rows are kept when the tab is left and
 * opened again. The paging waits compare adapter.itemCount with the page size plus one, the extra
 * item being the loader row.
 */
package com.welrevia.stl.ui.results

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.welrevia.stl.R
import com.welrevia.stl.StubbedApp
import com.welrevia.stl.common.ViewHolderModel
import com.welrevia.stl.ui.login.LoginFragment
import com.welrevia.stl.ui.results.adapters.ResultsAdapter
import com.welrevia.stl.ui.results.models.ResultsModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResultsJobTest : StubbedApp() {

    @Test
    fun startShowsPublicMenuResultsAndDrawerHeader() {
        val activity = launch()
        // When signed out, the menu holds only Results and Login, in that order.
        assertEquals(listOf(R.id.navigation_results, R.id.navigation_login), activity.menuIds())
        assertTrue(activity.currentFragment() is ResultsFragment)
        val list = activity.findViewById<RecyclerView>(R.id.results_list)
        waitUntil("results") { (list.adapter?.itemCount ?: 0) > 0 }
        val header = activity.findViewById<NavigationView>(R.id.navigation_view).getHeaderView(0)
        assertTrue(header.findViewById<TextView>(R.id.device_id).text.contains("stub-device-1"))
        assertTrue(header.findViewById<TextView>(R.id.app_version).text.contains("1.0.33"))
    }

    @Test
    fun resultsPageOnScrollFromTheStartThenRefreshShowsEmptyLabel() {
        val activity = launch()
        val list = activity.findViewById<RecyclerView>(R.id.results_list)
        val adapter = list.adapter as ResultsAdapter
        // 12 seeded results: page 1 holds 10 and a loading footer.
        waitUntil("first page") { adapter.itemCount == 11 }
        assertEquals(ViewHolderModel.LOADER, adapter.getItemViewType(10))
        // Scrolled straight after the start, with no pull to refresh first.
        list.scrollToPosition(10)
        // The second page is complete when twelve items remain and no loader row is left, because
        // the footer is dropped once the last page has arrived.
        waitUntil("second page") { adapter.itemCount == 12 && adapter.views.none { it.type == ViewHolderModel.LOADER } }
        assertEquals("3D", (adapter.views[1].data as ResultsModel).type?.key)

        // Empties the stub's results, so the refresh reloads page 1 with no data and the screen
        // shows its empty label.
        stub.clearResults()
        pullToRefresh(activity.findViewById(R.id.refresh))
        val empty = activity.findViewById<View>(R.id.layout_empty)
        waitUntil("empty label") { empty.visibility == View.VISIBLE }
        assertEquals(activity.getString(R.string.no_results_available), empty.findViewById<TextView>(R.id.empty_label).text)
        // The start stacked one Results screen: Back leaves the app.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun refreshWhileAPageLoadsShowsOnlyTheNewRows() {
        val activity = launch()
        val list = activity.findViewById<RecyclerView>(R.id.results_list)
        val adapter = list.adapter as ResultsAdapter
        waitUntil("first page") { adapter.itemCount == 11 }
        // From now on every GET results call is answered 300 ms late, including the refresh's own
        // page 1, so page 2 is still on its way when the pull starts.
        stub.delay("GET results", 300)
        list.scrollToPosition(10)
        idle()
        // Pulled while page 2 is on its way: its late answer must not join the new list.
        pullToRefresh(activity.findViewById(R.id.refresh))
        // The check is >= 11 rather than == 11: if the late page 2 were appended, the count would
        // go past 11, and the assert after the sleep catches that.
        waitUntil("refreshed") { adapter.itemCount >= 11 }
        // 700 ms covers the 300 ms delay on both the page 2 request and the refresh request, so
        // any late answer has been delivered before the final count.
        Thread.sleep(700)
        idle()
        assertEquals(11, adapter.itemCount)
        // Ten distinct result models: a duplicated or appended row from the stale page 2 would
        // change this count.
        assertEquals(10, adapter.views.mapNotNull { it.data as? ResultsModel }.distinct().size)
        // The footer is back at index 10, so the refreshed list still offers page 2.
        assertEquals(ViewHolderModel.LOADER, adapter.getItemViewType(10))
    }

    @Test
    fun resultsOpenedAgainKeepTheirRowsAndPageOnScroll() {
        val activity = launch()
        fun adapter() = activity.findViewById<RecyclerView>(R.id.results_list).adapter as ResultsAdapter
        waitUntil("first page") { adapter().itemCount == 11 }
        // Leaves the Results tab, so that coming back has to rebuild the fragment's view.
        activity.selectTab(R.id.navigation_login)
        waitUntil("login") { activity.currentFragment() is LoginFragment }
        activity.selectTab(R.id.navigation_results)
        // The wait needs the view rebuilt and still 11 items, meaning the first page and its
        // footer were kept rather than reloaded from scratch.
        waitUntil("kept rows") { activity.currentFragment()?.view != null && adapter().itemCount == 11 }
        activity.findViewById<RecyclerView>(R.id.results_list).scrollToPosition(10)
        waitUntil("second page") { adapter().itemCount == 12 && adapter().views.none { it.type == ViewHolderModel.LOADER } }
        // Twelve distinct data items show that page 2, loaded after coming back, added the two
        // missing results without repeating page 1.
        assertEquals(12, adapter().views.map { it.data }.distinct().size)
    }
}
