/*
 * Holds one selectable entry, made of a logo URL, two names and an agent count, which Gson fills
 * from JSON and which can be written to a Parcel. Gson fills shortName from the JSON key "name"
 * and fullName from "short_name", as the SerializedName annotations direct.
 */
package com.melrerex.ui.findapro

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FindAProFormItem(

    @SerializedName("logo")
    val logoUrl: String?,

    @SerializedName("name")
    val shortName: String?,

    @SerializedName("short_name")
    val fullName: String?,

    @SerializedName("agent_count")
    val agentsCount: Int?
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The write order here must match the argument order in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(logoUrl)
        dest.writeString(shortName)
        dest.writeString(fullName)
        // presence flag, followed by the value when set
        if (agentsCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(agentsCount)
        }
    }

    companion object CREATOR : Parcelable.Creator<FindAProFormItem> {

        override fun createFromParcel(parcel: Parcel) = FindAProFormItem(
            logoUrl = parcel.readString(),
            shortName = parcel.readString(),
            fullName = parcel.readString(),
            agentsCount = if (parcel.readInt() == 0) null else parcel.readInt()
        )

        override fun newArray(size: Int): Array<FindAProFormItem?> = arrayOfNulls(size)
    }
}
