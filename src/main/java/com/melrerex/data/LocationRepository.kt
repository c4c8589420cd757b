package com.melrerex.data

import android.location.Address
import android.location.Location
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.maps.model.LatLng
import com.melrerex.API.models.AutocompletePlace
import com.melrerex.API.models.FoursquareVenue
import com.melrerex.API.models.GoogleLocationSettingsResult
import io.reactivex.rxjava3.core.j0_2
import io.reactivex.rxjava3.core.s0_2
import io.reactivex.rxjava3.core.y_2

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
    fun getLocationByPriority(priority: Int): y_2<Location>

    /**
     * Returns last known location.
     */
    fun getLastLocation(): y_2<Location>

    /**
     * Returns new location constantly.
     */
    fun observeLocationUpdates(request: LocationRequest): j0_2<Location>

    /**
     * Calculates user's location settings
     */
    fun checkLocationSettings(request: LocationSettingsRequest): s0_2<GoogleLocationSettingsResult>

    /**
     * Searches Foursquare venues.
     */
    fun searchVenues(latLng: LatLng?, radius: Double, query: String?): s0_2<List<FoursquareVenue>>

    /**
     * Searches places.
     */
    fun searchPlaces(input: String?): s0_2<List<AutocompletePlace>>

    /**
     * Gets the latitude/longitude object of current location.
     */
    fun getCurrentLatLng(): y_2<LatLng?>

    /**
     * Gets the address object at the given coordinates.
     */
    fun getAddress(latitude: Double, longitude: Double): y_2<Address?>
}
