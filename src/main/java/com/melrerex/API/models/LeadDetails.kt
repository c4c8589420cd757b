/*
 * Carries a lead's contact, message and showing details between Android components by flattening
 * them into a Parcel and rebuilding them. writeToParcel writes fields in declaration order and the
 * Parcel constructor reads them back in that same order, so any change to one side must be
 * mirrored on the other. The nullable Boolean and the nested ShowingData are each preceded by an
 * int presence marker. The CREATOR companions let Parcelable-aware APIs rebuild both types.
 */
package com.melrerex.API.models

import android.os.Parcel
import android.os.Parcelable

data class LeadDetails(
    val id: Int,
    val mlsNumber: String?,
    val harId: Int,
    val subject: String,
    val date: String,
    val from: String?,
    val email: String?,
    val phone: String?,
    val message: String?,
    val showTime: String?,
    val showTime2: String?,
    val preferredContact: String?,
    val bestTime: String?,
    val hasRealtor: Boolean,
    val hasRealtorName: String?,
    val isVirtualTour: Boolean?,
    val property: String?,
    val itemId: String?,
    val showingData: ShowingData?

) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them. subject and date are asserted
     * non-null, so a parcel holding null there throws NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) ShowingData.CREATOR.createFromParcel(parcel) else null
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(mlsNumber)
        parcel.writeInt(harId)
        parcel.writeString(subject)
        parcel.writeString(date)
        parcel.writeString(from)
        parcel.writeString(email)
        parcel.writeString(phone)
        parcel.writeString(message)
        parcel.writeString(showTime)
        parcel.writeString(showTime2)
        parcel.writeString(preferredContact)
        parcel.writeString(bestTime)
        // hasRealtor is stored as 1 or 0; the constructor treats any nonzero int as true.
        parcel.writeInt(if (hasRealtor) 1 else 0)
        parcel.writeString(hasRealtorName)
        // isVirtualTour has three states. null writes only 0; false writes 1 then 0; true writes 1
        // then 1. The reader consumes the second int only when the marker is nonzero.
        if(isVirtualTour == null) {
            parcel.writeInt( 0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isVirtualTour) 1 else 0)
        }
        parcel.writeString(property)
        parcel.writeString(itemId)
        // Same marker scheme. ShowingData's fields follow the 1 inline, so the reader calls
        // ShowingData.CREATOR at exactly this position.
        if (showingData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            showingData.writeToParcel(parcel, flags)
        }
    }

    /**
     * Returns 0 because neither class marks any of its contents as a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LeadDetails> {
        override fun createFromParcel(parcel: Parcel): LeadDetails {
            return LeadDetails(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<LeadDetails?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Nested payload with only nullable strings, so it needs no markers and is written inline
     * inside the parent's parcel.
     */
    data class ShowingData(
        val phone: String?,
        val instruction: String?,
        val instructionSource: String?
    ) : Parcelable{
        /**
         * Reads the three strings in the order writeToParcel writes them.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(phone)
            parcel.writeString(instruction)
            parcel.writeString(instructionSource)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ShowingData> {
            override fun createFromParcel(parcel: Parcel): ShowingData {
                return ShowingData(parcel)
            }

            override fun newArray(size: Int): Array<ShowingData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
