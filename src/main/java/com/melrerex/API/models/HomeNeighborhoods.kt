/*
 * Holds one neighborhood's display text, an optional link and its polygon shapes, and lets it
 * travel through an Android Parcel. writeToParcel writes four strings, then the Uri, then the
 * polygon count and each polygon, and CREATOR reads them back in that same order. A field added or
 * moved in one method must be matched in the other, or every later read gets the wrong bytes.
 */
package com.melrerex.API.models

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.melrerex.Utils.WktPolygon

data class HomeNeighborhoods(
    val id: String,
    val averagePriceFormatted: String,
    val homesCount: String,
    val name: String,
    val url: Uri?,
    val polygons: List<WktPolygon>
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<HomeNeighborhoods> {
        override fun createFromParcel(parcel: Parcel): HomeNeighborhoods {
            // Each `!!` makes a null string in the parcel throw; writeToParcel only writes these
            // non-null fields.
            val id = parcel.readString()!!
            val averagePriceFormatted = parcel.readString()!!
            val homesCount = parcel.readString()!!
            val name = parcel.readString()!!
            // A null url written by writeParcelable reads back here as null.
            val url = parcel.readParcelable<Uri?>(HomeNeighborhoods::class.java.classLoader)
            // Polygons are written as a count followed by each one inline with no type marker, so
            // they are read back through WktPolygon.CREATOR.
            val polygonCount = parcel.readInt()
            val polygons: ArrayList<WktPolygon> = ArrayList(polygonCount)
            // With a count of 3, this makes three reads, and each one takes exactly the bytes of
            // one polygon.
            repeat(polygonCount) {
                polygons.add(WktPolygon.CREATOR.createFromParcel(parcel))
            }
            return HomeNeighborhoods(id, averagePriceFormatted, homesCount, name, url, polygons)
        }

        override fun newArray(size: Int): Array<HomeNeighborhoods?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(averagePriceFormatted)
        dest.writeString(homesCount)
        dest.writeString(name)
        dest.writeParcelable(url, flags)
        dest.writeInt(polygons.size)
        for (p in polygons) {
            p.writeToParcel(dest, flags)
        }
    }
}
