/*
 * Given a session, looks up the parcel under one point and turns its first row into lot info. It
 * emits nothing when no row or no usable geometry is found.
 */
package com.melrerex.data

import com.google.android.gms.maps.model.LatLng
import com.melrerex.API.models.ParcelStreamLotInfo
import com.melrerex.API.models.ParcelStreamSessionData
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import java.util.Locale

class LotInfoFetcher(
  private val latLng: LatLng,
  private val repository: ParcelStreamRepositoryImpl) :
  Function<ParcelStreamSessionData, ObservableSource<ParcelStreamLotInfo>> {

  override fun apply(parcelStreamSessionData: ParcelStreamSessionData): ObservableSource<ParcelStreamLotInfo> {
    // WKT point with longitude first; for example lat 29.76, lng -95.37 gives "POINT(-95.370000
    // 29.760000)".
    val latLong = String.format(Locale.US, "POINT(%f %f)", latLng.longitude, latLng.latitude)
    // A null candy throws here, and RxJava delivers the exception as an error to the subscriber.
    return repository.parcelStreamService.getParcelsByGeo(latLong, parcelStreamSessionData.candy!!)
      .flatMapObservable(FirstRowFlattener)
      .flatMap(LotInfoMapper(parcelStreamSessionData))
  }
}
