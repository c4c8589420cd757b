/*
 * A Gson model for the same JSON keys as FindAProFormItem; toFormItem converts it into a
 * FindAProFormItem and chooses which name fills which slot. It also writes itself to a Parcel in
 * its own field order.
 */
package com.melrerex.ui.findapro

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FindAProFormItemContainer(

    @SerializedName("logo")
    val logoUrl: String?,

    @SerializedName("name")
    val fullName: String?,

    @SerializedName("short_name")
    val shortName: String?,

    @SerializedName("agent_count")
    val agentsCount: Int?
) : Parcelable {

    /**
     * With useFullNames true, the two names are crossed over: fullName "A" and shortName "B" give
     * an item with shortName "A" and fullName "B". With false, each name is copied to the field of
     * the same name. logoUrl and agentsCount are passed through unchanged.
     */
    fun toFormItem(
        useFullNames: Boolean
    ) = FindAProFormItem(
        logoUrl = logoUrl,
        shortName = if (useFullNames) fullName else shortName,
        fullName = if (useFullNames) shortName else fullName,
        agentsCount
    )

    override fun describeContents(): Int = 0

    /**
     * This writes fullName before shortName, unlike FindAProFormItem; only createFromParcel below
     * needs to match this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(logoUrl)
        dest.writeString(fullName)
        dest.writeString(shortName)
        // presence flag, followed by the value when set
        if (agentsCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(agentsCount)
        }
    }

    companion object CREATOR : Parcelable.Creator<FindAProFormItemContainer> {

        override fun createFromParcel(parcel: Parcel) = FindAProFormItemContainer(
            logoUrl = parcel.readString(),
            fullName = parcel.readString(),
            shortName = parcel.readString(),
            agentsCount = if (parcel.readInt() == 0) null else parcel.readInt()
        )

        override fun newArray(size: Int): Array<FindAProFormItemContainer?> = arrayOfNulls(size)
    }
}
