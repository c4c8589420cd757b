/*
 * Declares a single source that fetches a HARResponse status as an RxJava Single.
 */
package com.melrerex.data

import com.melrerex.API.response.HARResponse
import io.reactivex.rxjava3.core.Single

interface HarResponseSource {

    fun fetchStatus(): Single<HARResponse>
}
