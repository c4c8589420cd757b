/*
 * Launches as a guest, opens Explore and gathers the texts of its rows. It checks that all eight
 * card titles, by their string resources, appear and that the sell your home card does not.
 */
package com.melrerex.ui.dashboard.explore

import com.melrerex.ProcessStartRunner
import com.melrerex.ui.dashboard.FromTheStart
import com.melrerex.androidapp.R
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/** Job 16: from the launcher, the Explore tab lists its cards; a guest gets no "sell your home" card. */
@RunWith(ProcessStartRunner::class)
class ExploreHubTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = FromTheStart.startApiStandIn()
        @AfterClass @JvmStatic fun stop() = FromTheStart.stopApiStandIn()
    }

    @Test
    fun exploreTabShowsItsCards() {
        val activity = FromTheStart.launch()
        FromTheStart.openExplore(activity)
        // flatMap pulls every text of each row, so a title counts wherever it sits in its row.
        val shown = FromTheStart.exploreRows(activity).flatMap { FromTheStart.texts(it) }.toList()
        val cards = listOf(
            R.string.explore_home_values, R.string.explore_schools, R.string.explore_find_a_pro, R.string.explore_neighborhoods,
            R.string.explore_high_rises, R.string.explore_har_apps, R.string.explore_apartments, R.string.explore_mortgage_center,
        )
        // The shown texts are the failure message when a title is missing.
        assertTrue(shown.toString(), shown.containsAll(cards.map(activity::getString)))
        assertFalse(shown.contains(activity.getString(R.string.explore_sell_your_home)))
    }
}
