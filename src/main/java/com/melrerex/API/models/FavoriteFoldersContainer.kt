/*
 * Wraps a list response of a total and a data array, where the array and each entry may be null.
 * toFavoriteFolders flattens it into app models. The Parcel layout is count, a presence flag, the
 * size, then for each entry its own flag followed by its fields. createFromParcel must read in
 * exactly that order or every later field shifts.
 */
package com.melrerex.API.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FavoriteFoldersContainer(
    @SerializedName("total")
    val count: Int,

    @SerializedName("data")
    val data: List<FavoriteFolderContainer?>?
) : Parcelable {

    /**
     * Null entries are dropped, and count is not consulted. For example, [A, null, B] gives [A',
     * B'], and a null data gives an empty list.
     */
    fun toFavoriteFolders(): List<FavoriteFolder> {
        return data?.mapNotNull { it?.toFavoriteFolder() } ?: emptyList()
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FavoriteFoldersContainer> =
            object : Parcelable.Creator<FavoriteFoldersContainer> {
                override fun createFromParcel(parcel: Parcel): FavoriteFoldersContainer {
                    return FavoriteFoldersContainer(
                        parcel.readInt(),
                        if (parcel.readInt() != 0) {
                            ArrayList<FavoriteFolderContainer?>().apply {
                                // The size is read once, then each entry starts with its own null
                                // flag.
                                repeat(parcel.readInt()) {
                                    // Entries were written inline with no class name, so they are
                                    // read straight through the entry CREATOR.
                                    add(if (parcel.readInt() == 0) null else FavoriteFolderContainer.CREATOR.createFromParcel(parcel))
                                }
                            }
                        } else {
                            null
                        },
                    )
                }

                override fun newArray(size: Int): Array<FavoriteFoldersContainer?> = arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(count)
        if (data == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The size must precede the entries so the reader knows how many to read.
            out.writeInt(data.size)
            data.forEach {
                if (it == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    it.writeToParcel(out, flags)
                }
            }
        }
    }
}
