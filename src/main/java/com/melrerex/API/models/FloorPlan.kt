/*
 * Holds one floor plan's price, room counts, area and optional text and link fields, and lets it
 * pass between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel must
 * handle all ten fields in the same order, because a Parcel is read back in sequence with no field
 * names.
 */
package com.melrerex.API.models

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

/** A floor plan */
data class FloorPlan
(
    val name: String? = null,
    val price: Int,
    val bedCount: Int,
    val fullBathCount: Int,
    val halfBathCount: Int,
    val sqFt: Int,
    val diagram: Uri? = null,
    val unitType: String? = null,
    val washerDryer: String? = null,
    val shareUrl: Uri? = null
) : Parcelable
{
    override fun writeToParcel(parcel: Parcel, flags: Int)
    {

        // This order is the parcel format (name, five ints, diagram, unitType, washerDryer,
        // shareUrl), and createFromParcel reads the same sequence.
        parcel.writeString(name)
        parcel.writeInt(price)
        parcel.writeInt(bedCount)
        parcel.writeInt(fullBathCount)
        parcel.writeInt(halfBathCount)
        parcel.writeInt(sqFt)
        // Nullable Uris go through writeParcelable, so a null diagram or shareUrl reads back as
        // null.
        parcel.writeParcelable(diagram, flags)
        parcel.writeString(unitType)
        parcel.writeString(washerDryer)
        parcel.writeParcelable(shareUrl, flags)

    }

    override fun describeContents(): Int
    {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FloorPlan>
    {
        override fun createFromParcel(parcel: Parcel): FloorPlan
        {
            return FloorPlan(
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readParcelable(FloorPlan::class.java.classLoader),
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(FloorPlan::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<FloorPlan?>
        {
            return arrayOfNulls(size)
        }
    }

}
