/*
 * Parcelable domain model of a recommended neighborhood together with its map polygons. The parcel
 * holds the six scalar fields, then the Uri, then a polygon count followed by each polygon written
 * in place. The private constructor reads these back in that same order, and its non-null
 * assertions rely on every field having been written.
 */
package com.melrerex.API.models

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

import com.melrerex.Utils.WktPolygon

data class RecommendationNeighborhood(
    val id: Int,
    val name: String,
    val city: String,
    val zipCode: String,
    val listingsCount: Int,
    val averagePrice: Int,
    val url: Uri,
    val polygons: List<WktPolygon>,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecommendationNeighborhood> = object : Parcelable.Creator<RecommendationNeighborhood> {
            override fun createFromParcel(parcel: Parcel) = RecommendationNeighborhood(parcel)
            override fun newArray(size: Int) = arrayOfNulls<RecommendationNeighborhood>(size)
        }
    }

    private constructor(parcel: Parcel) : this(
        id = parcel.readInt(),
        name = parcel.readString()!!,
        city = parcel.readString()!!,
        zipCode = parcel.readString()!!,
        listingsCount = parcel.readInt(),
        averagePrice = parcel.readInt(),
        url = parcel.readParcelable(RecommendationNeighborhood::class.java.classLoader)!!,
        polygons = mutableListOf<WktPolygon>().apply {
            // The count is read once when the range is built, so exactly that many polygons are
            // consumed. Each one is decoded through WktPolygon's CREATOR to mirror the direct
            // writeToParcel calls below.
            for (index in 0 until parcel.readInt()) {
                this += WktPolygon.CREATOR.createFromParcel(parcel)
            }
        },
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(this.id)
        out.writeString(this.name)
        out.writeString(this.city)
        out.writeString(this.zipCode)
        out.writeInt(this.listingsCount)
        out.writeInt(this.averagePrice)
        out.writeParcelable(this.url, flags)
        // The size is written before the polygons so that the reader knows how many to consume.
        out.writeInt(this.polygons.size)
        this.polygons.forEach { it.writeToParcel(out, flags) }
    }
}
