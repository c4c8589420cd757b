package com.melrerex.ui.saved_search

import androidx.annotation.StringRes

/**
 * One-shot outcomes of the saved search details screen, as SavedSearchDetailsViewModel emits them;
 * Idle marks the last one as handled. The failure cases carry the Throwable so the receiver can
 * show or report it.
 */
sealed class SavedSearchDetailsEvent {
    object Idle : SavedSearchDetailsEvent()

    /** The new name was rejected before any request (shorter than 3 characters). */
    object InvalidName : SavedSearchDetailsEvent()

    data class Renamed(val newName: String) : SavedSearchDetailsEvent()

    /** The saved search was deleted on the server (requestSearchReport succeeded). */
    object ReportSent : SavedSearchDetailsEvent()

    data class ShowErrorToast(val error: Throwable, @StringRes val defaultMessageResId: Int) :
        SavedSearchDetailsEvent()

    data class ShowUpdateFailedToast(val error: Throwable) : SavedSearchDetailsEvent()

    data class ShowReportFailedToast(val error: Throwable) : SavedSearchDetailsEvent()
}
