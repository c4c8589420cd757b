package com.melrerex.ui.details.listing

import timber.log.Timber
import v8.g_2

private class ThrowableLogger(private val tree: Timber.b_2) : g_2<Throwable> {
    /**
     * Each accepted throwable goes to tree.e; nothing is rethrown here.
     */
    override fun accept(t: Throwable) {
        tree.e(t)
    }
}
