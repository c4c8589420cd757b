/*
 * Error handler for the beacon subscription that logs each failure through Timber at error level.
 */
package com.melrerex.data

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

object BeaconFailureLogger : Consumer<Throwable> {
    fun logBeaconFailure(throwable: Throwable) {
        Timber.e(throwable, "Sending beacon failed.")
    }

    override fun accept(t: Throwable) {
        logBeaconFailure(t)
    }
}
