package com.melrerex.ui.multiselect.compare

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.melrerex.ui.multiselect.MultiSelectListing

// Builds the compare view model from the listings passed in the fragment arguments
class CompareViewModelFactory(
    private val f: MultiSelectCompareFragment,
) : AbstractSavedStateViewModelFactory(f, null) {
    /**
     * Runs when the view model is first needed, reading listings from the arguments set in create.
     */
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        // Missing arguments throw; a missing list under "SELECTED_LISTINGS" gives an empty comparison.
        val listings = f.requireArguments().getParcelableArrayList<MultiSelectListing>("SELECTED_LISTINGS").orEmpty()
        @Suppress("UNCHECKED_CAST")
        return MultiSelectCompareViewModel(handle, listings.toList()) as T
    }
}
