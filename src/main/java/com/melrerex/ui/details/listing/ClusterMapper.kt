/*
 * RxJava mapping function that turns a list of nearby home values into clustered map values by
 * delegating to MapHelper.clusterNearbyHomeValues. ListingMapViewModel applies it to each
 * nearby-values result on the io thread.
 */
package com.melrerex.ui.details.listing

import com.melrerex.API.models.ClusteredNearbyHomeValue
import com.melrerex.API.models.NearbyHomeValue
import com.melrerex.helpers.MapHelper
import io.reactivex.rxjava3.functions.Function

object ClusterMapper : Function<List<NearbyHomeValue>, List<ClusteredNearbyHomeValue>> {
    private fun toClusteredValues(
        homeValues: List<NearbyHomeValue>
    ): List<ClusteredNearbyHomeValue> = MapHelper.clusterNearbyHomeValues(homeValues)

    override fun apply(t: List<NearbyHomeValue>): List<ClusteredNearbyHomeValue> =
        toClusteredValues(t)
}
