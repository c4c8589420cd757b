/*
 * Exercises each way of searching Find a Pro, and each test opens the screen from its internal
 * link against one API server shared by the class. openTab launches the screen and selects the
 * agents, brokers or affiliates tab by position. Each test then taps through to a search or filter
 * and waits for a result name to appear in the visible text. Several tests also check that a name
 * which must not match is absent, and they check only after the expected match has shown, so an
 * empty screen cannot pass. The nearby test first grants location permissions and declines the
 * location settings request that the search starts.
 */
package com.melrerex.ui.findapro

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.melrerex.ProcessStartRunner
import com.melrerex.androidapp.R
import com.melrerex.ui.base.LocationSettingsRequestActivity
import com.melrerex.ui.dashboard.DashboardActivity
import com.melrerex.ui.dashboard.FromTheStart
import com.melrerex.ui.findapro.affiliates.AffiliatesFiltersFragment
import com.melrerex.ui.findapro.nearby.NearbyFragment
import com.melrerex.ui.findapro.results.FindAProResultsFragment
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.melrerex.ui.details.broker.BrokerDetailsFragment

/** Job 11, Find a Pro from its link: agents by name, brokers by name, affiliates by category, agents near the user. */
@RunWith(ProcessStartRunner::class)
class FindAProJobTest {
    /**
     * The server starts once before the first test and stops after the last, so every test reads
     * the same data.
     */
    companion object {
        @BeforeClass @JvmStatic fun start() = FromTheStart.startApiStandIn()
        @AfterClass @JvmStatic fun stop() = FromTheStart.stopApiStandIn()
    }

    @Test
    fun agentFoundByName() {
        val activity = FromTheStart.launch("har-internal://find_a_pro")
        FromTheStart.tap(activity.getString(R.string.searchAgents))
        FromTheStart.idle { activity.findViewById<EditText>(R.id.addressText) != null }
        // Typing into addressText runs the agent search, and the wait passes once any visible text
        // contains the query.
        FromTheStart.type(activity.findViewById(R.id.addressText), "Reyes")
        FromTheStart.idle { FromTheStart.texts(activity).any { "Reyes" in it } }
    }

    @Test
    fun brokerFoundByName() {
        val activity = openTab(1)
        // The brokers tab's contentFrame opens the search field; the wait uses isShown because the
        // field can exist before it and its parents are visible.
        FromTheStart.tap(FromTheStart.shown(activity).first { it is FindAProBrokersFragment }.requireView().findViewById<View>(R.id.contentFrame))
        FromTheStart.idle { activity.findViewById<EditText>(R.id.addressText)?.isShown == true }
        FromTheStart.type(activity.findViewById(R.id.addressText), "Lone")
        FromTheStart.idle { "Lone Star Homes" in FromTheStart.texts(activity) }
        // Checked only after the match appears, so the other broker's absence reflects the
        // filtered results rather than a screen still loading.
        assertFalse("Bayou City Realty" in FromTheStart.texts(activity))
    }

    @Test
    fun affiliatesOfACategory() {
        val activity = openTab(2)
        val tab = FromTheStart.shown(activity).first { it is AffiliatesTabFragment }.requireView()
        // Waits until the list holds three rows, so the category row exists before it is tapped.
        FromTheStart.idle { (tab.findViewById<RecyclerView>(R.id.recyclerView).adapter?.itemCount ?: 0) == 3 }
        FromTheStart.tap("1 TITLE")
        FromTheStart.idle { FromTheStart.shown(activity).any { it is FindAProResultsFragment && it.isResumed } }
        FromTheStart.idle { "Harbor Title Co." in FromTheStart.texts(activity) }
        // Checked only after the title company appears, so the missing inspector shows that the
        // results were filtered by category.
        assertFalse("Sure Home Inspections" in FromTheStart.texts(activity))
        // the affiliate's profile
        FromTheStart.tap("Harbor Title Co.")
        FromTheStart.idle { FromTheStart.shown(activity).any { it is BrokerDetailsFragment && it.isResumed } }
        // The street text shows that the profile loaded the affiliate's details and not only its
        // name.
        FromTheStart.idle { FromTheStart.texts(activity).any { "20 Main Street" in it } }
    }

    @Test
    fun affiliatesFiltersListTheCategories() {
        val activity = openTab(2)
        FromTheStart.tap(activity.getString(R.string.affiliate_filters))
        FromTheStart.idle { FromTheStart.shown(activity).any { it is AffiliatesFiltersFragment && it.isResumed } }
        val filters = FromTheStart.shown(activity).first { it is AffiliatesFiltersFragment }.requireView()
        // Waits for all three filter rows before one is chosen by its label.
        FromTheStart.idle { (filters.findViewById<RecyclerView>(R.id.list).adapter?.itemCount ?: 0) == 3 }
        FromTheStart.tap("Title")
        // The footer button applies the chosen category and opens the results.
        FromTheStart.tap(filters.findViewById<View>(R.id.footerButton))
        FromTheStart.idle { FromTheStart.shown(activity).any { it is FindAProResultsFragment && it.isResumed } }
        FromTheStart.idle { "Harbor Title Co." in FromTheStart.texts(activity) }
    }

