/*
 * Opens Home Values from the Explore card and checks that typing part of a street name into its
 * query field lists a matching home. The test waits for the field to exist before typing, and
 * passes once some visible text starts with the full address.
 */
package com.melrerex.ui.homevalues

import android.widget.EditText
import com.melrerex.ProcessStartRunner
import com.melrerex.androidapp.R
import com.melrerex.ui.dashboard.FromTheStart
import com.melrerex.ui.dashboard.explore.ExploreSteps
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/** Job 21: Explore > Home Values, an address typed in the search lists the homes there. */
@RunWith(ProcessStartRunner::class)
class HomeValuesJobTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = FromTheStart.startApiStandIn()
        @AfterClass @JvmStatic fun stop() = FromTheStart.stopApiStandIn()
    }

    @Test
    fun addressSearchListsHomes() {
        val activity = FromTheStart.launch()
        ExploreSteps.openCard(activity, R.string.explore_home_values)
        FromTheStart.idle { activity.findViewById<EditText>(R.id.queryEditText) != null }
        FromTheStart.type(activity.findViewById<EditText>(R.id.queryEditText), "Maple")
        FromTheStart.idle { FromTheStart.texts(activity).any { it.startsWith("1200 Maple Street") } }
    }
}
