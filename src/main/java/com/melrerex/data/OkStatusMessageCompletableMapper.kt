/*
 * Maps a HARResponse to a Completable: status "ok" in any case completes, and any other status
 * fails with a MessageException whose text appends the server message to a fixed prefix.
 */
package com.melrerex.data

import com.melrerex.API.models.MessageException
import com.melrerex.API.response.HARResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function

object OkStatusMessageCompletableMapper : Function<HARResponse, Completable> {
    fun map(response: HARResponse): Completable {
        return if (!response.status.equals("ok", ignoreCase = true)) {
            Completable.error(
                MessageException("API returned not ok! ${response.message}")
            )
        } else {
            Completable.complete()
        }
    }

    override fun apply(t: HARResponse): Completable {
        return map(t)
    }
}
