/*
 * Flat-map function that turns a search response into a sold flag. The first listing's status
 * decides it through isLikeSold. An empty allListings instead fails the Single with
 * ListingDetailsViewModel.ListingNotFound.
 */
package com.melrerex.ui.details.listing

import com.melrerex.API.response.SearchResponse
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

object SoldStatusMapper : Function<SearchResponse, SingleSource<Boolean>> {
    private fun mapToSoldStatus(searchResponse: SearchResponse): SingleSource<Boolean> =
        searchResponse.allListings.let {
            if (it.isNotEmpty()) Single.just(it.first().status.isLikeSold())
            else Single.error(ListingDetailsViewModel.ListingNotFound())
        }

    override fun apply(t: SearchResponse): SingleSource<Boolean> = mapToSoldStatus(t)
}
