/*
 * Error consumer that logs each throwable through the Timber tree given at construction.
 */
package com.melrerex.ui.details.listing

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

class ErrorForwarder(private val tree: Timber.Tree) : Consumer<Throwable> {
    private fun forwardError(e: Throwable) = tree.e(e)
    override fun accept(t: Throwable) = forwardError(t)
}
