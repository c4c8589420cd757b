/*
 * Parcelable screen state for the folder list: still loading, the loaded adapter items, or the
 * failure that stopped loading.
 */
package com.melrerex.ui.dashboard.favorites.folders

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class FavoritesFoldersState : Parcelable {

    @Parcelize
    object Loading : FavoritesFoldersState()

    @Parcelize
    data class Content(val items: List<FavoritesFoldersAdapterItem>) : FavoritesFoldersState()

    @Parcelize
    data class Error(val error: Throwable) : FavoritesFoldersState()
}
