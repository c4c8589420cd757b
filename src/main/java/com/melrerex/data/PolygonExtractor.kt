/*
 * Used by getPolygons to reduce a parcels response to its polygon list, dropping the rest of the
 * response.
 */
package com.melrerex.data

import com.melrerex.API.models.ParcelStreamParcels
import com.melrerex.Utils.WktPolygon
import io.reactivex.rxjava3.functions.Function

/** Extracts the polygons from a response. */
class PolygonExtractor : Function<ParcelStreamParcels, List<WktPolygon>> {
  override fun apply(parcelStreamParcels: ParcelStreamParcels): List<WktPolygon> {
    return parcelStreamParcels.polygons
  }
}
