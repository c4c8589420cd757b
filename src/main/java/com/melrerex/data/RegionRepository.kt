/*
 * Declares lookups of a region id by city or zip code, and of a network by city.
 */
package com.melrerex.data

import com.melrerex.API.models.Network
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

interface RegionRepository {
    fun getRegionIdByCity(city: String): Single<Int>
    fun getNetworkByCity(city: String): Maybe<Network>
    fun getRegionIdByZip(zipCode: String): Single<Int>
}
