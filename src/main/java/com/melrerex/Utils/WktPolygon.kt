/*
 * Holds a polygon's outer points and hole points and flattens them into a Parcel as a count
 * followed by each LatLng, first for points and then for holes. WktPolygonCreator reads them back
 * in that same order.
 */
package com.melrerex.Utils

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.google.android.gms.maps.model.LatLng

data class WktPolygon(val points: List<LatLng>, val holes: List<LatLng>) : Parcelable {

    class WktPolygonCreator : Creator<WktPolygon> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(`in`: Parcel): WktPolygon {
            val numPoints = `in`.readInt()
            val points = MutableList(numPoints) {
                `in`.readParcelable<LatLng>(WktPolygon::class.java.classLoader)
            }
            val numHoles = `in`.readInt()
            val holes = MutableList(numHoles) {
                `in`.readParcelable<LatLng>(WktPolygon::class.java.classLoader)
            }
            return WktPolygon(points as List<LatLng>, holes as List<LatLng>)
        }

        override fun newArray(size: Int): Array<WktPolygon?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(points.size)
        for (point in points) {
            out.writeParcelable(point, flags)
        }
        out.writeInt(holes.size)
        for (hole in holes) {
            out.writeParcelable(hole, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Creator<WktPolygon> = WktPolygonCreator()
    }
}
