/*
 * Logs every Throwable it receives through AppHelpers, as an RxJava error handler.
 */
package com.melrerex.ui.dashboard.explore.schools.search

import com.melrerex.Utils.AppHelpers
import io.reactivex.rxjava3.functions.Consumer

internal object ErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        AppHelpers.logError(t)
    }
}
