/*
 * Bundles a named set of FloorPlans with a price range and makes the group Parcelable by writing
 * its header fields and then each plan in turn. The plan count is written before the plans so that
 * createFromParcel knows how many FloorPlan records to read back.
 */
package com.melrerex.API.models

import android.os.Parcel
import android.os.Parcelable

class FloorPlansGroup
(
    val name: String,
    val priceMin: Int,
    val priceMax: Int,
    val floorPlans: List<FloorPlan>
) : Parcelable
{

    override fun writeToParcel(parcel: Parcel, flags: Int)
    {
        parcel.writeString(name)
        parcel.writeInt(priceMin)
        parcel.writeInt(priceMax)
        parcel.writeInt(floorPlans.size)
        floorPlans.forEach{ it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int
    {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FloorPlansGroup>
    {
        override fun createFromParcel(parcel: Parcel): FloorPlansGroup
        {
            // readString()!! cannot fail here, because name is non-null and writeToParcel always
            // writes it.
            return FloorPlansGroup(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                ArrayList<FloorPlan>().apply{ repeat(parcel.readInt()) { add(FloorPlan.createFromParcel(parcel)) } }
            )
        }

        override fun newArray(size: Int): Array<FloorPlansGroup?>
        {
            return arrayOfNulls(size)
        }
    }

}
