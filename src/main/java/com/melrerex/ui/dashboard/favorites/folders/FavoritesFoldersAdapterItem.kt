/*
 * Models parcelable list items; each Folder item pairs a favorite folder with a flag saying
 * whether it may be deleted.
 */
package com.melrerex.ui.dashboard.favorites.folders

import android.os.Parcelable
import com.melrerex.API.models.FavoriteFolder
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

sealed class FavoritesFoldersAdapterItem : Parcelable {

    abstract val itemId: Long

    @Parcelize
    data class Folder(
        val folder: FavoriteFolder,
        val deletingEnabled: Boolean
    ) : FavoritesFoldersAdapterItem() {

        /**
         * Derived from folder.id, so it is rebuilt after unparceling rather than written to the
         * parcel.
         */
        @IgnoredOnParcel
        override val itemId: Long = folder.id.toLong()
    }
}
