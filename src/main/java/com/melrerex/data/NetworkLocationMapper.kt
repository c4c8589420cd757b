/*
 * Used with flatMapMaybe to turn a server location response into a Maybe. It holds the coordinates
 * when toLatLng yields them and is empty otherwise, so no error is raised.
 */
package com.melrerex.data

import com.google.android.gms.maps.model.LatLng
import com.melrerex.API.response.NetworkLocationResponse
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.functions.Function

internal object NetworkLocationMapper: Function<NetworkLocationResponse, Maybe<LatLng>> {
    override fun apply(networkLocationResponse: NetworkLocationResponse): Maybe<LatLng> {
        return networkLocationResponse.toLatLng()
            ?.let { latLng -> Maybe.just(latLng) }
            ?: Maybe.empty()
    }
}
