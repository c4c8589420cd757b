/*
 * Generic RxJava error consumer; accept passes each throwable to AppHelpers.logError.
 */
package com.melrerex.ui.details.listing

import com.melrerex.Utils.AppHelpers
import io.reactivex.rxjava3.functions.Consumer

object ErrorLogger : Consumer<Throwable> {
    private fun logError(e: Throwable) = AppHelpers.logError(e)
    override fun accept(t: Throwable) = logError(t)
}
