/*
 * Hands every Throwable that RxJava passes to accept through logError to DimensionUtils.v, with no
 * other handling.
 */
package com.melrerex.ui.dashboard.explore.apartments.filter

import com.melrerex.Utils.DimensionUtils
import io.reactivex.rxjava3.functions.Consumer

internal object ErrorLoggingConsumer : Consumer<Throwable> {
    fun logError(error: Throwable) {
        DimensionUtils.v(error)
    }

    override fun accept(error: Throwable) {
        logError(error)
    }
}
