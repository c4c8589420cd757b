/*
 * Checks Explore > Neighborhoods in two separate launches. One launch waits for a recommended
 * neighborhood's name on screen. The other picks a name from the search suggestions and checks
 * that the WebViewFragment that opens carries a URL argument on the configured API host.
 */
package com.melrerex.ui.dashboard.explore.neighborhoods

import android.widget.AutoCompleteTextView
import com.melrerex.ProcessStartRunner
import com.melrerex.androidapp.R
import com.melrerex.ui.dashboard.FromTheStart
import com.melrerex.ui.dashboard.explore.ExploreSteps
import com.melrerex.ui.web_view.WebViewFragment
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/** Job 20: Explore > Neighborhoods shows the recommended neighborhoods, and a neighborhood searched by name opens its page. */
@RunWith(ProcessStartRunner::class)
class NeighborhoodsJobTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = FromTheStart.startApiStandIn()
        @AfterClass @JvmStatic fun stop() = FromTheStart.stopApiStandIn()
    }

    @Test
    fun recommendedNeighborhoodsShown() {
        val activity = FromTheStart.launch()
        ExploreSteps.openCard(activity, R.string.explore_neighborhoods)
        FromTheStart.idle { "Montrose" in FromTheStart.texts(activity) }
    }

    @Test
    fun aNeighborhoodSearchedOpensItsPage() {
        val activity = FromTheStart.launch()
        ExploreSteps.openCard(activity, R.string.explore_neighborhoods)
        FromTheStart.idle { activity.findViewById<AutoCompleteTextView>(R.id.queryEditText) != null }
        FromTheStart.type(activity.findViewById<AutoCompleteTextView>(R.id.queryEditText), "Riv")
        FromTheStart.tap("River Oaks")

        FromTheStart.idle { FromTheStart.shown(activity).any { it is WebViewFragment && it.isResumed } }
        // When more than one WebViewFragment is shown, the last one is read.
        val page = FromTheStart.shown(activity).last { it is WebViewFragment }.requireArguments().getString("URL")!!
        // The URL doubles as the failure message, so a failed check prints it; the api.host system
        // property must be set, or the !! throws.
        assertTrue(page, page.startsWith(System.getProperty("api.host")!!) && page.endsWith("/neighborhood/River-Oaks"))
    }
}
