/*
 * Models the three states of a recently viewed screen: loading, failed with a throwable, or
 * showing listings with a total count.
 */
package com.melrerex.ui.agent_branded.agent

import com.melrerex.API.models.Listing

sealed class CustomerRecentlyViewedStateModel {
    object Loading : CustomerRecentlyViewedStateModel()

    data class Error(
        val error: Throwable
    ) : CustomerRecentlyViewedStateModel()

    data class Content(
        val total: Int,
        val listings: List<Listing>
    ) : CustomerRecentlyViewedStateModel()
}
