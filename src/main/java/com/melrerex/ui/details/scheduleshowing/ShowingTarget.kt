/*
 * Carries the listing and agent details the schedule-showing screen needs, and writes its own
 * Parcelable form so it can travel in a Bundle or SavedStateHandle. writeToParcel and
 * createFromParcel must keep the same field order, since the creator reads values by position in
 * constructor argument order.
 */
package com.melrerex.ui.details.scheduleshowing

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class ShowingTarget(
    val mlsNumber: String,
    val isLikeSold: Boolean,
    val address: String,
    val fullAddress: String,
    val shareUrl: Uri?,
    val agentKey: String,
    val agentPhoto: Uri?,
    val agentName: String,
    val brokerName: String?,
    val recommendationId: Int?,
    val forVirtual: Boolean
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(mlsNumber)
        dest.writeInt(if (isLikeSold) 1 else 0)
        dest.writeString(address)
        dest.writeString(fullAddress)
        dest.writeParcelable(shareUrl, flags)
        dest.writeString(agentKey)
        dest.writeParcelable(agentPhoto, flags)
        dest.writeString(agentName)
        dest.writeString(brokerName)
        // A leading 0/1 flag marks whether the id is present
        if (recommendationId == null) {
            // A null id writes only the 0, while 42 writes 1 then 42. The creator reads the flag
            // first and reads a second int only when the flag is nonzero.
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(recommendationId)
        }
        dest.writeInt(if (forVirtual) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<ShowingTarget> {
        /**
         * Kotlin evaluates the arguments left to right, which matches the write order. A null read
         * for any non-null string field throws through !!.
         */
        override fun createFromParcel(src: Parcel) = ShowingTarget(
            src.readString()!!,
            src.readInt() != 0,
            src.readString()!!,
            src.readString()!!,
            src.readParcelable(ShowingTarget::class.java.classLoader),
            src.readString()!!,
            src.readParcelable(ShowingTarget::class.java.classLoader),
            src.readString()!!,
            src.readString(),
            if (src.readInt() == 0) null else src.readInt(),
            src.readInt() != 0
        )

        override fun newArray(size: Int) = arrayOfNulls<ShowingTarget>(size)
    }
}
