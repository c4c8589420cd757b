package com.melrerex.ui.dashboard.search.filters

import android.view.View
import com.melrerex.ui.dashboard.DashboardActivity
import android.widget.TextView
import com.melrerex.ProcessStartRunner
import com.melrerex.androidapp.R
import com.melrerex.ui.dashboard.FromTheStart
import com.melrerex.ui.dashboard.FromTheStart.idle
import com.melrerex.ui.dashboard.FromTheStart.launch
import com.melrerex.ui.dashboard.FromTheStart.shown
import com.melrerex.ui.dashboard.search.more_actions.MoreActionsSoldFragment
import com.melrerex.ui.dashboard.search.more_actions.MoreActionsSettingsFragment
import com.melrerex.helpers.MapHelper
import com.google.android.gms.maps.GoogleMap
import com.melrerex.data.filters.FilterController
import com.melrerex.data.filters.ListingStatusFilter
import com.melrerex.data.filters.SearchCriterion
import com.melrerex.data.filters.SearchFilter
import androidx.lifecycle.ViewModelProvider
import com.melrerex.ui.dashboard.search.SearchListFragment
import com.melrerex.ui.dashboard.search.history.SearchHistoryFragment
import com.melrerex.ui.dashboard.search.overflow
import com.melrerex.ui.dashboard.search.quickSearch
import com.melrerex.ui.dashboard.search.screen
import com.melrerex.ui.dashboard.search.scrollTo
import com.melrerex.ui.dashboard.search.tap
import com.melrerex.ui.dashboard.search.texts
import com.melrerex.ui.dashboard.search.all
import com.melrerex.ui.dashboard.search.filters.forms.SingleChoiceFilterDialog
import com.melrerex.ui.dashboard.search.filters.forms.StatusFilterBottomSheetFragment
import com.melrerex.ui.overflowmenu.OverflowMenuFragment
import com.google.android.material.button.MaterialButton
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import java.io.File

/** Job: set a filter on the Search tab and see the results change (from the filters the app holds, seeded or synced). */
@RunWith(ProcessStartRunner::class)
class FiltersJobTest {

    companion object {
        @BeforeClass @JvmStatic fun start() = FromTheStart.startApiStandIn()
        @AfterClass @JvmStatic fun stop() = FromTheStart.stopApiStandIn()
    }


    @Test
    fun forRentShowsTheZipsRentals() {
        val activity = launch()
        activity.quickSearch("77479")
        activity.overflow(R.string.search_menu_map)
        // Zip 77479 holds one listing, for rent: the tab's first search (for sale) does not show it.
        idle { activity.screen<SearchListFragment>() != null }
        assertFalse(activity.screen<SearchListFragment>()!!.texts().contains("77 Cedar Court"))

        FromTheStart.tap(activity.getString(R.string.filters))
        searchTypeRow(activity).tap("For Rent")
        FromTheStart.tap(activity.screen<FiltersFragment>()!!.findViewById<View>(R.id.searchButton))

        idle { activity.screen<SearchListFragment>()?.texts()?.contains("77 Cedar Court") == true }
    }

    @Test
    fun theFiltersTurnedWithTheDeviceStillRunTheirSearch() {
        val activity = launch()
        activity.quickSearch("77479")
        activity.overflow(R.string.search_menu_map)
        idle { activity.screen<SearchListFragment>() != null }
        FromTheStart.tap(activity.getString(R.string.filters))
        searchTypeRow(activity)

        val turned = FromTheStart.recreate()
        searchTypeRow(turned).tap("For Rent")
        FromTheStart.tap(turned.screen<FiltersFragment>()!!.findViewById<View>(R.id.searchButton))

        idle { turned.screen<SearchListFragment>()?.texts()?.contains("77 Cedar Court") == true }
    }

    @Test
    fun filtersMenuOpensTheSearchHistory() {
        val activity = launch()
        activity.quickSearch("77479")
        FromTheStart.tap(activity.getString(R.string.filters))
        idle { activity.screen<FiltersFragment>()?.texts()?.isNotEmpty() == true }
        FromTheStart.closeTooltips() // the filters' help, shown on their first opening

        FromTheStart.tap("Filters menu overflow")
        val history = activity.getString(R.string.search_menu_search_history)
        idle { activity.screen<OverflowMenuFragment>()?.texts()?.contains(history) == true }
        activity.screen<OverflowMenuFragment>()!!.tap(history)

        idle { activity.screen<SearchHistoryFragment>()?.texts()?.contains("77479") == true }
    }

