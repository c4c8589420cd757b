/*
 * Holds the agent a connect request is aimed at, and moves it between screens as a Parcelable.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in the same order and with the
 * same types, or the values are read into the wrong properties.
 */
package com.melrerex.ui.agent_branded.customer

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.melrerex.Utils.AppHelpers

data class ConnectWithAgentTarget(
    val memberNumber: Int,
    val agentKey: String,
    val firstName: String?,
    val lastName: String?,
    val brokerName: String?,
    val isMlsPlatinum: Boolean,
    val photoUrl: Uri?
) : Parcelable {

    /**
     * The result of joinNames, with null turned into an empty string.
     */
    val fullName: String get() = AppHelpers.joinNames(firstName, lastName).orEmpty()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(memberNumber)
        parcel.writeString(agentKey)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(brokerName)
        // The Boolean is stored as 1 or 0 and read back as true for any nonzero int.
        parcel.writeInt(if (isMlsPlatinum) 1 else 0)
        parcel.writeParcelable(photoUrl, flags)
    }

    override fun describeContents() = 0

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<ConnectWithAgentTarget> {
            override fun createFromParcel(parcel: Parcel) = ConnectWithAgentTarget(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readParcelable(ConnectWithAgentTarget::class.java.classLoader)
            )

            override fun newArray(size: Int): Array<ConnectWithAgentTarget?> {
                return arrayOfNulls(size)
            }
        }
    }
}
