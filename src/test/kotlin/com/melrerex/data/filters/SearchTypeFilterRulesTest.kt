package com.melrerex.data.filters

import com.melrerex.API.models.ApiFilter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/** The search type filter's rules: the option chosen becomes the search's for_sale parameter; clearing gives For Sale back. */
class SearchTypeFilterRulesTest {

    // As FiltersRepository builds it from the server's for_sale filter.
    private val searchType = SearchFilter.SingleChoice(
        SearchCriterion.SearchType,
        "Search Type",
        apiFilter = ApiFilter("for_sale", "For sale", null, 0),
        labels = listOf("For Sale", "For Rent"),
        values = listOf("1", "0"),
        firstOptionIsOff = false,
        false,
    )

    @Test
    fun savedSearchsValueChoosesTheOptionAndClearingRestoresForSale() {
        val rent = searchType.withSearchCriteria(emptyList(), mapOf("for_sale" to "0"))
        assertEquals(mapOf("Search Type" to "For Rent"), rent.getDisplayValues())
        assertEquals(mapOf("for_sale" to "0"), rent.getFilterValues())
        // The chosen option is kept by index and read back on the next start.
        assertEquals(rent, searchType.withValues(rent.getSavedValues()))

        assertEquals(mapOf("for_sale" to "1"), rent.reset().getFilterValues())
        // A value the filter does not offer falls back to the default too.
        assertEquals(mapOf("for_sale" to "1"), searchType.withSearchCriteria(emptyList(), mapOf("for_sale" to "2")).getFilterValues())
    }

    @Test
    fun anUncheckedCheckboxIsReadBackUnchecked() {
        val checkbox = SearchFilter.Checkbox(SearchCriterion.NewConstruction, "New Construction", ApiFilter("new_construction", "New construction", null, 0))
        assertFalse(checkbox.withValues(checkbox.getSavedValues()).checked)
    }
}
