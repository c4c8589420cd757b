package com.melrerex.ui.dashboard

import android.widget.TextView
import com.melrerex.ProcessStartRunner
import com.melrerex.androidapp.R
import com.melrerex.ui.dashboard.favorites.FavoritesFragment
import com.melrerex.ui.dashboard.search.SearchFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/** The program's start: the launcher opens the dashboard on the Search tab, and the bottom bar switches tabs. */
@RunWith(ProcessStartRunner::class)
class DashboardStartTest {

    companion object {
        @BeforeClass @JvmStatic fun start() = FromTheStart.startApiStandIn()
        @AfterClass @JvmStatic fun stop() = FromTheStart.stopApiStandIn()
    }

    @Test
    fun launcherOpensTheSearchTabAndTheBottomBarSwitchesToFavorites() {
        val activity = FromTheStart.launch()
        assertTrue(FromTheStart.shown(activity).any { it is SearchFragment && it.isVisible })
        // each tab's label reads whole, on one line of the bar
        listOf("Search", "Favorites", "Notifications", "Explore", "Account").forEach { assertEquals(1, (FromTheStart.labelled(it) as TextView).lineCount) }

        FromTheStart.selectTab(activity, R.id.profileButton)

        assertTrue(FromTheStart.shown(activity).any { it is FavoritesFragment && it.isVisible })
        assertTrue(FromTheStart.shown(activity).none { it is SearchFragment && it.isVisible })
    }
}
