/*
 * Defines the three screen states, loading, folder list content, or a failure with its cause, each
 * parcelable so it can be saved.
 */
package com.melrerex.ui.favorites

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class AddListingsToFavoritesFoldersState : Parcelable {

    @Parcelize
    object Loading : AddListingsToFavoritesFoldersState()

    @Parcelize
    data class Content(val items: List<ManageFavoriteFoldersAdapterItem>) : AddListingsToFavoritesFoldersState()

    @Parcelize
    data class Error(val error: Throwable) : AddListingsToFavoritesFoldersState()
}
