/*
 * Quick search returning QuickSearchItem lists as Singles; the Near variant also takes an optional
 * map position.
 */
package com.melrerex.data

import com.google.android.gms.maps.model.LatLng
import com.melrerex.ui.dashboard.search.quick_search.QuickSearchItem
import io.reactivex.rxjava3.core.Single

interface QuickSearchRepository {
    fun searchQuickResults(query: String): Single<List<QuickSearchItem>>
    fun searchQuickResultsNear(query: String, latLng: LatLng?): Single<List<QuickSearchItem>>
}
