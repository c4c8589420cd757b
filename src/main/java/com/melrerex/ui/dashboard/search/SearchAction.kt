package com.melrerex.ui.dashboard.search

import android.content.Intent
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.melrerex.API.models.Listing
import com.melrerex.data.filters.SearchFilter

/**
 * Sealed, so an exhaustive when must handle every subtype; objects are singletons, data classes
 * compare by value.
 */
sealed class SearchAction {
    object NoPayloadActionB : SearchAction()
    object NoPayloadActionC : SearchAction()
    object NoPayloadActionD : SearchAction()
    object NoPayloadActionE : SearchAction()
    object NoPayloadActionF : SearchAction()
    object NoPayloadActionG : SearchAction()
    data class OpenFavoriteFoldersManagement(val listing: Listing) : SearchAction()
    object NoPayloadActionI : SearchAction()
    object NoPayloadActionJ : SearchAction()
    data class OpenNearbyHomeValues(val latLng: LatLng) : SearchAction()
    object NoPayloadActionM : SearchAction()
    data class OpenShareSearch(val urlString: String) : SearchAction()
    data class ShowErrorToast(val error: Throwable, val defaultMessageResId: Int) : SearchAction()
    data class OpenSortByDialog(val sortFilter: SearchFilter.SingleChoiceFilter) : SearchAction()
    data class StartIntent(val intent: Intent) : SearchAction()
    /**
     * Filters travel as plain string key/value pairs, so any typed filter must be flattened before
     * this action is built.
     */
    data class OpenSaveSearchDialog(val filters: Map<String, String>) : SearchAction()
    object NoPayloadActionP : SearchAction()
    object NoPayloadActionR : SearchAction()
    object NoPayloadActionS : SearchAction()
    object NoPayloadActionT : SearchAction()
    object NoPayloadActionV : SearchAction()
    object NoPayloadActionX : SearchAction()
    object NoPayloadActionY : SearchAction()
    data class AnimateMapCamera(val latLngBounds: LatLngBounds) : SearchAction()
    data class ShowNotInterestedConfirmationDialog(val listing: Listing) : SearchAction()
}
