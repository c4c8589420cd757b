/*
 * Declares the car mode contract: two persisted boolean flags, each with a setter and a getter,
 * and two network lookups around a map position that each return an RxJava Single of a response
 * model.
 */
package com.melrerex.data

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.melrerex.API.models.CarModeNearbyParcelsResponse
import com.melrerex.API.models.CarModeSearchResponse
import io.reactivex.rxjava3.core.Single

interface CarModeRepository {

    fun setCarModeEnabled(value: Boolean)

    fun isCarModeEnabled(): Boolean

    fun setCarModeTutorialSeen(value: Boolean)

    fun isCarModeTutorialSeen(): Boolean

    fun fetchCarModeSearch(
            latLng: LatLng,
            bounds: LatLngBounds
    ): Single<CarModeSearchResponse>

    fun fetchCarModeNearbyParcels(
            latLng: LatLng
    ): Single<CarModeNearbyParcelsResponse>

}
