/*
 * Runs quick searches through HarApi and maps each response to a QuickSearchItem list with
 * toItems. Plain searches use the home value endpoint, and nearby searches use quickSearch with
 * coordinates when they are known.
 */
package com.melrerex.data

import com.google.android.gms.maps.model.LatLng
import com.melrerex.data.remote.HarApi
import com.melrerex.ui.dashboard.search.quick_search.QuickSearchItem
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class QuickSearchRepositoryImpl @Inject constructor(
    private val harService: HarApi,
) : QuickSearchRepository {

    override fun searchQuickResults(query: String): Single<List<QuickSearchItem>> {
        return harService.getHomeValueResults(query)
            .map { response ->
                response.toItems()
            }
    }

    override fun searchQuickResultsNear(
        query: String,
        latLng: LatLng?
    ): Single<List<QuickSearchItem>> {
        // A null latLng passes null latitude and longitude, so no coordinates go with the query.
        return if (latLng == null) {
            harService.quickSearch(query, null, null)
                .map { response ->
                    response.toItems()
                }
        } else {
            harService.quickSearch(query, latLng.latitude, latLng.longitude)
                .map { response ->
                    response.toItems()
                }
        }
    }

}
