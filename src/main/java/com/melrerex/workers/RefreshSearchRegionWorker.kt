/*
 * Resolves the device's position to a Texas city and saves the matching region's sort value as the
 * search region. doWork runs four steps in a fixed order: get the device location, reverse geocode
 * it, extract the city, then look up the region. A null from any step ends the run with
 * Result.failure(), which is not retried, and only a full pass calls AppHelpers.saveSearchRegion.
 * Each async helper switches to ioDispatcher, awaits a repository Rx source, and turns any
 * exception into a logged null so doWork handles one failure signal.
 */
package com.melrerex.workers

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.Context
import android.location.Address
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.google.android.gms.maps.model.LatLng
import com.melrerex.API.models.Network
import com.melrerex.Utils.AppHelpers
import com.melrerex.data.LocationRepository
import com.melrerex.data.RegionRepository
import com.melrerex.hasPermissions
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx3.awaitSingleOrNull
import kotlinx.coroutines.withContext
import timber.log.Timber

class RefreshSearchRegionWorker(
    private val appContext: Context,
    private val workerParams: WorkerParameters,
    private val ioDispatcher: CoroutineDispatcher,
    private val locationRepository: LocationRepository,
    private val regionsRepository: RegionRepository,
) : CoroutineWorker(appContext, workerParams) {
    override suspend fun doWork(): Result {
        Timber.d("RefreshSearchRegionWorker.doWork()")
        val location = getDeviceLocation()
        if (location == null) {
            Timber.d("Getting device location failed. Aborting search region refresh.")
            return Result.failure()
        }

        val address = reverseGeocode(location)
        if (address == null) {
            Timber.d("Location reverse geocode failed. Aborting search region refresh.")
            return Result.failure()
        }

        val city = extractTexasCity(address)
        if (city == null) {
            Timber.d("Address not in Texas. Aborting search region refresh.")
            return Result.failure()
        }

        Timber.d("Address found. City: $city")
        val region = getRegionByCity(city)
        if (region == null) {
            Timber.d("Getting region by city failed. Aborting search region refresh.")
            return Result.failure()
        }

        Timber.d("Found region: ${region.title}")
        // Only the region's sort value is persisted; its title is used only for logging.
        AppHelpers.saveSearchRegion(region.sort)
        return Result.success()
    }

    private suspend fun reverseGeocode(location: LatLng): Address? =
        withContext(ioDispatcher) {
            try {
                // awaitSingleOrNull yields null for a source that completes empty, so "no address"
                // and a thrown error both reach doWork as null.
                locationRepository.getAddress(location.latitude, location.longitude).awaitSingleOrNull()
            } catch (error: Exception) {
                AppHelpers.logError(error)
                null
            }
        }

    private fun extractTexasCity(address: Address): String? {
        // The match ignores case, so "TEXAS" passes and "TX" does not; a null adminArea makes
        // equals return false and the address is rejected.
        if (!"Texas".equals(address.adminArea, ignoreCase = true)) return null
        // A locality of only whitespace, such as " ", counts as missing.
        if (address.locality.isNullOrBlank()) return null
        return address.locality
    }

    private suspend fun getDeviceLocation(): LatLng? {
        // The permission check runs on the caller's thread before the dispatcher switch; both
        // coarse and fine access must be granted.
        val hasPermissions =
            appContext.hasPermissions(
                ACCESS_COARSE_LOCATION,
                ACCESS_FINE_LOCATION,
            )
        Timber.d("Location permission granted: $hasPermissions")
        return withContext(ioDispatcher) {
            try {
                if (hasPermissions) {
                    // With permissions, the last known fix is taken and copied into a LatLng; an
                    // empty result stays null.
                    locationRepository.getLastLocation().awaitSingleOrNull()?.let {
                        LatLng(it.latitude, it.longitude)
                    }
                } else {
                    // Without permissions, the repository's currentLatLng source is awaited
                    // instead of querying the device fix.
                    locationRepository.currentLatLng.awaitSingleOrNull()
                }
            } catch (error: Exception) {
                AppHelpers.logError(error)
                null
            }
        }
    }

    private suspend fun getRegionByCity(cityName: String): Network? =
        withContext(ioDispatcher) {
            try {
                regionsRepository.getNetworkByCity(cityName).awaitSingleOrNull()
            } catch (error: Exception) {
                AppHelpers.logError(error)
                null
            }
        }
}
