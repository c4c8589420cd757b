/*
 * Forwards each Throwable it receives to the injected Timber logger at error level.
 */
package com.melrerex.services

import timber.log.Timber
import io.reactivex.rxjava3.functions.Consumer

internal class ErrorLogConsumer(private val logger: Timber.Forest) : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        logger.e(e)
    }
}
