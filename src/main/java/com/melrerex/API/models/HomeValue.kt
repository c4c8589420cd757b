/*
 * Carries one property's id, address and its sale, rent and sold listing numbers, parsed by Gson
 * and passed between Android components as a Parcelable.
 */
package com.melrerex.API.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HomeValue(
        @SerializedName("id") val id: Int,
        @SerializedName("address") val address: String,
        @SerializedName("mlsnum_for_sale") val forSaleMlsNum: String?,
        @SerializedName("mlsnum_for_rent") val forRentMlsNum: String?,
        @SerializedName("mlsnum_for_sold") val forSoldMlsNum: String?
): Parcelable {
    companion object CREATOR : Parcelable.Creator<HomeValue> {
        override fun createFromParcel(parcel: Parcel): HomeValue {
            // Reads fields in the exact order writeToParcel writes them; a Parcel stores no field
            // names, so any mismatch shifts every later value.
            return HomeValue(
                    id = parcel.readInt(),
                    address = parcel.readString()!!,
                    forSaleMlsNum = parcel.readString(),
                    forRentMlsNum = parcel.readString(),
                    forSoldMlsNum = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<HomeValue?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(address)
        out.writeString(forSaleMlsNum)
        out.writeString(forRentMlsNum)
        out.writeString(forSoldMlsNum)
    }

}
