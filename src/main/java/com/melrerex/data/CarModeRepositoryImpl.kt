/*
 * Implements car mode by storing its two flags through PreferenceHelper and passing its two
 * lookups to HarApi, whose Singles it returns unchanged; it keeps no state of its own.
 */
package com.melrerex.data

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.melrerex.API.models.CarModeNearbyParcelsResponse
import com.melrerex.API.models.CarModeSearchResponse
import com.melrerex.data.local.PreferenceHelper
import com.melrerex.data.remote.HarApi
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CarModeRepositoryImpl @Inject constructor(
        private val harService: HarApi,
        private val preferenceHelper: PreferenceHelper
) : CarModeRepository {

    /**
     * The enabled flag is stored as the auto-speak preference, so isCarModeEnabled reads back
     * whatever that preference holds.
     */
    override fun setCarModeEnabled(value: Boolean) = preferenceHelper.setCarModeAutoSpeakEnabled(value)

    override fun isCarModeEnabled(): Boolean = preferenceHelper.isCarModeAutoSpeakEnabled()

    /**
     * The tutorial flag is kept as the intro-shown preference.
     */
    override fun setCarModeTutorialSeen(value: Boolean) = preferenceHelper.setCarModeIntroShown(value)

    override fun isCarModeTutorialSeen(): Boolean = preferenceHelper.isCarModeIntroShown()

    override fun fetchCarModeSearch(latLng: LatLng, bounds: LatLngBounds): Single<CarModeSearchResponse> {
        // The corner keys mix the two bound corners: north-west takes the northeast latitude with
        // the southwest longitude, and south-east the reverse; e.g. SW (29.7, -95.5) and NE (29.8,
        // -95.3) give nwlat 29.8, nwlng -95.5, selat 29.7, selng -95.3.
        val query = mapOf(
                "latitude" to latLng.latitude,
                "longitude" to latLng.longitude,
                "map_tools_nwlat" to bounds.northeast.latitude,
                "map_tools_nwlng" to bounds.southwest.longitude,
                "map_tools_selat" to bounds.southwest.latitude,
                "map_tools_selng" to bounds.northeast.longitude
        )
        return harService.checkListings(query)
    }

    override fun fetchCarModeNearbyParcels(latLng: LatLng): Single<CarModeNearbyParcelsResponse> {
        return harService.getNearbyParcels(latLng.latitude, latLng.longitude)
    }
}
