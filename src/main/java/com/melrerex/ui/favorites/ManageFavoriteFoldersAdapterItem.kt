/*
 * Defines the rows of the manage-favorite-folders list: an add-folder row with an expanded flag
 * and one row per folder with a selected flag. Each row has a stableId and can be written to and
 * restored from a Parcel. Booleans are stored as the ints 1 or 0 and read back as true for any
 * nonzero value.
 */
package com.melrerex.ui.favorites

import android.os.Parcel
import android.os.Parcelable
import com.melrerex.API.models.FavoriteFolder

sealed class ManageFavoriteFoldersAdapterItem : Parcelable {
    abstract val stableId: Long

    data class AddFolder(val isExpanded: Boolean) : ManageFavoriteFoldersAdapterItem() {
        /**
         * A fixed id that does not depend on isExpanded, so toggling the row keeps the same
         * identity.
         */
        override val stableId: Long = -4L

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(if (isExpanded) 1 else 0)
        }

        class AddFolderCreator : Parcelable.Creator<AddFolder> {
            override fun createFromParcel(parcel: Parcel): AddFolder =
                AddFolder(parcel.readInt() != 0)

            override fun newArray(size: Int): Array<AddFolder?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<AddFolder> = AddFolderCreator()
        }
    }

    data class Folder(
        val folder: FavoriteFolder,
        val isSelected: Boolean,
    ) : ManageFavoriteFoldersAdapterItem() {
        override val stableId: Long = folder.id.toLong()

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The folder's fields are written inline rather than through writeParcelable, so
            // FolderCreator must read them with FavoriteFolder.CREATOR directly and only then read
            // the isSelected int.
            folder.writeToParcel(out, flags)
            out.writeInt(if (isSelected) 1 else 0)
        }

        class FolderCreator : Parcelable.Creator<Folder> {
            override fun createFromParcel(parcel: Parcel): Folder =
                Folder(FavoriteFolder.CREATOR.createFromParcel(parcel), parcel.readInt() != 0)

            override fun newArray(size: Int): Array<Folder?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Folder> = FolderCreator()
        }
    }
}
