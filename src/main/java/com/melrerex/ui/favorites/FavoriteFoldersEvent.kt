/*
 * Defines the one-shot outcomes the folder dialog reacts to: nothing, closing, an error toast with
 * a string resource id, or passing listing and folder data on to the management sheet.
 */
package com.melrerex.ui.favorites

import com.melrerex.API.models.FavoriteAlert
import com.melrerex.API.models.FavoriteFolder

sealed class FavoriteFoldersEvent {
    object None : FavoriteFoldersEvent()
    object Dismiss : FavoriteFoldersEvent()
    data class ShowErrorToast(val error: Throwable, val message: Int) : FavoriteFoldersEvent()
    data class FinishAfterSuccess(
        val mlsNumber: String,
        val listingId: Int,
        val note: String,
        val folders: List<FavoriteFolder>?,
        val alert: FavoriteAlert?
    ) : FavoriteFoldersEvent()
}
