/*
 * Converts one parcel row into lot info that carries the session's candy and user id. It emits
 * nothing when the row lacks a locId or geometry, parses to no polygon, or throws while parsing.
 */
package com.melrerex.data

import com.melrerex.API.models.ParcelStreamLotInfo
import com.melrerex.API.models.ParcelStreamParcels
import com.melrerex.API.models.ParcelStreamSessionData
import com.melrerex.Utils.WktParser
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import org.apache.commons.lang3.StringUtils

class LotInfoMapper(private val data: ParcelStreamSessionData) :
  Function<ParcelStreamParcels.Row, ObservableSource<ParcelStreamLotInfo>> {
  override fun apply(item: ParcelStreamParcels.Row): ObservableSource<ParcelStreamLotInfo> {
    return try {
      // isNoneBlank requires both values to be non-null, non-empty and not only whitespace, which
      // makes the !! on geometry below hold.
      if (StringUtils.isNoneBlank(item.locId, item.geometry)) {
        val polygonPoints = WktParser.parse(item.geometry!!)
        if (polygonPoints.isEmpty()) {
          Observable.empty()
        } else {
          // Only the first parsed polygon's points are kept; any further polygons are dropped.
          Observable.just(
            ParcelStreamLotInfo(
              data.candy,
              data.userId,
              item.locId,
              polygonPoints.first().points
            )
          )
        }
      } else {
        Observable.empty()
      }
    } catch (ignore: Exception) {
      // Any exception turns into an empty result, so parse failures never reach the subscriber.
      Observable.empty()
    }
  }
}
