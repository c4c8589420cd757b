package com.melrerex.ui.saved_search

import androidx.annotation.StringRes

/**
 * Screen outcomes sent once each; the failure cases carry the Throwable so the receiver can report
 * it.
 */
sealed class SavedSearchDetailsEvent {
    object OnBackPressed : SavedSearchDetailsEvent()
    object OnSaved : SavedSearchDetailsEvent()
    object OnUpdated : SavedSearchDetailsEvent()
    object OnDeleted : SavedSearchDetailsEvent()
    data class OnUpdateFailed(val error: Throwable) : SavedSearchDetailsEvent()
    data class OnDeleteFailed(val error: Throwable) : SavedSearchDetailsEvent()
    data class OnFinish(val newName: String) : SavedSearchDetailsEvent()
    data class ShowErrorToast(val error: Throwable, @StringRes val defaultMessageResId: Int) :
        SavedSearchDetailsEvent()
}
