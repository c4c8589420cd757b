/*
 * Lists the states the saved search details screen can be in: loading, an error that carries the
 * thrown cause, or content with the search, its display filters and its notifications.
 */
package com.melrerex.ui.saved_search

import com.melrerex.API.models.SavedSearch
import com.melrerex.API.models.SavedSearchNotification

sealed class SavedSearchDetailsState {
    object Loading : SavedSearchDetailsState()
    data class Error(val error: Throwable) : SavedSearchDetailsState()
    data class Content(
        val savedSearch: SavedSearch,
        val filtersDisplayItems: Map<String, String>,
        val notifications: List<SavedSearchNotification>
    ) : SavedSearchDetailsState()
}
