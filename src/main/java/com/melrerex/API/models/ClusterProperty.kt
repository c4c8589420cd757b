/*
 * Groups properties into a single map cluster. The init block derives center from the first
 * property's position rather than an average, count from the list size, and isSingle when there is
 * exactly one property. The cluster is parcelled as a count followed by each property, and it is
 * read back in the same order.
 */
package com.melrerex.API.models

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng

data class ClusterProperty(val properties: List<Property>)
    : Parcelable {
    val center: LatLng
    val count: Int
    val isSingle: Boolean

    /**
     * The list must not be empty, or properties[0] throws before the object exists.
     */
    init {
        center = properties[0].latLng
        count = properties.size
        isSingle = count == 1
    }

    constructor(parcel: Parcel): this(
        mutableListOf<Property>().apply {
            repeat(parcel.readInt()) {
                add(parcel.readParcelable(ClusterProperty::class.java.classLoader))
            }
        }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            properties.size.let {
                writeInt(it)
            }
            properties.forEach { property ->
                writeParcelable(property, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<ClusterProperty> {
        override fun createFromParcel(parcel: Parcel): ClusterProperty {
            return ClusterProperty(parcel)
        }

        override fun newArray(size: Int): Array<ClusterProperty?> {
            return arrayOfNulls(size)
        }
    }
}
