/*
 * Unwraps a HARResponse into a Single of its message when status is "ok" ignoring case, and
 * otherwise into a failing Single whose MessageException carries that message.
 */
package com.melrerex.data

import com.melrerex.API.models.MessageException
import com.melrerex.API.response.HARResponse
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

object OkStatusMessageSingleMapper : Function<HARResponse, Single<String>> {
    fun map(response: HARResponse): Single<String> {
        return if (!response.status.equals("ok", ignoreCase = true)) {
            Single.error(MessageException(response.message))
        } else {
            Single.just(response.message)
        }
    }

    override fun apply(t: HARResponse): Single<String> {
        return map(t)
    }
}
