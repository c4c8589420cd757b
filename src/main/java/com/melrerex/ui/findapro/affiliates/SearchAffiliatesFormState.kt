/*
 * A parcelable snapshot of the affiliate search form, with the category selection held as indices
 * into categoriesItems.
 */
package com.melrerex.ui.findapro.affiliates

import android.os.Parcelable
import com.melrerex.nullIfBlank
import com.melrerex.ui.findapro.FindAProFormItem
import com.melrerex.ui.findapro.location.LocationFilter
import kotlinx.parcelize.Parcelize

@Parcelize
data class SearchAffiliatesFormState(
    val locationFilter: LocationFilter = LocationFilter.Null,
    val categoriesItems: List<FindAProFormItem> = emptyList(),
    val categoriesSelection: List<Int> = emptyList()
) : Parcelable {

    // Non-blank names of the selected categories
    fun categoryNames(): List<String> {
        val names = mutableListOf<String>()
        // Sorting makes names follow list order, not click order: selection [2, 0] yields items 0
        // then 2, and blank names are dropped.
        categoriesItems.slice(categoriesSelection.sorted()).forEach {
            val name = it.fullName.nullIfBlank()
            if(name != null) {
                names.add(name)
            }
        }
        return names
    }

    fun hasActiveFilters(): Boolean {
        // True when a location other than Null is set or any category is selected.
        return locationFilter !is LocationFilter.Null || categoriesSelection.isNotEmpty()
    }
}
