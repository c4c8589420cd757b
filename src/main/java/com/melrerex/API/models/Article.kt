/*
 * Holds one article with optional photo and link Uris, and lets Android pass it between components
 * through a Parcel. writeToParcel writes the six fields in declaration order, and createFromParcel
 * reads them back in that same order, so both must change together.
 */
package com.melrerex.API.models

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class Article(
    val articleKey: String,
    val name: String,
    val photo: Uri?,
    val shortDesc: String,
    val title: String,
    val url: Uri?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Article> {
        override fun createFromParcel(parcel: Parcel): Article {
            return Article(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readParcelable(Article::class.java.classLoader),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readParcelable(Article::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<Article?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.also {
            it.writeString(articleKey)
            it.writeString(name)
            // A null photo or url is written as a null Parcelable and read back as null.
            it.writeParcelable(photo, flags)
            it.writeString(shortDesc)
            it.writeString(title)
            it.writeParcelable(url, flags)
        }
    }
}
