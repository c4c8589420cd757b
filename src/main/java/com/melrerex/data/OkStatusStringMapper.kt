/*
 * Gates a HARResponse on its status being "ok" in any case, emitting the message on success and
 * failing with a MessageException otherwise.
 */
package com.melrerex.data

import com.melrerex.API.models.MessageException
import com.melrerex.API.response.HARResponse
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import org.apache.commons.lang3.StringUtils

object OkStatusStringMapper : Function<HARResponse, Single<out String>> {
    fun map(it: HARResponse): Single<out String> {
        return if (!it.status.equals("ok", ignoreCase = true)) {
            Single.error(MessageException(it.message))
        } else {
            // StringUtils.defaultString turns a null message into an empty string, since a Single
            // cannot emit null.
            Single.just(StringUtils.defaultString(it.message))
        }
    }

    override fun apply(t: HARResponse): Single<out String> {
        return map(t)
    }
}
