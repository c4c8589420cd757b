/*
 * Logs failed notification-photo downloads at debug level, recording only the exception message.
 */
package com.melrerex.services

import timber.log.Timber
import io.reactivex.rxjava3.functions.Consumer

internal object DownloadErrorLogger : Consumer<Throwable> {

    override fun accept(ex: Throwable) {
        Timber.d("Downloading photo for notification failed. %s", ex.message)
    }
}
