/*
 * RxJava error consumer that logs each Throwable at error level through the given Timber.Forest.
 */
package com.melrerex.ui.cma.new_cma

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

internal class PercentageErrorHandler(
    private val logger: Timber.Forest
) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        logError(t)
    }

    private fun logError(e: Throwable) {
        logger.e(e)
    }
}
