/*
 * Bridges fused-provider update callbacks into an Observable emitter. Each result batch forwards
 * only its most recent location through onNext, and nothing is emitted after disposal.
 */
package com.melrerex.data

import android.location.Location
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import io.reactivex.rxjava3.core.ObservableEmitter

internal class LocationUpdatesCallback(
    private val emitter: ObservableEmitter<Location>,
) : LocationCallback() {

    override fun onLocationAvailability(locationAvailability: LocationAvailability) {
        // availability changes are ignored
    }

    override fun onLocationResult(locationResult: LocationResult) {
        if (!emitter.isDisposed) {
            // A batch without a last location is skipped and does not end the stream.
            locationResult.lastLocation?.let { location ->
                emitter.onNext(location)
            }
        }
    }
}
