/*
 * Defines two parcelable search results, a broker and an agent, under one sealed base so that one
 * list can hold both. Each writes its fields in a fixed order in writeToParcel and reads them back
 * in that same order in its Parcel constructor. Its CREATOR companion sends Parcel reads to that
 * constructor. Booleans are stored as the ints 1 or 0, the photo Uri is written as a nested
 * parcelable, and the nullable mlsOrgId is written with a presence flag.
 */
package com.melrerex.ui.findapro

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

sealed class FindAProResultItem : Parcelable {

    data class Broker(
        val officeKey: String,
        val name: String?,
        val city: String?,
        val photoUrl: Uri?,
        val isAffiliate: Boolean,
        val affiliationCategory: String?
    ) : FindAProResultItem() {

        /**
         * Reads must match writeToParcel field by field, or every later value is misread.
         * officeKey must not be null, or the !! throws.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readParcelable(Broker::class.java.classLoader),
            parcel.readInt() != 0,
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(officeKey)
            parcel.writeString(name)
            parcel.writeString(city)
            parcel.writeParcelable(photoUrl, flags)
            // Read back with != 0, so 1 becomes true.
            parcel.writeInt(if (isAffiliate) 1 else 0)
            parcel.writeString(affiliationCategory)
        }

        /**
         * 0 means the parcel holds no file descriptors.
         */
        override fun describeContents(): Int = 0

        /**
         * Naming the companion CREATOR is what lets Android find the Parcelable.Creator for this
         * class.
         */
        companion object CREATOR : Parcelable.Creator<Broker> {
            override fun createFromParcel(parcel: Parcel): Broker = Broker(parcel)
            override fun newArray(size: Int): Array<Broker?> = arrayOfNulls(size)
        }
    }

    data class Agent(
        val memberNumber: Int,
        val agentKey: String,
        val firstName: String?,
        val lastName: String?,
        val designations: String?,
        val brokerName: String?,
        val rating: Float,
        val ratingsCount: Int,
        val isMlsPlatinum: Boolean,
        val mlsOrgId: Int?,
        val photoUrl: Uri?,
        val isAffiliate: Boolean,
        val affiliationCategory: String?
    ) : FindAProResultItem() {

        /**
         * Reads the thirteen values in the same order writeToParcel writes them. agentKey must not
         * be null, or the !! throws.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readFloat(),
            parcel.readInt(),
            parcel.readInt() != 0,
            // presence flag followed by the value
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readParcelable(Agent::class.java.classLoader),
            parcel.readInt() != 0,
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(memberNumber)
            parcel.writeString(agentKey)
            parcel.writeString(firstName)
            parcel.writeString(lastName)
            parcel.writeString(designations)
            parcel.writeString(brokerName)
            parcel.writeFloat(rating)
            parcel.writeInt(ratingsCount)
            parcel.writeInt(if (isMlsPlatinum) 1 else 0)
            // If mlsOrgId is 42, this writes 1 and then 42. If it is null, only 0 is written, so
            // the reader reads one int and stops there.
            if (mlsOrgId == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(mlsOrgId)
            }
            parcel.writeParcelable(photoUrl, flags)
            parcel.writeInt(if (isAffiliate) 1 else 0)
            parcel.writeString(affiliationCategory)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Agent> {
            override fun createFromParcel(parcel: Parcel): Agent = Agent(parcel)
            override fun newArray(size: Int): Array<Agent?> = arrayOfNulls(size)
        }
    }
}
