/*
 * Holds aggregate view counts plus a list of per-period GraphData points and moves them through a
 * Parcel. The list is written as a size prefix followed by each element's fields inline, produced
 * by GraphData's own writeToParcel and read back through its CREATOR. Reads must mirror writes
 * field for field.
 */
package com.melrerex.API.models

import android.os.Parcel
import android.os.Parcelable

data class TrafficReport(
    val totalView: Int,
    val bookmarkedCount: Int,
    val desktopView: Int,
    val mobileView: Int,
    val graphData: List<GraphData>
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<TrafficReport> {
        override fun createFromParcel(parcel: Parcel): TrafficReport {
            // Reads four counts, then the list size; List(n) runs the lambda n times in order, and
            // each run consumes one GraphData's six fields.
            return TrafficReport(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                List(parcel.readInt()) {
                    // Calls GraphData.CREATOR directly, matching writeToParcel, which writes the
                    // elements without any class information.
                    GraphData.CREATOR.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<TrafficReport?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * True only when the four counts sum to 0 and there are no graph points.
     */
    val isEmpty: Boolean
        get() = (totalView + bookmarkedCount + desktopView + mobileView) == 0 && graphData.isEmpty()

    override fun describeContents() = 0

    /**
     * Layout: four ints, the graph size, then six fields per GraphData.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(totalView)
        out.writeInt(bookmarkedCount)
        out.writeInt(desktopView)
        out.writeInt(mobileView)
        out.writeInt(graphData.size)
        graphData.forEach { it.writeToParcel(out, flags) }
    }

    data class GraphData(
        val dateTracked: String,
        val month: Int,
        val year: Int,
        val totalView: Int,
        val desktopView: Int,
        val mobileView: Int,
    ) : Parcelable {
        companion object CREATOR : Parcelable.Creator<GraphData> {
            override fun createFromParcel(parcel: Parcel): GraphData {
                // readString()!! throws if the string read back is null.
                return GraphData(
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                )
            }

            override fun newArray(size: Int): Array<GraphData?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents() = 0

        /**
         * Field order must match createFromParcel: one string, then five ints.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(dateTracked)
            out.writeInt(month)
            out.writeInt(year)
            out.writeInt(totalView)
            out.writeInt(desktopView)
            out.writeInt(mobileView)
        }
    }
}
