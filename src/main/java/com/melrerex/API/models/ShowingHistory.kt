/*
 * Carries one showing request between Android components as a Parcelable: its lead, the agent's
 * details and photo, the contact date and one or two appointment dates. writeToParcel and
 * createFromParcel handle the nine fields in the same order, the Uri as a nested Parcelable and
 * the dates through Java serialization.
 */
package com.melrerex.API.models

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import org.threeten.bp.LocalDateTime

data class ShowingHistory(
        val leadId: Long,
        val memberNumber: Int,
        val agentKey: String,
        val firstName: String,
        val lastName: String,
        val agentPhotoUrl: Uri?,
        val contactDate: LocalDateTime,
        val appointmentDate1: LocalDateTime,
        val appointmentDate2: LocalDateTime?
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeLong(leadId)
        out.writeInt(memberNumber)
        out.writeString(agentKey)
        out.writeString(firstName)
        out.writeString(lastName)
        out.writeParcelable(agentPhotoUrl, i)
        out.writeSerializable(contactDate)
        out.writeSerializable(appointmentDate1)
        // A null second date is written as a null serializable and read back as null, matching the
        // nullable cast.
        out.writeSerializable(appointmentDate2)
    }

    class Creator : Parcelable.Creator<ShowingHistory> {
        /**
         * The !! on the strings and the non-null casts on the first two dates throw if a null was
         * written.
         */
        override fun createFromParcel(parcel: Parcel) = ShowingHistory(
                parcel.readLong(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readParcelable(ShowingHistory::class.java.classLoader),
                parcel.readSerializable() as LocalDateTime,
                parcel.readSerializable() as LocalDateTime,
                parcel.readSerializable() as LocalDateTime?
        )

        override fun newArray(size: Int) = arrayOfNulls<ShowingHistory>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShowingHistory> = Creator()
    }
}
