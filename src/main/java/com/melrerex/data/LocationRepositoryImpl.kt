/*
 * Wraps Play services location, settings and geocoding calls, plus two remote services, into
 * RxJava types. The Task-based methods build their source with create, attach success and failure
 * listeners, and check isDisposed before emitting, so a disposed subscriber receives nothing. A
 * null location or an empty geocoder result completes the Maybe instead of raising an error. Where
 * the work can be stopped, setCancellable cancels the request token or removes the update
 * callback. Geocoder calls run synchronously inside create, so they block whichever thread
 * subscribes.
 */
package com.melrerex.data

import android.annotation.SuppressLint
import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Looper
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.tasks.CancellationTokenSource
import com.melrerex.API.models.AutocompletePlace
import com.melrerex.API.models.FoursquareVenue
import com.melrerex.API.models.GoogleLocationSettingsResult
import com.melrerex.data.remote.FoursquareApi
import com.melrerex.data.remote.HarApi
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import org.apache.commons.lang3.StringUtils

@Singleton
internal class LocationRepositoryImpl @Inject constructor(
    private val context: Context,
    private val harService: HarApi,
    private val foursquareService: FoursquareApi
): LocationRepository {

    /**
     * Fixed rectangle, southwest corner first and then northeast, that searchPlaces passes to
     * getFromLocationName to limit where candidates may lie.
     */
    private val bounds = LatLngBounds(
        LatLng(25.822144306879686, -106.64840698242188), LatLng(36.500529337632265, -93.49365234375)
    )

    /**
     * Reports the settings check as a result value instead of an error: Success,
     * ResolutionRequired carrying the ApiException for the caller, or SettingsChangeUnavailable.
     */
    override fun checkLocationSettings(locationSettingsRequest: LocationSettingsRequest): Single<GoogleLocationSettingsResult> {
        return Single.create { emitter ->
            val client = LocationServices.getSettingsClient(context)
            client
                .checkLocationSettings(locationSettingsRequest)
                .addOnCompleteListener { task ->
                    if (!emitter.isDisposed) {
                        try {
                            // getResult rethrows the task's failure as ApiException when it is
                            // one, and returning normally means the current settings satisfy the
                            // request.
                            task.getResult(ApiException::class.java)
                            emitter.onSuccess(GoogleLocationSettingsResult.Success)
                        } catch (e: ApiException) {
                            when (e.statusCode) {
                                ConnectionResult.RESOLUTION_REQUIRED -> {
                                    emitter.onSuccess(GoogleLocationSettingsResult.ResolutionRequired(e))
                                }
                                LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {
                                    emitter.onSuccess(GoogleLocationSettingsResult.SettingsChangeUnavailable)
                                }
                            }
                        }
                    }
                }
                .addOnFailureListener { e -> emitter.tryOnError(e) }
        }
    }

    /**
     * Each read of this property builds a new chain from harService.getUserLocation(), and
     * NetworkLocationMapper turns a response without usable coordinates into an empty Maybe.
     */
    override val currentLatLng: Maybe<LatLng>
        get() = harService.getUserLocation()
            .flatMapMaybe(NetworkLocationMapper)

    override fun searchVenues(
        latLng: LatLng,
        radius: Double,
        query: String?
    ): Single<List<FoursquareVenue>> {
        // Locale.US forces a dot as the decimal separator whatever the device locale, and %f
        // prints six decimals, so 10.5 and -20.25 become "10.500000,-20.250000".
        val latLngValue = String.format(Locale.US, "%f,%f", latLng.latitude, latLng.longitude)
        // flatMap with VenuesMapper wraps the container's venues() list in an already-resolved
        // Single.
        return foursquareService.exploreVenues(radius, latLngValue, query)
            .flatMap(VenuesMapper)
    }

    /**
     * Requests a one-shot fix at the given priority. The lint permission check is suppressed, so
     * callers must already hold location permission.
     */
    @SuppressLint("MissingPermission")
    override fun getLocationByPriority(priority: Int): Maybe<Location> {
        return Maybe.create { emitter ->
            val client = LocationServices.getFusedLocationProviderClient(context)
            val cancelSource = CancellationTokenSource()
            // Disposing the Maybe cancels the token, which stops the pending request, and the
            // check avoids cancelling a token twice.
            emitter.setCancellable {
                if (!cancelSource.token.isCancellationRequested) {
                    cancelSource.cancel()
                }
            }

            try {
                val task = client.getCurrentLocation(priority, cancelSource.token)

                val onSuccess: (Location?) -> Unit = { location ->
                    if (!emitter.isDisposed) {
                        if (location == null) {
                            emitter.onComplete()
                        } else {
                            emitter.onSuccess(location)
                        }
                    }
                }

                task
                    .addOnSuccessListener { onSuccess(it) }
                    .addOnFailureListener { error -> emitter.tryOnError(error) }
            } catch (e: IllegalArgumentException) {
                // a token that is already cancelled ends the request without a location
                if (e.message == "cancellationToken may not be already canceled") {
                    emitter.onComplete()
                } else {
                    emitter.onError(e)
                }
            }
        }
    }

    /**
     * Reads the provider's cached fix without starting a new request. No cancellation is
     * registered, so the listeners still fire after disposal, but the isDisposed check keeps them
     * from emitting.
     */
    override fun getLastLocation(): Maybe<Location> {
        return Maybe.create { emitter ->
            val client = LocationServices.getFusedLocationProviderClient(context)
            val task = client.lastLocation

            val onSuccess: (Location?) -> Unit = { location ->
                if (!emitter.isDisposed) {
                    if (location == null) {
                        emitter.onComplete()
                    } else {
                        emitter.onSuccess(location)
                    }
                }
            }

            task
                .addOnSuccessListener { onSuccess(it) }
                .addOnFailureListener { error -> emitter.tryOnError(error) }
        }
    }

    /**
     * Continuous stream that never completes on its own, and disposing it removes the callback.
     * Updates arrive on the main looper, so downstream code runs on the main thread unless it is
     * rescheduled.
     */
    @SuppressLint("MissingPermission")
    override fun observeLocationUpdates(locationRequest: LocationRequest): Observable<Location> {
        return Observable.create { emitter ->
            val client = LocationServices.getFusedLocationProviderClient(context)
            val callback = LocationUpdatesCallback(emitter)
            emitter.setCancellable {
                client.removeLocationUpdates(callback)
            }

            // If registration fails, the stream ends with an error, and tryOnError drops that
            // error when the stream is already disposed.
            client
                .requestLocationUpdates(locationRequest, callback, Looper.getMainLooper())
                .addOnFailureListener { e -> emitter.tryOnError(e) }
        }
    }

    /**
     * Reverse-geocodes to at most one address. A null or empty list completes empty, and any
     * exception the geocoder throws becomes an error.
     */
    override fun getAddress(latitude: Double, longitude: Double): Maybe<Address> {
        return Maybe.create { emitter ->
            val geocoder = Geocoder(context, Locale.US)
            try {
                val addresses = geocoder.getFromLocation(latitude, longitude, 1)
                if (!emitter.isDisposed) {
                    if (addresses != null && addresses.size >= 1) {
                        emitter.onSuccess(addresses[0])
                    } else {
                        emitter.onComplete()
                    }
                }
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }
    }

    /**
     * Forward-geocodes the query to at most 10 candidates inside bounds and turns those that pass
     * the filter into AutocompletePlace. A null geocoder result gives an empty list.
     */
    override fun searchPlaces(query: String): Single<List<AutocompletePlace>> {
        return Single.create { emitter ->
            val geocoder = Geocoder(context, Locale.US)
            try {
                val addresses = geocoder.getFromLocationName(
                    query, 10,
                    bounds.southwest.latitude, bounds.southwest.longitude,
                    bounds.northeast.latitude, bounds.northeast.longitude
                )

                val locations = addresses?.mapNotNull {
                    // Candidates with no first address line are dropped.
                    val address = it.getAddressLine(0) ?: return@mapNotNull null
                    val location = LatLng(it.latitude, it.longitude)
                    // The match runs on the uppercased line and needs a leading space plus a
                    // trailing space or comma. For example, "Main St, Springfield, TX 75001, USA"
                    // contains " TX " and is kept, while "TEXTILE" alone matches no pattern.
                    return@mapNotNull when {
                        // keep only Texas addresses
                        StringUtils.containsAny(address.uppercase(Locale.US), " TX,", " TX ", " TEXAS,", " TEXAS ") -> {
                            // Each suffix is removed at most once, in order, so the example above
                            // becomes "Main St, Springfield, TX 75001".
                            AutocompletePlace(
                                // remove US
                                address = address
                                    .removeSuffix(", United States")
                                    .removeSuffix(", USA"),
                                latLng = location)
                        }
                        else -> null
                    }
                }

                if (!emitter.isDisposed) {
                    emitter.onSuccess(locations ?: emptyList())
                }
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }
    }
}
