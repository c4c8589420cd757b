/*
 * Builds SavedSearchViewModel from the saved-search id in the fragment's arguments.
 * requireArguments means the fragment must have been created with arguments.
 */
package com.melrerex.ui.saved_search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class SavedSearchViewModelFactory(
    private val fragment: ManageSavedSearchesBottomSheetDialogFragment
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return SavedSearchViewModel(
            fragment.requireArguments().getString("SAVED_SEARCH_ID")
        ) as T
    }
}
