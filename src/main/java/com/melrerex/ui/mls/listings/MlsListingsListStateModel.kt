/*
 * Holds the three states an MLS listings list can be in: loading, content with a total count and
 * its listings, or a failure carrying its error.
 */
package com.melrerex.ui.mls.listings

import com.melrerex.API.models.Listing

sealed class MlsListingsListStateModel {
    object Loading : MlsListingsListStateModel()
    data class Content internal constructor(val total: Int, val listings: List<Listing>) :
        MlsListingsListStateModel()

    data class Error internal constructor(val error: Throwable) : MlsListingsListStateModel()
}
