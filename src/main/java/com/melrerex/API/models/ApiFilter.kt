/*
 * Holds one filter option (key, label, optional choice data and bitmask) and passes it between
 * Android components as a Parcelable. writeToParcel and CREATOR must write and read the fields in
 * the same order, or every field after a mismatch is misread.
 */
package com.melrerex.API.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ApiFilter(
        @SerializedName("name") val name: String,
        @SerializedName("display_name") val displayName: String,
        @SerializedName("data") val data: ApiFilterData?,
        @SerializedName("bitmask") val bitmask: Int
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(displayName)

        // A 0/1 flag goes before the optional data so the reader knows whether ApiFilterData
        // fields follow. Without it, the reader could not tell those fields apart from the
        // bitmask.
        if (data == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            data.writeToParcel(out, flags)
        }

        out.writeInt(bitmask)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ApiFilter> = object: Parcelable.Creator<ApiFilter> {
            override fun createFromParcel(parcel: Parcel): ApiFilter {
                return ApiFilter(parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else ApiFilterData.CREATOR.createFromParcel(parcel),
                        parcel.readInt())
            }

            override fun newArray(size: Int) = arrayOfNulls<ApiFilter>(size)
        }
    }
}
