/*
 * Lists the one-off events the search filter screen sends to its UI: showing, hiding or dismissing
 * the filters, launching an intent, opening save or share flows, reporting errors with a fallback
 * message, and prompting for login. Objects carry no data. Data classes carry what the UI needs to
 * act.
 */
package com.melrerex.ui.dashboard.search.filters

import android.content.Intent
import androidx.annotation.StringRes

sealed class SearchFilterEvent {
    object ShowFiltersEvent : SearchFilterEvent()
    object HideFiltersEvent : SearchFilterEvent()
    object DismissEvent : SearchFilterEvent()
    data class StartIntent(val intent: Intent) : SearchFilterEvent()
    data class OpenSaveSearchDialog(val filters: Map<String, String>) : SearchFilterEvent()
    data class OpenShareSearch(val urlString: String) : SearchFilterEvent()
    data class ShowErrorToast(val error: Throwable, @StringRes val defaultMessageResId: Int) : SearchFilterEvent()
    /**
     * Carries whether the search should run once saving completes after login.
     */
    data class ShowLoginDialogForSavedSearch(val runSearchAfterSaving: Boolean) : SearchFilterEvent()
    object ShowSaveSearchPromptEvent : SearchFilterEvent()
    object ShowSearchSavedEvent : SearchFilterEvent()

    object ClearFiltersEvent : SearchFilterEvent()
    /** applyFilters with only default filters set: nothing is saved or closed. */
    object NoFiltersSelectedEvent : SearchFilterEvent()
    /** dismissDialog: closes the sheet or dialog shown over the filters. */
    object CloseDialogEvent : SearchFilterEvent()
}
