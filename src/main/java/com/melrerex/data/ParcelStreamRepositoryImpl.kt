/*
 * Serves map data from the parcel service. Each query first gets a session, reused from
 * preferences or fetched anew, then passes its candy to the request. Polygon queries send the
 * visible bounds and return polygons. Image queries look up the lot at a point and build two image
 * uris. The helper mapper classes reach the API through the internal parcelStreamService.
 */
package com.melrerex.data

import android.net.Uri
import androidx.core.util.Pair
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.melrerex.API.models.ParcelStreamSessionData
import com.melrerex.data.local.PreferenceHelper
import com.melrerex.data.remote.ParcelStreamApi
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ParcelStreamRepositoryImpl @Inject constructor(
  internal val parcelStreamService: ParcelStreamApi,
  private val preferenceHelper: PreferenceHelper) : MapDataSource {

  override fun getPolygons(latLngBounds: LatLngBounds) = loadSessionData()
    .flatMap(PolygonQueryMapper(latLngBounds, this))
    .map(PolygonExtractor())

  /**
   * firstElement keeps only the first lot and gives an empty Maybe when none is found; the cast
   * widens the pair to nullable uris.
   */
  override fun getImageUris(latLng: LatLng): Maybe<Pair<Uri?, Uri?>> = loadSessionData()
    .flatMapObservable(LotInfoFetcher(latLng, this))
    .map(BoundsUrlMapper())
    .firstElement() as Maybe<Pair<Uri?, Uri?>>

  // Reuses the stored session while it is set and younger than 20 minutes, otherwise fetches and stores a new one.
  private fun loadSessionData() = preferenceHelper.observeParcelStreamSessionData()
    .firstOrError()
    .flatMap { cached ->
      return@flatMap if (cached.item != null && cached.item !== ParcelStreamSessionData.EMPTY && !cached.isExpired(20, TimeUnit.MINUTES)) {
        // EMPTY is compared by identity (!==), so only that exact instance counts as no session.
        Single.just(cached.item)
      } else {
        // Auth layers yield tokens, the tokens yield a session, and doOnSuccess stores it before
        // it is emitted, so the next call within 20 minutes reuses it.
        parcelStreamService.getAuthLayers()
          .flatMap(SessionTokenMapper(this))
          .map(SessionDataMapper())
          .doOnSuccess(SessionCacheWriter(preferenceHelper))
      }
    }
}
