/*
 * RxJava error consumer that passes search failures to AppHelpers.logError, so the last results
 * stay in place.
 */
package com.melrerex.ui.dashboard.explore.schools.filter

import com.melrerex.Utils.AppHelpers

import io.reactivex.rxjava3.functions.Consumer

object SearchErrorLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) = AppHelpers.logError(t)
}
