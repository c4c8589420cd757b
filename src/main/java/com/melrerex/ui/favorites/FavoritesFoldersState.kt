/*
 * Holds the three screens the folders sheet renders, as parcelable variants: loading, a list of
 * adapter items, or an error.
 */
package com.melrerex.ui.favorites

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