    @Test
    fun resetFiltersBringsBackTheDefaultSearchType() {
        val activity = launch()
        activity.quickSearch("77479")
        FromTheStart.tap(activity.getString(R.string.filters))
        searchTypeRow(activity).tap("For Rent")
        idle { searchType(activity.screen<FiltersFragment>()!!) == "For Rent" }

        FromTheStart.tap("Filters menu overflow")
        val reset = activity.getString(R.string.search_menu_reset_filters_confirmation)
        idle { activity.screen<OverflowMenuFragment>()?.texts()?.contains(reset) == true }
        activity.screen<OverflowMenuFragment>()!!.tap(reset)

        idle { searchType(activity.screen<FiltersFragment>()!!.scrollTo("For Sale")) == "For Sale" }
    }

    @Test
    fun aMinimumPriceLeavesTheCheaperHomesOut() {
        // the homes for sale in the map's area (its link): five, 1200 Maple Street ($425,000) among them
        val activity = filtersOfTheMapArea()

        // the Price row's minimum, from the choices the filters hold
        var row: View? = activity.screen<FiltersFragment>()!!.scrollTo("Price").all().first { (it as? TextView)?.text == "Price" }
        while (row!!.findViewById<View>(R.id.first_selection) == null) row = row.parent as View
        FromTheStart.tap(row.findViewById<View>(R.id.first_selection))
        idle { activity.screen<SingleChoiceFilterDialog>()?.texts()?.contains("$500,000") == true }
        activity.screen<SingleChoiceFilterDialog>()!!.tap("$500,000")
        FromTheStart.tap(activity.screen<SingleChoiceFilterDialog>()!!.findViewById<View>(R.id.overlayImage))
        idle()
        FromTheStart.tap(activity.screen<FiltersFragment>()!!.findViewById<View>(R.id.searchButton))

        // the two at $500,000 or more
        idle { "2 Results count" in FromTheStart.texts(activity) && activity.screen<SearchListFragment>()?.scrollTo("48 Oak Hollow Drive")?.texts()?.contains("48 Oak Hollow Drive") == true }
    }

    @Test
    fun theFiltersOpenWithWhatTheStartSyncedFromTheServer() {
        val activity = launch()
        // The device's network comes up (Robolectric's starts without it): the filters' sync the start enqueued runs
        FromTheStart.networkComesUp(activity)
        val seed = activity.assets.open("filters_v1_all.json").bufferedReader().use { it.readText() }
        idle { File(activity.filesDir, "filters_v1_all.json").readText() != seed }

        FromTheStart.finish()
        val next = launch()
        next.overflow(R.string.search_menu_map)
        FromTheStart.tap(next.getString(R.string.filters))
        idle { next.screen<FiltersFragment>()?.texts()?.contains("MLS Area") == true }
    }

    @Test
    fun theSoldOptionsClosedGiveTheFiltersBackTheirListener() {
        val activity = launch()
        activity.quickSearch("77479")
        FromTheStart.tap(activity.getString(R.string.filters))
        searchTypeRow(activity)
        val filters = activity.shown<FiltersFragment>()!!
        val controller = filtersController(ViewModelProvider(filters.requireParentFragment())[FiltersViewModel::class.java])
        val filtersListener = controller.getOnFiltersChanged()
        // the status sheet's Sold options open the more actions screen; back closes it, twice
        repeat(2) {
            filters.onBackPressedFromFilters()
            idle { activity.screen<MoreActionsSoldFragment>() != null }
            FromTheStart.pressBack()
            idle { activity.shown<MoreActionsSoldFragment>() == null }
        }
        assertSame(filtersListener, controller.getOnFiltersChanged())
    }

    @Test
    fun theAvailableStatusRowOpensTheStatusSheet() {
        val activity = launch()
        FromTheStart.tap(activity.getString(R.string.filters))
        idle { activity.screen<FiltersFragment>()?.scrollTo("Available Status")?.texts()?.contains("Available Status") == true }
        FromTheStart.closeTooltips()
        val label = activity.screen<FiltersFragment>()!!.all().first { it is TextView && it.text == "Available Status" }
        FromTheStart.tap((label.parent as View).findViewById<View>(R.id.overlayOne))
        idle { activity.shown<StatusFilterBottomSheetFragment>()?.view?.isShown == true }
    }

