/*
 * Resolves region ids and networks through HarApi. Both region lookups call the same endpoint and
 * differ only in the type string, "city" or "zip".
 */
package com.melrerex.data

import com.melrerex.API.models.Network
import com.melrerex.data.remote.HarApi
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RegionRepositoryImpl @Inject constructor(
    private val harService: HarApi
) : RegionRepository {

    override fun getRegionIdByCity(city: String): Single<Int> =
        harService.getRegionId("city", city).map { it.regionId }

    /**
     * An empty network list gives an empty Maybe rather than an error. Otherwise only the first
     * network is kept and the rest are ignored.
     */
    override fun getNetworkByCity(city: String): Maybe<Network> =
        harService.getNetworks(city).flatMapMaybe {
            if (it.isEmpty()) {
                Maybe.empty()
            } else {
                Maybe.just(it.first())
            }
        }

    override fun getRegionIdByZip(zipCode: String): Single<Int> =
        harService.getRegionId("zip", zipCode).map { it.regionId }
}
