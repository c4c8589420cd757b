/*
 * Supplies server status as a HarResponseSource by passing the call straight to the injected
 * HarApi, adding no mapping, threading or error handling.
 */
package com.melrerex.data

import com.melrerex.API.response.HARResponse
import com.melrerex.data.remote.HarApi
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class HarServerStatusSource @Inject constructor(
    harService: HarApi
) : HarResponseSource {

    private val service = harService

    override fun fetchStatus(): Single<HARResponse> {
        return service.getServerStatus()
    }
}
