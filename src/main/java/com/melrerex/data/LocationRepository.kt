package com.melrerex.data

import android.location.Address
import android.location.Location
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.maps.model.LatLng
import com.melrerex.API.models.AutocompletePlace
import com.melrerex.API.models.FoursquareVenue
import com.melrerex.API.models.GoogleLocationSettingsResult
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Maybe

/**
 * Repository of location data.
 *
 */
interface LocationRepository {

    /**
     * Returns location with specified priority.
     *
     * @param priority the desired location accuracy.
     */
    fun getLocationByPriority(priority: Int): Maybe<Location>

    /**
     * Returns last known location.
     */
    fun getLastLocation(): Maybe<Location>

    /**
     * Returns new location constantly.
     */
    fun observeLocationUpdates(request: LocationRequest): Observable<Location>

    /**
     * Calculates user's location settings
     */
    fun checkLocationSettings(request: LocationSettingsRequest): Single<GoogleLocationSettingsResult>

    /**
     * Searches Foursquare venues.
     */
    fun searchVenues(latLng: LatLng, radius: Double, query: String?): Single<List<FoursquareVenue>>

    /**
     * Searches places.
     */
    fun searchPlaces(query: String): Single<List<AutocompletePlace>>

    /**
     * Gets the latitude/longitude object of current location.
     */
    val currentLatLng: Maybe<LatLng>

    /**
     * Gets the address object at the given coordinates.
     */
    fun getAddress(latitude: Double, longitude: Double): Maybe<Address>
}
