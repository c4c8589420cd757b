package com.melrerex.ui.dashboard.explore.apartments.filter

import com.melrerex.Utils.DimensionUtils
import s7.g_2

internal object ErrorLoggingConsumer : g_2<Throwable> {
    fun logError(error: Throwable) {
        DimensionUtils.v(error)
    }

    /**
     * Only forwards to logError, which hands the error to DimensionUtils.v.
     */
    override fun accept(error: Throwable) {
        logError(error)
    }
}
