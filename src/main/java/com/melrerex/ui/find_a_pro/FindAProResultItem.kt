/*
 * Represents the two kinds of "Find a Pro" search hits, brokers and agents, as subclasses of one
 * sealed type that can be written into an Android Parcel and rebuilt from it. Each subclass
 * flattens its fields in writeToParcel, and its CREATOR reads them back in the same fixed order.
 * Any change to one side must be mirrored on the other. Strings go in as strings, the boolean as
 * an int, and the photo Uri as a nested Parcelable.
 */
package com.melrerex.ui.find_a_pro

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

/** A sealed class for an item shown after querying "Find a Pro" */
sealed class FindAProResultItem : Parcelable {
    /** A broker that matches the query */
    data class Broker(
        val officeKey: String,
        val name: String?,
        val city: String?,
        val photoUrl: Uri?
    ) : FindAProResultItem() {
        override fun describeContents() = 0
        /**
         * The order of fields here is the parcel layout that createFromParcel below depends on.
         * Adding, removing or reordering a field must be done in both places.
         */
        override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
            writeString(officeKey)
            writeString(name)
            writeString(city)
            // writeParcelable records the Uri's class name ahead of its data, or a null marker, so
            // reading it back needs a class loader.
            writeParcelable(photoUrl, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Broker> = object : Parcelable.Creator<Broker> {
                // officeKey is non-null, so the !! throws if the parcel held a null string in the
                // first position.
                override fun createFromParcel(parcel: Parcel) = Broker(
                    officeKey = parcel.readString()!!,
                    name = parcel.readString(),
                    city = parcel.readString(),
                    photoUrl = parcel.readParcelable(Broker::class.java.classLoader)
                )

                override fun newArray(size: Int) = arrayOfNulls<Broker>(size)
            }
        }
    }

    /** An agent that matches the query */
    data class Agent(
        val agentKey: String,
        val firstName: String?,
        val lastName: String?,
        val designations: String?,
        val brokerName: String?,
        val rating: Float,
        val isMlsPlatinum: Boolean,
        val photoUrl: Uri?
    ) : FindAProResultItem() {
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
            writeString(agentKey)
            writeString(firstName)
            writeString(lastName)
            writeString(designations)
            writeString(brokerName)
            writeFloat(rating)
            // True is stored as 1 and false as 0. The reader treats any non-zero int as true.
            writeInt(if (isMlsPlatinum) 1 else 0)
            writeParcelable(photoUrl, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Agent> = object : Parcelable.Creator<Agent> {
                // This reads five strings, then a float, an int and the Uri, exactly matching the
                // writes in writeToParcel.
                override fun createFromParcel(parcel: Parcel) = Agent(
                    agentKey = parcel.readString()!!,
                    firstName = parcel.readString(),
                    lastName = parcel.readString(),
                    designations = parcel.readString(),
                    brokerName = parcel.readString(),
                    rating = parcel.readFloat(),
                    isMlsPlatinum = parcel.readInt() != 0,
                    photoUrl = parcel.readParcelable(Agent::class.java.classLoader)
                )

                override fun newArray(size: Int) = arrayOfNulls<Agent>(size)
            }
        }
    }
}
