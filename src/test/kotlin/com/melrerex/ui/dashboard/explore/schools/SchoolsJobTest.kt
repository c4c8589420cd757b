/*
 * Drives Explore > Schools through six launches: the featured list, a name search submitted by the
 * keyboard's search action, the filter screen by city and by zip, the elementary and high
 * shortcuts, and a school's details sheet leading to the homes it serves. Most paths wait for a
 * resumed SchoolResultFragment and then search that fragment's own view for expected school names.
 * A featured name is asserted absent to show the list was narrowed. openFilters holds the shared
 * steps to reach the filter screen and returns its view for lookups.
 */
package com.melrerex.ui.dashboard.explore.schools

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.AutoCompleteTextView
import androidx.fragment.app.DialogFragment
import com.melrerex.ProcessStartRunner
import com.melrerex.androidapp.R
import com.melrerex.ui.dashboard.DashboardActivity
import com.melrerex.ui.dashboard.FromTheStart
import com.melrerex.ui.dashboard.explore.ExploreSteps
import com.melrerex.ui.dashboard.explore.schools.filter.SchoolFilterFragment
import com.melrerex.ui.dashboard.explore.schools.listings.SchoolNearbyListingsFragment
import com.melrerex.ui.dashboard.explore.schools.result.SchoolResultFragment
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/** Job 17, Explore > Schools: the featured schools, a search by name, the filters' results, and the homes a school serves. */
@RunWith(ProcessStartRunner::class)
class SchoolsJobTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = FromTheStart.startApiStandIn()
        @AfterClass @JvmStatic fun stop() = FromTheStart.stopApiStandIn()
    }

    @Test
    fun featuredSchoolsShown() {
        val activity = FromTheStart.launch()
        ExploreSteps.openCard(activity, R.string.explore_schools)
        FromTheStart.idle { "Wharton Elementary" in FromTheStart.texts(activity) }
    }

    @Test
    fun aNameSearchedListsItsSchools() {
        val activity = FromTheStart.launch()
        ExploreSteps.openCard(activity, R.string.explore_schools)
        // Waits until the search field is actually shown, not just present, before it is looked up
        // and typed into.
        FromTheStart.idle { activity.findViewById<View>(R.id.searchEditText)?.isShown == true }
        val search = activity.findViewById<AutoCompleteTextView>(R.id.searchEditText)
        FromTheStart.type(search, "Lanier")
        // Submits the search by sending the IME search action to the field, as the keyboard's
        // search key would.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)

        FromTheStart.idle { FromTheStart.shown(activity).any { it is SchoolResultFragment && it.isResumed } }
        // Texts are read from this fragment's view, not the whole activity, so texts from other
        // screens in the activity do not count.
        val results = FromTheStart.shown(activity).first { it is SchoolResultFragment }.requireView()
        FromTheStart.idle { "Lanier Middle" in FromTheStart.texts(results) }
        assertFalse("Wharton Elementary" in FromTheStart.texts(results))
        // The empty and error views are for those states only.
        assertFalse(FromTheStart.texts(results).any { it == "No data available" || it == "Generic error message" })
    }

    @Test
    fun filtersByCityListThatCitysSchools() {
        val activity = FromTheStart.launch()
        val filters = openFilters(activity)
        // Both filter inputs share the autoCompleteTextview id, so each is found inside its own
        // card's binding view (cardBinding here, qmFifthBinding for the zip).
        val city = filters.findViewById<View>(R.id.cardBinding).findViewById<AutoCompleteTextView>(R.id.autoCompleteTextview)
        // typed a letter at a time (each letter narrows the cities the next one filters), then the city picked from the list
        FromTheStart.type(city, "K")
        FromTheStart.type(city, "Ka")
        FromTheStart.tap("Katy")
        // The filter's action button applies the choices, and the results fragment is then
        // expected to be resumed.
        FromTheStart.tap(filters.findViewById<View>(R.id.actionButton))

        FromTheStart.idle { FromTheStart.shown(activity).any { it is SchoolResultFragment && it.isResumed } }
        // Presence is checked over the whole activity, but absence only within the results
        // fragment's view.
        FromTheStart.idle { "Cinco Ranch High" in FromTheStart.texts(activity) }
        assertFalse("Wharton Elementary" in FromTheStart.texts(FromTheStart.shown(activity).first { it is SchoolResultFragment }.requireView()))
    }

    @Test
    fun aZipPickedListsThatZipsSchools() {
        val activity = FromTheStart.launch()
        val filters = openFilters(activity)
        // the zip typed in part, then picked from the suggestions (a zip is kept only when picked)
        FromTheStart.type(filters.findViewById<View>(R.id.qmFifthBinding).findViewById<AutoCompleteTextView>(R.id.autoCompleteTextview), "7709")
        FromTheStart.tap("77098")
        FromTheStart.tap(filters.findViewById<View>(R.id.actionButton))

        FromTheStart.idle { FromTheStart.shown(activity).any { it is SchoolResultFragment && it.isResumed } }
        val results = FromTheStart.shown(activity).first { it is SchoolResultFragment }.requireView()
        FromTheStart.idle { "Lanier Middle" in FromTheStart.texts(results) }
        assertFalse("Wharton Elementary" in FromTheStart.texts(results))
    }

    @Test
    fun aSchoolsListingsAreTheHomesItServes() {
        val activity = FromTheStart.launch()
        ExploreSteps.openCard(activity, R.string.explore_schools)
        // The elementary shortcut is tapped straight from the Explore screen, with no search or
        // filter first.
        FromTheStart.tap(activity.getString(R.string.elementary_label))
        FromTheStart.idle { FromTheStart.shown(activity).any { it is SchoolResultFragment && it.isResumed } }
        val results = FromTheStart.shown(activity).first { it is SchoolResultFragment }.requireView()
        FromTheStart.idle { FromTheStart.viewWithText(results, "Wharton Elementary") != null }
        FromTheStart.tap("Wharton Elementary")
        // The sheet counts as open only once its dialog is showing; the primary button is then
        // found in that dialog's window, not among the activity's views.
        FromTheStart.idle { FromTheStart.shown(activity).any { it is SchoolDetailsBottomSheet && (it as DialogFragment).dialog?.isShowing == true } }
        FromTheStart.tap((FromTheStart.shown(activity).first { it is SchoolDetailsBottomSheet } as DialogFragment).requireDialog()
            .findViewById<View>(R.id.primaryButton))

        FromTheStart.idle { FromTheStart.shown(activity).any { it is SchoolNearbyListingsFragment && it.isResumed } }
        // school 1 serves 1200 Maple Street, 48 Oak Hollow Drive and 5 Willow Bend (and two sold homes)
        FromTheStart.idle { FromTheStart.texts(activity).any { it.startsWith("1200 Maple Street") } }
        assertFalse(FromTheStart.texts(activity).any { it.startsWith("2300 Travis Street") })

        // back on the results, the school's sheet does not open again
        FromTheStart.pressBack()
        FromTheStart.idle { FromTheStart.shown(activity).any { it is SchoolResultFragment && it.isResumed } }
        // After Back, no SchoolDetailsBottomSheet may be among the shown fragments at all, whether
        // showing or not.
        assertFalse(FromTheStart.shown(activity).any { it is SchoolDetailsBottomSheet })
    }

    @Test
    fun theHighSchoolsShortcutListsTheHighSchools() {
        val activity = FromTheStart.launch()
        ExploreSteps.openCard(activity, R.string.explore_schools)
        // Same steps as the elementary path, but the high label's results must include a high
        // school and omit the featured elementary one.
        FromTheStart.tap(activity.getString(R.string.high_label))
        FromTheStart.idle { FromTheStart.shown(activity).any { it is SchoolResultFragment && it.isResumed } }
        val results = FromTheStart.shown(activity).first { it is SchoolResultFragment }.requireView()
        FromTheStart.idle { "Cinco Ranch High" in FromTheStart.texts(results) }
        assertFalse("Wharton Elementary" in FromTheStart.texts(results))
    }

    /** Explore > Schools, then its Filter button: the filters' view. */
    private fun openFilters(activity: DashboardActivity): View {
        ExploreSteps.openCard(activity, R.string.explore_schools)
        // The filter button is tapped only once shown; the filter fragment is then awaited until
        // resumed, so that requireView has a view to return.
        FromTheStart.idle { activity.findViewById<View>(R.id.filterButton)?.isShown == true }
        FromTheStart.tap(activity.findViewById<View>(R.id.filterButton))
        FromTheStart.idle { FromTheStart.shown(activity).any { it is SchoolFilterFragment && it.isResumed } }
        // Returns the filter fragment's own view, so callers find the inputs and action button
        // inside it rather than across the activity.
        return FromTheStart.shown(activity).first { it is SchoolFilterFragment }.requireView()
    }
}
