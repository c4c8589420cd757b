/*
 * RxJava error consumer that passes each failure of the filter load to AppHelpers.logError.
 */
package com.melrerex.ui.dashboard.explore.schools.filter

import com.melrerex.Utils.AppHelpers

import io.reactivex.rxjava3.functions.Consumer

object FilterErrorLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) = AppHelpers.logError(t)
}
