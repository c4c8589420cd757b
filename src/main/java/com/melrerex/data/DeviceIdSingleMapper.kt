/*
 * Replaces a HARResponse with a Maybe of the device id given at construction; the response content
 * is never read, so only a successful reply lets the id through.
 */
package com.melrerex.data

import com.melrerex.API.response.HARResponse
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.functions.Function

class DeviceIdSingleMapper(
    private val deviceId: String
) : Function<HARResponse, MaybeSource<out String>> {

    fun map(it: HARResponse): MaybeSource<out String> {
        return Maybe.just(deviceId)
    }

    override fun apply(t: HARResponse): MaybeSource<out String> {
        return map(t)
    }
}
