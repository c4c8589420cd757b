package com.melrerex.ui.dashboard

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.melrerex.ProcessStartRunner
import com.melrerex.androidapp.R
import com.melrerex.stubs.ApiStandIn
import com.melrerex.ui.dashboard.favorites.FavoritesFragment
import com.melrerex.ui.dashboard.search.SearchFragment
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The program's start: the launcher opens the dashboard on the Search tab, and the bottom bar switches tabs. */
@RunWith(ProcessStartRunner::class)
class DashboardStartTest {

    companion object {
        private val standIn = ApiStandIn()

        @BeforeClass
        @JvmStatic
        fun startStandIn() {
            standIn.start(0)
            System.setProperty("api.host", standIn.url())
        }

        @AfterClass
        @JvmStatic
        fun stopStandIn() {
            standIn.stop()
            System.clearProperty("api.host")
        }
    }

    private fun FragmentManager.allFragments(): List<Fragment> =
        fragments.flatMap { listOf(it) + it.childFragmentManager.allFragments() }

    @Test
    fun launcherOpensTheSearchTabAndTheBottomBarSwitchesToFavorites() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(DashboardActivity::class.java, launch).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val fragments = { activity.supportFragmentManager.allFragments() }
        assertTrue(fragments().any { it is SearchFragment && it.isVisible })

        activity.findViewById<View>(R.id.profileButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(fragments().any { it is FavoritesFragment && it.isVisible })
        assertTrue(fragments().none { it is SearchFragment && it.isVisible })
    }
}
