/*
 * Holds one favorites folder in the form the app uses, with a non-null name and an integer count.
 * It crosses Android component boundaries as a Parcel written in the order id, name, count. It
 * converts to the JSON-facing container, whose count is a string.
 */
package com.melrerex.API.models

import android.os.Parcel
import android.os.Parcelable

data class FavoriteFolder(
    var id: Int,
    var name: String,
    var listingsCount: Int,
) : Parcelable {


    /**
     * The count is not carried over, so a round trip loses it: FavoriteFolder(5, "A", 3) becomes a
     * container with count null, then FavoriteFolder(5, "A", 0).
     */
    fun toFavoriteFolderContainer(): FavoriteFolderContainer {
        return FavoriteFolderContainer(
            id = this.id,
            name = this.name,
            listingsCount = null
        )
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FavoriteFolder> =
            object : Parcelable.Creator<FavoriteFolder> {
                override fun createFromParcel(parcel: Parcel): FavoriteFolder {
                    // Reads follow writeToParcel's order. The !! holds because the name written
                    // there is never null.
                    return FavoriteFolder(
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readInt()
                    )
                }

                override fun newArray(size: Int): Array<FavoriteFolder?> = arrayOfNulls(size)
            }

        @JvmStatic
        val DEFAULT = FavoriteFolder(0, "All Favorites", -1)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(name)
        out.writeInt(listingsCount)
    }
}
