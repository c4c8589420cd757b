/*
 * Builds the two map image uris for one lot: a box around the lot's polygon, widened by a margin,
 * becomes the bbox of a 360 by 360 GetMap request. The two uris share the session's candy, the
 * user id and that bbox, and differ only in layer and styling.
 * ParcelStreamRepositoryImpl.getImageUris applies it to each lot from LotInfoFetcher.
 */
package com.melrerex.data

import android.net.Uri
import androidx.core.util.Pair
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.SphericalUtil
import com.melrerex.API.models.ParcelStreamLotInfo
import io.reactivex.rxjava3.functions.Function
import java.util.Locale

/** Builds the map image uris around a lot's bounds: the base parcels layer and the highlighted lot. */
class BoundsUrlMapper : Function<ParcelStreamLotInfo, Pair<Uri, Uri>> {
  override fun apply(lotInfo: ParcelStreamLotInfo): Pair<Uri, Uri> {
    val boundsBuilder = LatLngBounds.Builder()
    lotInfo.polygonPoints.forEach { boundsBuilder.include(it) }
    // LatLngBounds.Builder.build throws IllegalStateException when no point was included, so
    // polygonPoints must hold at least one point.
    val lotBounds = boundsBuilder.build()
    // Adds a point 20 m past the northeast corner at heading 45 and one 20 m past the southwest
    // corner at heading 225, so the lot never touches the image edge; each side grows by about 14
    // m (20 × cos 45°).
    val mapBounds = lotBounds
      .including(SphericalUtil.computeOffset(lotBounds.northeast, 20.0, 45.0))
      .including(SphericalUtil.computeOffset(lotBounds.southwest, 20.0, 225.0))
    // The order is min longitude, min latitude, max longitude, max latitude; Locale.US keeps '.'
    // as the decimal separator whatever the device locale.
    val boundsString = String.format(
      Locale.US,
      "%f,%f,%f,%f",
      mapBounds.southwest.longitude,
      mapBounds.southwest.latitude,
      mapBounds.northeast.longitude,
      mapBounds.northeast.latitude
    )
    val builder = Uri.Builder()
      .scheme("https")
      .authority("parcelstream.com")
      .path("GetMap.aspx")
      .appendQueryParameter("SS_CANDY", lotInfo.candy)
      .appendQueryParameter("uid", lotInfo.userId)
      .appendQueryParameter("width", "360")
      .appendQueryParameter("height", "360")
      .appendQueryParameter("bbox", boundsString)
    val reportUrl = builder.build()
    // buildUpon copies the shared query, so first is the plain parcels layer and second filters
    // LOCID to this lot's locId to draw only its outline.
    return Pair.create(
      reportUrl.buildUpon()
        .appendQueryParameter("layers", "Dmp_License/Parcels")
        .build(),
      reportUrl.buildUpon()
        .appendQueryParameter("layers", "SS.Base.Parcels/Parcels")
        .appendQueryParameter("sld", "PUBLIC_FOLDER.Styles/Measurement_USBoundary.sld.xml")
        .appendQueryParameter("showField", "LOCID")
        .appendQueryParameter("showValues", lotInfo.locId)
        .appendQueryParameter("antiAlias", "true")
        .build()
    )
  }
}
