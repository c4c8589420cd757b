package com.melrerex.data

import com.melrerex.API.response.HARResponse
import io.reactivex.rxjava3.core.s0_2

interface HarResponseSource {

    /**
     * Single-method source that yields a HARResponse for a status request.
     */
    fun fetchStatus(): s0_2<HARResponse>
}
