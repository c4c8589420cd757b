/*
 * Describes the three states the recommended-listings screen can be in: loaded listings, a failure
 * with its cause, or loading.
 */
package com.melrerex.ui.agent_branded.recommendations

import com.melrerex.API.models.Listing

sealed class RecommendedListingsStateModel {
    data class Content(val listings: List<Listing>) : RecommendedListingsStateModel()
    data class Error(val error: Throwable) : RecommendedListingsStateModel()
    object Loading : RecommendedListingsStateModel()
}
