/*
 * Holds one agent's profile and connection state and makes it Parcelable. writeToParcel and
 * Creator.createFromParcel form a pair that must list all fourteen fields in the same order with
 * matching types, since a mismatch shifts every later read. Booleans travel as ints, and dates
 * travel as Serializable values.
 */
package com.melrerex.API.models

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.melrerex.Utils.AppHelpers
import org.threeten.bp.LocalDate

/**
 * Agent details together with the invitation and connection state.
 */
data class AgentInfo2(
        val memberNumber: Int,
        val agentKey: String,

        val firstName: String?,
        val lastName: String?,
        val email: String?,

        val photo: Uri?,
        val rating: Float,
        val isPlatinum: Boolean,
        val brokerName: String?,

        val isConnected: Boolean,
        val isDeclined: Boolean,

        val inviteDate: LocalDate?,
        val inviteToken: String?,
        val connectedDate: LocalDate?)
    : Parcelable {

    /**
     * Falls back to an empty string when joinNames yields null, so callers always get a non-null
     * name.
     */
    fun getFullName() = AppHelpers.joinNames(firstName, lastName) ?: ""

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {

        out.writeInt(memberNumber)
        out.writeString(agentKey)

        out.writeString(firstName)
        out.writeString(lastName)
        out.writeString(email)

        out.writeParcelable(photo, flags)
        out.writeFloat(rating)
        // Booleans are stored as 1 or 0, and the reader treats any non-zero int as true.
        out.writeInt(if (isPlatinum) 1 else 0)
        out.writeString(brokerName)

        out.writeInt(if (isConnected) 1 else 0)
        out.writeInt(if (isDeclined) 1 else 0)

        // Dates travel as Serializable and are cast back to LocalDate?, so a null date reads back as
        // null.
        out.writeSerializable(inviteDate)
        out.writeString(inviteToken)
        out.writeSerializable(connectedDate)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<AgentInfo2> = Creator()
    }

    class Creator : Parcelable.Creator<AgentInfo2> {

        override fun createFromParcel(parcel: Parcel): AgentInfo2 {

            // Reads follow the write order above. Only agentKey is forced non-null with !!, so a
            // null key throws, while the other nullable fields may come back null.
            return AgentInfo2(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readParcelable(AgentInfo2::class.java.classLoader),
                    parcel.readFloat(),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readSerializable() as LocalDate?,
                    parcel.readString(),
                    parcel.readSerializable() as LocalDate?)
        }

        /**
         * Array slots start as null, matching the nullable element type.
         */
        override fun newArray(size: Int): Array<AgentInfo2?> {
            return arrayOfNulls(size)
        }
    }
}
