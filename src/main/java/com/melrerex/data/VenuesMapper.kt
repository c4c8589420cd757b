/*
 * Function for flatMap that wraps a venue container's venues() list in Single.just, so the list is
 * built when apply runs and not at subscription.
 */
package com.melrerex.data

import com.melrerex.API.models.FoursquareResultContainer
import com.melrerex.API.models.FoursquareVenue
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

internal object VenuesMapper : Function<FoursquareResultContainer, Single<List<FoursquareVenue>>> {
    override fun apply(container: FoursquareResultContainer): Single<List<FoursquareVenue>> {
        return Single.just(container.venues())
    }
}
