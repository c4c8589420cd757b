/*
 * Logs each received throwable at error level through the supplied Timber tree.
 */
package com.melrerex.ui.details.listing

import timber.log.Timber
import io.reactivex.rxjava3.functions.Consumer

private class ThrowableLogger(private val tree: Timber.Tree) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        tree.e(t)
    }
}
