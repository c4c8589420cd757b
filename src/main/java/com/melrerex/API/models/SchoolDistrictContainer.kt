/*
 * Holds a school district as mapped by Gson. toSchoolDistrict copies it one field at a time into a
 * SchoolDistrict. It also implements Parcelable, writing id, regionId and name as string, int,
 * string.
 */
package com.melrerex.API.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SchoolDistrictContainer (
    @SerializedName("id")
    val id: String,

    @SerializedName("region_id")
    val regionId: Int,

    @SerializedName("name")
    val name: String
) : Parcelable {
    /**
     * Copies the three fields unchanged, with no defaults or parsing.
     */
    fun toSchoolDistrict(): SchoolDistrict {
        return SchoolDistrict(
            id = this.id,
            regionId = this.regionId,
            name = this.name
        )
    }

    /**
     * Reads in the order string, int, string, matching writeToParcel. The non-null assertions rely
     * on id and name having been written from non-null properties.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!, parcel.readInt(), parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(regionId)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SchoolDistrictContainer> {
        override fun createFromParcel(parcel: Parcel): SchoolDistrictContainer {
            return SchoolDistrictContainer(parcel)
        }

        override fun newArray(size: Int): Array<SchoolDistrictContainer?> {
            return arrayOfNulls(size)
        }
    }
}
