package com.melrerex.data

import com.melrerex.Utils.AppHelpers
import io.reactivex.rxjava3.functions.Consumer

object ErrorLoggerL : Consumer<Throwable> {
    fun logError(throwable: Throwable) {
        AppHelpers.logError(throwable)
    }

    override fun accept(t: Throwable) {
        logError(t)
    }
}
