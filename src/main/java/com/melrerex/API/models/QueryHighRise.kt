/*
 * Parcelable model holding an id, a display name and a Uri; toString returns only the name, so
 * string conversion shows just that.
 */
package com.melrerex.API.models

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class QueryHighRise(
    val id: Int,
    val name: String,
    val url: Uri
) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(id)
    parcel.writeString(name)
    parcel.writeParcelable(url, flags)
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun toString(): String {
    return name
  }

  companion object CREATOR : Parcelable.Creator<QueryHighRise> {
    override fun createFromParcel(parcel: Parcel): QueryHighRise {
      // Reads fields in the order writeToParcel writes them; the !! throws if the name or Uri
      // comes back null.
      return QueryHighRise(
          parcel.readInt(),
          parcel.readString()!!,
          parcel.readParcelable<Uri>(QueryHighRise::class.java.classLoader)!!
      )
    }

    override fun newArray(size: Int): Array<QueryHighRise?> {
      return arrayOfNulls(size)
    }
  }
}