    @Test
    fun agentsNearTheUser() {
        FromTheStart.signIn()
        // Both location permissions are granted on the shadow application before the tab opens, so
        // the search starts with permission already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION)
        val activity = openTab(0)
        FromTheStart.tap(FromTheStart.shown(activity).first { it is AgentsTabFragment }.requireView().findViewById<View>(R.id.locationSearch))
        // location stays off: the last known place, the middle of the user's home zip
        var request: Intent? = null
        FromTheStart.idle {
            // nextStartedActivityForResult removes each intent it returns, so intents for other
            // screens are dropped while the test waits for the settings request.
            request = shadowOf(activity).nextStartedActivityForResult?.intent
                ?.takeIf { it.component?.className == LocationSettingsRequestActivity::class.java.name }
            request != null
        }
        // receiveResult hands RESULT_CANCELED back to the activity for the captured request, as if
        // the user had declined the settings prompt.
        shadowOf(activity).receiveResult(request, Activity.RESULT_CANCELED, null)
        FromTheStart.idle { FromTheStart.shown(activity).any { it is NearbyFragment && it.isResumed } }
        FromTheStart.idle { FromTheStart.texts(activity).any { "Ana Reyes" in it } }
        // Checked after a nearby agent has appeared, so the other agent's absence reflects the
        // distance filter.
        assertTrue(FromTheStart.texts(activity).none { "Ben Okafor" in it })
    }

    @Test
    fun agentsOfADesignation() {
        val activity = openTab(0)
        FromTheStart.tap(FromTheStart.shown(activity).first { it is AgentsTabFragment }.requireView().findViewById<View>(R.id.firstPanel))
        FromTheStart.tap("Accredited Buyer's Representative")
        FromTheStart.idle { FromTheStart.shown(activity).any { it is FindAProResultsFragment && it.isResumed } }
        FromTheStart.idle { FromTheStart.texts(activity).any { "Ana Reyes" in it } }
    }

    @Test
    fun agentsOfACulture() {
        val activity = openTab(0)
        FromTheStart.tap(activity.getString(R.string.cultures))
        // each culture with the count of its agents
        FromTheStart.idle { "1 agents" in FromTheStart.texts(activity) }
        FromTheStart.picture(activity.window.decorView, "find-a-pro-cultures")
        FromTheStart.tap("Hispanic")
        FromTheStart.idle { FromTheStart.shown(activity).any { it is FindAProResultsFragment && it.isResumed } }
        FromTheStart.idle { FromTheStart.texts(activity).any { "Ana Reyes" in it } }
        assertTrue(FromTheStart.texts(activity).none { "Ben Okafor" in it || "Carla Nguyen" in it })
    }

    @Test
    fun agentsOfALanguageFromTheForm() {
        val activity = openTab(0)
        FromTheStart.tap(activity.getString(R.string.find_an_agent))
        FromTheStart.tap(activity.getString(R.string.languages))
        FromTheStart.tap("Spanish")
        // Done is reached through the More options overflow, so it is tapped after the overflow
        // opens.
        FromTheStart.tap("More options")
        FromTheStart.tap(activity.getString(R.string.done))
        // back on the form once the list has left
        FromTheStart.idle { activity.getString(R.string.las7_filter_languages) !in FromTheStart.texts(activity) }
        FromTheStart.tap(activity.getString(R.string.search))
        FromTheStart.idle { FromTheStart.shown(activity).any { it is FindAProResultsFragment && it.isResumed } }
        FromTheStart.idle { FromTheStart.texts(activity).any { "Carla Nguyen" in it } }
        FromTheStart.picture(activity.window.decorView, "find-a-pro-spanish")
        assertTrue(FromTheStart.texts(activity).none { "Ben Okafor" in it })
    }

    /** Find a Pro from its link, on the tab at [position] (agents, brokers, affiliates). */
    private fun openTab(position: Int): DashboardActivity {
        val activity = FromTheStart.launch("har-internal://find_a_pro")
        FromTheStart.idle { activity.findViewById<TabLayout>(R.id.tabLayout) != null }
        // getTabAt returns null for a position past the last tab, and the !! turns that into a
        // failure.
        FromTheStart.tap(activity.findViewById<TabLayout>(R.id.tabLayout).getTabAt(position)!!.view)
        return activity
    }

    @Test
    fun aBrokerFoundByNameOpensItsProfile() {
        val activity = openTab(1)
        FromTheStart.tap(FromTheStart.shown(activity).first { it is FindAProBrokersFragment }.requireView().findViewById<View>(R.id.contentFrame))
        FromTheStart.idle { activity.findViewById<EditText>(R.id.addressText)?.isShown == true }
        FromTheStart.type(activity.findViewById(R.id.addressText), "Bayou")
        FromTheStart.tap("Bayou City Realty")

        FromTheStart.idle { FromTheStart.shown(activity).any { it is BrokerDetailsFragment && it.isResumed } }
        FromTheStart.idle { FromTheStart.texts(activity).any { "10 Main Street" in it } }
        // its description under the header
        FromTheStart.idle { "A downtown brokerage." in FromTheStart.texts(activity) }
        // and its office's listings
        FromTheStart.scrollTo(activity, "1200 Maple Street")
        // This street must be absent, so the list holds this office's listings only.
        assertFalse(FromTheStart.texts(activity).any { "Pecan Lane" in it })
    }
}
