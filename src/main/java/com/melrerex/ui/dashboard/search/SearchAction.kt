/*
 * Defines the closed set of UI commands for the search dashboard: bottom sheet states, list or map
 * page switches, dialogs, toasts, navigation, sharing and map camera moves. Objects carry no data.
 * Data classes carry what the receiver needs, such as a listing, filters, bounds, a location or an
 * intent. Because the class is sealed, a when over it can be exhaustive without an else branch.
 */
package com.melrerex.ui.dashboard.search

import android.content.Intent
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.melrerex.API.models.Listing
import com.melrerex.data.filters.SearchFilter

sealed class SearchAction {
    object CollapseAndUnlockBottomSheet : SearchAction()
    object CollapseBottomSheet : SearchAction()
    object ExpandBottomSheet : SearchAction()
    object HideAndLockBottomSheet : SearchAction()
    object HideBottomSheet : SearchAction()
    object Idle : SearchAction()
    data class OpenFavoriteFoldersManagement(val listing: Listing) : SearchAction()
    object LoginToSaveSearch : SearchAction()
    object OpenSavedSearches : SearchAction()
    data class OpenNearbyHomeValues(val latLng: LatLng) : SearchAction()
    object Pending : SearchAction()
    /**
     * The share target is passed as a plain URL string, not a parsed Uri.
     */
    data class OpenShareSearch(val urlString: String) : SearchAction()
    /**
     * Carries the error together with the string resource id of a default message.
     */
    data class ShowErrorToast(val error: Throwable, val defaultMessageResId: Int) : SearchAction()
    data class OpenSortByDialog(val sortFilter: SearchFilter.SingleChoice) : SearchAction()
    data class StartIntent(val intent: Intent) : SearchAction()
    /**
     * Filters are passed as a flat map of string keys to string values.
     */
    data class OpenSaveSearchDialog(val filters: Map<String, String>) : SearchAction()
    object ResetListings : SearchAction()
    object SearchCurrentLocation : SearchAction()
    object ShowFiltersTooltip : SearchAction()
    object ShowInfoDialog : SearchAction()
    object ShowListPage : SearchAction()
    object ShowMapPage : SearchAction()
    object ShowSuccessToast : SearchAction()
    data class AnimateMapCamera(val latLngBounds: LatLngBounds) : SearchAction()
    data class ShowNotInterestedConfirmationDialog(val listing: Listing) : SearchAction()
    /**
     * Opens the filters screen (SearchFiltersFragment) for the area the map shows, if known.
     */
    data class OpenFilters(val mapBounds: LatLngBounds?) : SearchAction()
}
