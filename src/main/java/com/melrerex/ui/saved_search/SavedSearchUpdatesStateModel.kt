/*
 * Covers the three states of the updates screen: Idle, Content with a total and listings, or Error
 * holding the failure.
 */
package com.melrerex.ui.saved_search

import com.melrerex.API.models.Listing

sealed class SavedSearchUpdatesStateModel {
    object Idle : SavedSearchUpdatesStateModel()

    data class Content(val total: Int, val listings: List<Listing>) : SavedSearchUpdatesStateModel()

    data class Error(val error: Throwable) : SavedSearchUpdatesStateModel()
}
