package com.melrerex.ui.multiselect

import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.melrerex.ProcessStartRunner
import com.melrerex.androidapp.R
import com.melrerex.ui.dashboard.FromTheStart
import com.melrerex.ui.dashboard.FromTheStart.idle
import com.melrerex.ui.dashboard.FromTheStart.launch
import com.melrerex.ui.dashboard.search.quick_search.QuickSearchFragment
import com.melrerex.ui.dashboard.search.screen
import com.melrerex.ui.dashboard.search.tap
import com.melrerex.ui.dashboard.search.texts
import com.melrerex.ui.multiselect.compare.MultiSelectCompareFragment
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/** Job: select listings and compare them. */
@RunWith(ProcessStartRunner::class)
class MultiSelectJobTest {

    companion object {
        @BeforeClass @JvmStatic fun start() = FromTheStart.startApiStandIn()
        @AfterClass @JvmStatic fun stop() = FromTheStart.stopApiStandIn()
    }


    @Test
    fun twoSelectedListingsAreCompared() {
        val activity = launch()
        activity.findViewById<android.view.View>(R.id.quickSearchButton).performClick()
        // The quick search's first suggestion selects several listings.
        idle { (activity.screen<QuickSearchFragment>()?.findViewById<RecyclerView>(R.id.recyclerView)?.childCount ?: 0) > 0 }
        activity.screen<QuickSearchFragment>()!!.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0).performClick()
        idle { activity.screen<MultiSelectFragment>() != null }

        activity.screen<MultiSelectFragment>()!!.findViewById<EditText>(R.id.queryEditText).setText("Street")
        idle { activity.screen<MultiSelectFragment>()!!.texts().containsAll(listOf("1200 Maple Street", "2300 Travis Street #1204")) }
        activity.screen<MultiSelectFragment>()!!.tap("1200 Maple Street")
        activity.screen<MultiSelectFragment>()!!.tap("2300 Travis Street #1204")
        activity.screen<MultiSelectFragment>()!!.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_done, 0)
        idle { activity.screen<MultiSelectOptionsFragment>()?.texts()?.contains("Compare listings") == true }
        activity.screen<MultiSelectOptionsFragment>()!!.tap("Compare listings")

        idle {
            activity.screen<MultiSelectCompareFragment>()?.texts()?.joinToString()
                ?.let { "1200 Maple Street" in it && "2300 Travis Street #1204" in it } == true
        }
    }
}
