/*
 * List screen state: loading, adapter items to show, or the error that occurred.
 */
package com.melrerex.ui.saved_search

sealed class SavedSearchesUiState {
    object Loading : SavedSearchesUiState()
    data class Content(val items: List<ManageSavedSearchesAdapterItem>) : SavedSearchesUiState()
    data class Error(val error: Throwable) : SavedSearchesUiState()
}
