/*
 * Carries the member number, user id and token key for the invite sheet, written to a Parcel and
 * read back in the same field order.
 */
package com.melrerex.ui.agent_branded.customer

import android.os.Parcel
import android.os.Parcelable

data class InviteRequest(
    val memberNumber: Int,
    val userId: Int,
    val tokenKey: String
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(memberNumber)
        dest.writeInt(userId)
        dest.writeString(tokenKey)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<InviteRequest> {
        /**
         * The !! assumes a non-null string, which writeToParcel always writes from the non-null
         * tokenKey.
         */
        override fun createFromParcel(parcel: Parcel) =
            InviteRequest(parcel.readInt(), parcel.readInt(), parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<InviteRequest>(size)
    }
}
