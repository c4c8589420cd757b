/*
 * Mirrors one folder as Gson parses it from JSON, with a nullable name and the total_bookmarks
 * count kept as a nullable string. toFavoriteFolder fills in defaults for the app model. Parcel
 * order is id, name, count, with both strings allowed to be null.
 */
package com.melrerex.API.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FavoriteFolderContainer(
    @SerializedName("id")
    val id: Int,

    @SerializedName("name")
    val name: String?,

    @SerializedName("total_bookmarks")
    val listingsCount: String?,
) : Parcelable {


    /**
     * A null name becomes "". The count is parsed leniently: "7" gives 7, while null or "12a"
     * gives 0.
     */
    fun toFavoriteFolder(): FavoriteFolder {
        return FavoriteFolder(
            id = this.id,
            name = this.name ?: "",
            listingsCount = this.listingsCount?.toIntOrNull() ?: 0
        )
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FavoriteFolderContainer> =
            object : Parcelable.Creator<FavoriteFolderContainer> {
                // Both strings are read as nullable because writeString may have written null. The
                // read order must match writeToParcel.
                override fun createFromParcel(parcel: Parcel): FavoriteFolderContainer {
                    return FavoriteFolderContainer(
                        parcel.readInt(),
                        parcel.readString(),
                        parcel.readString(),
                    )
                }

                override fun newArray(size: Int): Array<FavoriteFolderContainer?> = arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(name)
        out.writeString(listingsCount)
    }
}
