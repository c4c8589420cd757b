/*
 * Parcelable UI state for the saved searches screen: loading, a failed load carrying its
 * Throwable, or the list of adapter items.
 */
package com.melrerex.ui.saved_search

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class SavedSearchesState : Parcelable {
    @Parcelize
    object Loading : SavedSearchesState()

    @Parcelize
    data class Error(val error: Throwable) : SavedSearchesState()

    @Parcelize
    data class Content(
        val items: List<ManageSavedSearchesAdapterItem>,
    ) : SavedSearchesState()
}
