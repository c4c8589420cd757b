/*
 * Checks Explore > High Rises as a user would: open the card, type part of a city, pick the
 * suggested city and wait until a building from that city is listed. The companion's setup and
 * teardown run once around the class.
 */
package com.melrerex.ui.dashboard.explore.high_rises

import android.widget.EditText
import com.melrerex.ProcessStartRunner
import com.melrerex.androidapp.R
import com.melrerex.ui.dashboard.FromTheStart
import com.melrerex.ui.dashboard.explore.ExploreSteps
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/** Job 19: Explore > High Rises, a city picked from the suggestions lists its buildings. */
@RunWith(ProcessStartRunner::class)
class HighRisesJobTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = FromTheStart.startApiStandIn()
        @AfterClass @JvmStatic fun stop() = FromTheStart.stopApiStandIn()
    }

    @Test
    fun cityListsItsHighRises() {
        val activity = FromTheStart.launch()
        ExploreSteps.openCard(activity, R.string.explore_high_rises)
        // The field is looked up only after this wait, because findViewById returns null until the
        // card's screen holds a view with that id.
        FromTheStart.idle { activity.findViewById<EditText>(R.id.queryEditText) != null }
        FromTheStart.type(activity.findViewById<EditText>(R.id.queryEditText), "Hous")
        FromTheStart.tap("Houston")
        FromTheStart.idle { "River Oaks Place" in FromTheStart.texts(activity) }
    }
}
