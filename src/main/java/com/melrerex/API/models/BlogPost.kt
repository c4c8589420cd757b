/*
 * Holds one blog post's display fields and passes it between Android components as a Parcelable.
 * The four strings are written first and then the two nullable Uri values, and the Parcel
 * constructor reads them back in that same order.
 */
package com.melrerex.API.models

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class BlogPost(
    val title: String,
    val author: String,
    val blogName: String,
    val postDate: String,
    val url: Uri?,
    val agentPhoto: Uri?
) : Parcelable {
    /**
     * The !! reads throw only if a string slot holds null, which writeToParcel never writes for
     * these non-null fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readParcelable(BlogPost::class.java.classLoader),
        parcel.readParcelable(BlogPost::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(author)
        parcel.writeString(blogName)
        parcel.writeString(postDate)
        // Uri is itself Parcelable, and a null value is written as a marker that readParcelable
        // turns back into null.
        parcel.writeParcelable(url, flags)
        parcel.writeParcelable(agentPhoto, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion object CREATOR gives the outer class the static CREATOR field that
     * Android requires.
     */
    companion object CREATOR : Parcelable.Creator<BlogPost> {
        override fun createFromParcel(parcel: Parcel): BlogPost = BlogPost(parcel)
        override fun newArray(size: Int): Array<BlogPost?> = arrayOfNulls(size)
    }

}
