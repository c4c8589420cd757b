/*
 * Holds the favorites list screen's state: idle, loaded listings with their total, or a failure.
 */
package com.melrerex.ui.dashboard.favorites.list

import com.melrerex.API.models.Listing

sealed class ListState {
    object Idle : ListState()
    data class Content(val total: Int, val listings: List<Listing>) : ListState()
    data class Error(val error: Throwable) : ListState()
}
