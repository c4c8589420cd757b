package com.melrerex.ui.dashboard.explore

import android.content.pm.PackageManager
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.melrerex.ProcessStartRunner
import com.melrerex.androidapp.R
import com.melrerex.ui.dashboard.DashboardActivity
import com.melrerex.ui.dashboard.FromTheStart
import com.melrerex.ui.dashboard.explore.apartments.details.ApartmentDetailsFragment
import com.melrerex.ui.dashboard.explore.apartments.search.ApartmentsSearchFragment
import com.melrerex.ui.dashboard.explore.sell_your_home.SellYourHomeSearchFragment
import com.melrerex.ui.nearby_search.places.NearbyPlacesFragment
import com.melrerex.ui.web_view.WebViewFragment
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The Explore tab's jobs 18 (apartments), 22 (sell your home) and 23 (nearby places and schools), each from the launcher. */
@RunWith(ProcessStartRunner::class)
class ExploreJobsTest {

    companion object {
        @BeforeClass @JvmStatic fun start() = FromTheStart.startApiStandIn()
        @AfterClass @JvmStatic fun stop() = FromTheStart.stopApiStandIn()
    }

    @Test
    fun `a management company's communities lead to a community's floor plans`() {
        val activity = FromTheStart.launch()
        openExploreRow(activity, activity.getString(R.string.explore_apartments))
        FromTheStart.idle { FromTheStart.shown(activity).any { it is ApartmentsSearchFragment && it.isResumed } }
        // the communities and companies the search matches are loaded as the page opens
        val opened = System.currentTimeMillis()
        FromTheStart.idle { System.currentTimeMillis() - opened > 1_000 }

        activity.findViewById<EditText>(R.id.searchEdittext).setText("Gulf")
        FromTheStart.idle { "Gulf Living" in FromTheStart.texts(activity) }
        FromTheStart.clickText(activity, "Gulf Living")
        FromTheStart.idle { "Maple Court Apartments" in FromTheStart.texts(activity) }
        FromTheStart.clickText(activity, "Maple Court Apartments")

        FromTheStart.idle { FromTheStart.shown(activity).any { it is ApartmentDetailsFragment } && "Aspen" in FromTheStart.texts(activity) }
    }

    @Test
    fun `a client of an agent picks a home to sell and gets the agent's form for it`() {
        FromTheStart.server("POST", "/contacts/connect/100/5001", 5001)
        FromTheStart.signIn()
        val activity = FromTheStart.launch()
        openExploreRow(activity, activity.getString(R.string.explore_sell_your_home))
        activity.findViewById<View>(R.id.bottomFrame).performClick()
        FromTheStart.idle { FromTheStart.shown(activity).any { it is SellYourHomeSearchFragment && it.isResumed } }

        activity.findViewById<EditText>(R.id.queryEditText).setText("1200 Maple")
        FromTheStart.idle { FromTheStart.texts(activity).any { it.startsWith("1200 Maple Street") } }
        FromTheStart.clickText(activity, FromTheStart.texts(activity).first { it.startsWith("1200 Maple Street") })

        FromTheStart.idle { FromTheStart.shown(activity).any { it is WebViewFragment } }
        val page = (FromTheStart.shown(activity).first { it is WebViewFragment }.requireView() as View).let(::webView)
        FromTheStart.idle { shadowOf(page).lastLoadedUrl != null }
        assertTrue(shadowOf(page).lastLoadedUrl, shadowOf(page).lastLoadedUrl.contains("agent=AG100"))
    }

    @Test
    fun `places around the user are listed once location is refused`() {
        FromTheStart.signIn()
        val activity = FromTheStart.launch()
        openExploreRow(activity, activity.getString(R.string.explore_poi_places))
        refuseLocation(activity)
        FromTheStart.idle { FromTheStart.shown(activity).any { it is NearbyPlacesFragment && it.isResumed } }

        FromTheStart.clickText(activity, activity.getString(R.string.nearby_places_second_tab_title))
        FromTheStart.idle { "Maple Street Coffee" in FromTheStart.texts(activity) }
    }

    @Test
    fun `schools around the user are listed once location is refused`() {
        FromTheStart.signIn()
        val activity = FromTheStart.launch()
        openExploreRow(activity, activity.getString(R.string.explore_poi_schools))
        refuseLocation(activity)

        FromTheStart.idle { "Wharton Elementary" in FromTheStart.texts(activity) }
    }

    /** Opens the Explore tab and clicks the row of its list that shows [text], scrolled into view. */
    private fun openExploreRow(activity: DashboardActivity, text: String) {
        FromTheStart.selectTab(activity, R.id.searchButton)
        val list = activity.findViewById<RecyclerView>(R.id.exploreRecyclerView)
        FromTheStart.idle { (list.adapter?.itemCount ?: 0) > 0 }
        for (position in 0 until list.adapter!!.itemCount) {
            if (text in FromTheStart.texts(activity)) break
            list.scrollToPosition(position)
            FromTheStart.idle()
        }
        FromTheStart.clickText(activity, text)
    }

    /** Answers the app's location permission request with a refusal. */
    private fun refuseLocation(activity: DashboardActivity) {
        FromTheStart.idle { shadowOf(activity).lastRequestedPermission != null }
        val request = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(
            request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED },
        )
        FromTheStart.idle()
    }

    private fun webView(view: View): WebView = view as? WebView
        ?: (view as android.view.ViewGroup).let { group -> (0 until group.childCount).firstNotNullOf { runCatching { webView(group.getChildAt(it)) }.getOrNull() } }
}
