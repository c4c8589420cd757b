/*
 * Save outcomes for the dialog: idle, success with the saved search, or failure with its
 * throwable.
 */
package com.melrerex.ui.saved_search

import com.melrerex.API.models.SavedSearch

sealed class SaveSearchEvent {
    object Idle : SaveSearchEvent()
    data class OnSuccess(val savedSearch: SavedSearch) : SaveSearchEvent()
    data class ShowSavingFailedToast(val throwable: Throwable) : SaveSearchEvent()
}
