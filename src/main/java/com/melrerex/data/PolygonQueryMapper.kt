/*
 * Turns the visible map bounds into a WKT polygon query against the parcel service, using the
 * session's candy.
 */
package com.melrerex.data

import com.google.android.gms.maps.model.LatLngBounds
import com.melrerex.API.models.ParcelStreamParcels
import com.melrerex.API.models.ParcelStreamSessionData
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import java.util.Locale

class PolygonQueryMapper(
  private val bounds: LatLngBounds,
  private val repository: ParcelStreamRepositoryImpl) : Function<ParcelStreamSessionData, SingleSource<ParcelStreamParcels>> {

  override fun apply(parcelStreamSessionData: ParcelStreamSessionData): SingleSource<ParcelStreamParcels> {
    val bottomLeft = bounds.southwest
    // The ring runs NE, SE, SW, NW and closes by repeating NE, as WKT requires; SW(29,-96) and
    // NE(30,-95) give "POLYGON((-95.000000 30.000000, -95.000000 29.000000, -96.000000 29.000000,
    // -96.000000 30.000000, -95.000000 30.000000))".
    val topRight = bounds.northeast

    // Longitude first.
    val polygonString = String.format(
      Locale.US,
      "POLYGON((%f %f, %f %f, %f %f, %f %f, %f %f))",
      topRight.longitude,
      topRight.latitude,
      topRight.longitude,
      bottomLeft.latitude,
      bottomLeft.longitude,
      bottomLeft.latitude,
      bottomLeft.longitude,
      topRight.latitude,
      topRight.longitude,
      topRight.latitude)

    // A null candy throws here, and flatMap turns that into an error.
    return repository.parcelStreamService.getParcels(polygonString, parcelStreamSessionData.candy!!)
  }
}
