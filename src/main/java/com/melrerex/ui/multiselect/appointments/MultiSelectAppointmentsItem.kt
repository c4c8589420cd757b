/*
 * Defines the row variants of an appointments multi-select list as a sealed hierarchy that can be
 * stored in a Parcel. Each variant's writeToParcel writes its fields in a fixed order, and its
 * CREATOR reads them back in that same order, so the two must be changed together. Each variant
 * also derives an itemKey string from its own fields. Listing embeds a MultiSelectListing's fields
 * inline, stores enums by their constant name, and marks its nullable type with a presence flag.
 */
package com.melrerex.ui.multiselect.appointments

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.melrerex.API.models.ListingStatus
import com.melrerex.API.models.ListingType
import com.melrerex.ui.multiselect.MultiSelectListing
import kotlinx.parcelize.parcelableCreator

sealed class MultiSelectAppointmentsItem : Parcelable {
    /**
     * Derived per variant from its fields. Each variant uses a different prefix except Listing,
     * which uses the bare MLS number.
     */
    abstract val itemKey: String

    data class AppointmentService(
        val mlsNumber: String,
        val phoneNumber: String,
        val name: String
    ) : MultiSelectAppointmentsItem() {

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<AppointmentService> {
                // Reads the three strings in the order writeToParcel writes them. The !! throws
                // NullPointerException if a string slot holds null.
                override fun createFromParcel(parcel: Parcel) = AppointmentService(
                    parcel.readString()!!, parcel.readString()!!, parcel.readString()!!
                )

                override fun newArray(size: Int) = arrayOfNulls<AppointmentService>(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(mlsNumber)
            out.writeString(phoneNumber)
            out.writeString(name)
        }

        /**
         * For mlsNumber "123" this gives "appointment-service-123". Because it is declared in the
         * class body, it is left out of equals, hashCode and toString, and is recomputed for each
         * instance, including copies.
         */
        override val itemKey: String = "appointment-service-$mlsNumber"
    }

    data class AnAgent(
        val agentPhoto: Uri?,
        val agentName: String,
        val brokerName: String,
        val phoneNumber: String
    ) : MultiSelectAppointmentsItem() {

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<AnAgent> {
                // readParcelable returns null when writeToParcel wrote a null photo, so a missing
                // photo survives the round trip. AnAgent's class loader is used to resolve Uri's
                // creator.
                override fun createFromParcel(parcel: Parcel) = AnAgent(
                    parcel.readParcelable<Uri>(AnAgent::class.java.classLoader),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )

                override fun newArray(size: Int) = arrayOfNulls<AnAgent>(size)
            }
        }

        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            // Writes a null marker when there is no photo, which the reader turns back into null.
            out.writeParcelable(agentPhoto, flags)
            out.writeString(agentName)
            out.writeString(brokerName)
            out.writeString(phoneNumber)
        }

        /**
         * Built only from agentName and brokerName, so two agents who differ only in phoneNumber
         * get the same key.
         */
        override val itemKey: String = "agent-$agentName-$brokerName"
    }

    data class OnlineAppointment(
        val mlsNumber: String
    ) : MultiSelectAppointmentsItem() {

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<OnlineAppointment> {
                override fun createFromParcel(parcel: Parcel) = OnlineAppointment(
                    parcel.readString()!!
                )

                override fun newArray(size: Int) = arrayOfNulls<OnlineAppointment>(size)
            }
        }

        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(mlsNumber)
        }

        /**
         * The prefix keeps this key distinct from the other variants' keys for the same MLS
         * number.
         */
        override val itemKey: String = "online-appointment-$mlsNumber"
    }

    data class AgentRemarks(
        val mlsNumber: String,
        val remarks: String
    ) : MultiSelectAppointmentsItem() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<AgentRemarks> {
                override fun createFromParcel(parcel: Parcel) = AgentRemarks(
                    parcel.readString()!!, parcel.readString()!!
                )

                override fun newArray(size: Int) = arrayOfNulls<AgentRemarks>(size)
            }
        }

        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(mlsNumber)
            out.writeString(remarks)
        }

        /**
         * For mlsNumber "123" this gives "agent-remarks-123".
         */
        override val itemKey: String = "agent-remarks-$mlsNumber"
    }

    data class Listing(
        val listing: MultiSelectListing,
        val listingStatus: ListingStatus,
        val listingStatusLabel: String,
        val listingType: ListingType?
    ) : MultiSelectAppointmentsItem() {

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Listing> {
                // The listing is read first because writeToParcel writes it first. Calling the
                // creator directly matches listing.writeToParcel, which writes the fields without
                // a class-name header.
                override fun createFromParcel(parcel: Parcel) = Listing(
                    listing = parcelableCreator<MultiSelectListing>().createFromParcel(parcel),
                    listingStatus = ListingStatus.valueOf(parcel.readString()!!),
                    listingStatusLabel = parcel.readString()!!,
                    listingType = parcel.readInt().let { present ->
                        if (present == 0) null else ListingType.valueOf(parcel.readString()!!)
                    }
                )

                override fun newArray(size: Int) = arrayOfNulls<Listing>(size)
            }
        }

        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            listing.writeToParcel(out, flags)
            // Storing the name rather than the ordinal means reordering the enum constants is
            // harmless, but renaming one breaks parcels that are already stored.
            out.writeString(listingStatus.name)
            out.writeString(listingStatusLabel)
            // A leading 0/1 flag tells whether a listing type follows
            listingType.let { type ->
                if (type == null) out.writeInt(0) else {
                    out.writeInt(1)
                    out.writeString(type.name)
                }
            }
        }

        /**
         * Unprefixed, unlike the other variants' keys.
         */
        override val itemKey: String = listing.mlsNumber
    }
}
