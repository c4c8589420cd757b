/*
 * The three screen states for recently visited listings; Content carries a count alongside the
 * list itself.
 */
package com.melrerex.ui.dashboard.account

import com.melrerex.API.models.Listing

sealed class RecentlyVisitedState {
    object Loading : RecentlyVisitedState()
    data class Error(val error: Throwable) : RecentlyVisitedState()
    data class Content(
        val total: Int,
        val listings: List<Listing>
    ) : RecentlyVisitedState()
}
