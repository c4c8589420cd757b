/*
 * Rx mapping function that turns an Android Location into a Maps LatLng by copying only its
 * latitude and longitude.
 */
package com.melrerex.ui.dashboard.explore.schools

import android.location.Location
import com.google.android.gms.maps.model.LatLng
import io.reactivex.rxjava3.functions.Function

internal object LocationToLatLngMapper : Function<Location, LatLng> {

  private fun Location.toLatLng(): LatLng = LatLng(latitude, longitude)

  override fun apply(location: Location): LatLng = location.toLatLng()
}