    @Test
    fun aMapTypeChosenInTheMoreActionsSettingsIsTheOneTheMapsRead() {
        val activity = launch()
        activity.quickSearch("77479")
        FromTheStart.tap(activity.getString(R.string.filters))
        searchTypeRow(activity)
        activity.shown<FiltersFragment>()!!.onBackPressedFromFilters()
        idle { activity.screen<MoreActionsSoldFragment>() != null }
        FromTheStart.tap(activity.getString(R.string.more_actions_settings))
        idle { activity.shown<MoreActionsSettingsFragment>() != null }
        FromTheStart.tap(activity.shown<MoreActionsSettingsFragment>()!!.requireView().findViewById<View>(R.id.show_more_more))
        idle { MapHelper.getSavedMapZoom(activity) == GoogleMap.MAP_TYPE_HYBRID }
    }

    @Test
    fun aSoldPeriodTappedInTheStatusOptionsIsTheFiltersPeriod() {
        val activity = launch()
        activity.quickSearch("77479")
        FromTheStart.tap(activity.getString(R.string.filters))
        searchTypeRow(activity)
        val filters = activity.shown<FiltersFragment>()!!
        val viewModel = ViewModelProvider(filters.requireParentFragment())[FiltersViewModel::class.java]
        val controller = filtersController(viewModel)
        viewModel.toggleListingStatus(ListingStatusFilter.Sold)
        // the status options sheet over the filters (their container holds its view model): its sold period shows with Sold chosen
        StatusOptionsBottomSheetDialogFragment().show(filters.childFragmentManager, null)
        idle { activity.screen<StatusOptionsBottomSheetDialogFragment>()?.texts()?.contains("Twelve months") == true }
        activity.screen<StatusOptionsBottomSheetDialogFragment>()!!.tap("Twelve months")

        val period = controller.getFilterValues()[SearchCriterion.SoldPeriod] as SearchFilter.SingleChoice
        assertEquals(1, period.selectedIndex)
    }

    /** The filters of the search list of the map's area (its link): the five homes for sale there shown first. */
    private fun filtersOfTheMapArea(): DashboardActivity {
        val activity = launch("https://www.homes.example/mapsearch/11/-95.9/29.5/-95.3/29.9")
        activity.overflow(R.string.search_menu_map)
        idle { "5 Results count" in FromTheStart.texts(activity) }
        FromTheStart.tap(activity.getString(R.string.filters))
        searchTypeRow(activity)
        return activity
    }

    /** The filter controller that the filters' view model publishes to. */
    private fun filtersController(viewModel: FiltersViewModel) =
        FiltersViewModel::class.java.getDeclaredField("filtersController").apply { isAccessible = true }.get(viewModel) as FilterController

    /**
     * The filters screen scrolled to its search type row, once its rows have come: the screen's own labels and
     * buttons show (with no text) before them.
     */
    private fun searchTypeRow(activity: DashboardActivity): View {
        idle { activity.screen<FiltersFragment>()?.scrollTo("For Rent")?.texts()?.contains("For Rent") == true }
        FromTheStart.closeTooltips() // the filters' help, shown on their first opening
        return activity.screen<FiltersFragment>()!!
    }

    /** The search type the filters screen shows as chosen: its toggle is the filled one, the other outlined. */
    private fun searchType(screen: View): String? = screen.all().filterIsInstance<MaterialButton>()
        .firstOrNull { (it.text == "For Sale" || it.text == "For Rent") && it.strokeWidth == 0 }?.text?.toString()

    @Test
    fun aPropertyTypeChosenInTheFiltersLeavesTheOtherTypesOut() {
        // the homes for sale in the map's area (its link): five, the condominium 2300 Travis Street #1204 among them
        val activity = filtersOfTheMapArea()
        activity.screen<FiltersFragment>()!!.scrollTo("Single Family")
        fun option() = activity.screen<FiltersFragment>()!!.all().first { (it as? TextView)?.text == "Single Family" }.parent as View
        // The option grid takes room on the screen, so the option can be tapped.
        assertTrue(option().height > 0)
        activity.screen<FiltersFragment>()!!.tap("Single Family")

        // The tapped option shows its check.
        idle { option().findViewById<View>(R.id.avatar_icon).isShown }
        FromTheStart.tap(activity.screen<FiltersFragment>()!!.findViewById<View>(R.id.searchButton))

        // the four single-family homes
        idle { "4 Results count" in FromTheStart.texts(activity) && activity.screen<SearchListFragment>()?.scrollTo("1200 Maple Street")?.texts()?.contains("1200 Maple Street") == true }
        assertFalse("2300 Travis Street #1204" in FromTheStart.texts(activity))
    }
}
