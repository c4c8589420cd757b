/*
 * Parcelable row types for a favorites folder list: a folder row with its selection flag, or an
 * add-folder row with an expanded flag, each exposing a Long itemId.
 */
package com.melrerex.ui.favorites

import android.os.Parcelable
import com.melrerex.API.models.FavoriteFolder
import kotlinx.parcelize.Parcelize

sealed class FavoritesFoldersAdapterItem : Parcelable {
    abstract val itemId: Long

    @Parcelize
    data class Folder(val folder: FavoriteFolder, val isSelected: Boolean) :
        FavoritesFoldersAdapterItem() {
        override val itemId: Long
            get() = folder.id.toLong()
    }

    @Parcelize
    data class AddFolder(val isExpanded: Boolean) : FavoritesFoldersAdapterItem() {
        /**
         * Constant id, so the add row keeps one id across list rebuilds.
         */
        override val itemId: Long
            get() = -4
    }
}
