/*
 * Declares map data lookups: an optional pair of nullable image URIs for a coordinate, and the WKT
 * polygons within given bounds.
 */
package com.melrerex.data

import android.net.Uri
import androidx.core.util.Pair
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.melrerex.Utils.WktPolygon
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

interface MapDataSource {
    fun getImageUris(latLng: LatLng): Maybe<Pair<Uri?, Uri?>>
    fun getPolygons(boundingBox: LatLngBounds): Single<List<WktPolygon>>
}
