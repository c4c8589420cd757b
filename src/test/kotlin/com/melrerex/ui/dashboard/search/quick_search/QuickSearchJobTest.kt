package com.melrerex.ui.dashboard.search.quick_search

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.melrerex.ProcessStartRunner
import com.melrerex.androidapp.R
import com.melrerex.ui.dashboard.FromTheStart
import com.melrerex.ui.dashboard.FromTheStart.shown
import com.melrerex.ui.dashboard.search.SearchListFragment
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/** Job: quick search by zip code from the Search tab. */
@RunWith(ProcessStartRunner::class)
class QuickSearchJobTest {

    companion object {
        @BeforeClass @JvmStatic fun start() = FromTheStart.startApiStandIn()
        @AfterClass @JvmStatic fun stop() = FromTheStart.stopApiStandIn()
    }

    @After fun end() = FromTheStart.finish()

    @Test
    fun zipCodeQueryShowsThatZipsListings() {
        val activity = FromTheStart.launch()
        FromTheStart.openSearchList(activity)
        // typed in the quick search opened by the Search tab's search button, and sent from the keyboard
        activity.findViewById<android.view.View>(R.id.quickSearchButton).performClick()
        FromTheStart.idle { activity.shown<QuickSearchFragment>()?.view != null }
        val field = activity.shown<QuickSearchFragment>()!!.requireView().findViewById<EditText>(R.id.queryEditText)
        field.setText("77008")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)

        // Back on the Search tab, the list holds the zip's one listing.
        FromTheStart.idle { activity.shown<SearchListFragment>()?.view?.let(FromTheStart::texts)?.contains("48 Oak Hollow Drive") == true }
        assertFalse(FromTheStart.texts(activity.shown<SearchListFragment>()!!.requireView()).contains("1200 Maple Street"))
    }
}
