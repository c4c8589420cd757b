/*
 * Carries the agent-only details of a listing and writes them into an Android Parcel by hand so
 * they can be passed between components. The parcel constructor reads the fields in the same order
 * that writeToParcel writes them. A nullable int or object is preceded by a 0/1 presence flag, and
 * each list is preceded by its size and then its elements. The nested Link and CarMode types
 * follow the same scheme with their own CREATOR objects. The companion holds the CREATOR that
 * rebuilds instances, plus a shared EMPTY instance.
 */
package com.melrerex.API.models

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.melrerex.ui.listing_details.mls_edit.ListingMlsData
import org.threeten.bp.LocalDate
import kotlinx.parcelize.parcelableCreator

// Model for agent view of listing detail
data class ListingAgentView(
    val doh: Int?,
    val ownerName: String?,
    val directions: String?,
    val agentRemarks: String?,
    val showingInstructions: String?,
    val appointmentNumber: String?,
    val appointmentSource: String?,
    val expireDate: LocalDate?,
    val extraDetailsItemSections: List<ListingDetailsItemSection>,
    val links: List<Link>,
    val editListingLinks: List<Link>,
    val carMode: CarMode?,
    val mlsData: ListingMlsData?,
    val avm: List<AvmData>,
) : Parcelable {
    /**
     * This constructor must mirror writeToParcel field for field, because reordering or adding a
     * field on only one side misaligns every later read. For example, a null doh writes only 0, so
     * the first readInt returns 0 and no second int is read; a doh of 5 writes 1 then 5.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readSerializable() as LocalDate?,
        mutableListOf<ListingDetailsItemSection>().apply {
            // The count written before the elements says how many to read, and a count of zero
            // gives an empty list. Elements are rebuilt through parcelableCreator but written
            // through their own writeToParcel, so both must use the same layout.
            repeat(parcel.readInt()) {
                add(parcelableCreator<ListingDetailsItemSection>().createFromParcel(parcel))
            }
        },
        mutableListOf<Link>().apply {
            // The links and editListingLinks lists use the same layout in separate blocks, so the
            // order in which they are read must match the order in which they are written.
            repeat(parcel.readInt()) {
                add(Link.CREATOR.createFromParcel(parcel))
            }
        },
        mutableListOf<Link>().apply {
            repeat(parcel.readInt()) {
                add(Link.CREATOR.createFromParcel(parcel))
            }
        },
        if (parcel.readInt() == 0) null else CarMode.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ListingMlsData.CREATOR.createFromParcel(parcel) as ListingMlsData,
        mutableListOf<AvmData>().apply {
            // The avm list is read last because writeToParcel writes it last.
            repeat(parcel.readInt()) {
                add(AvmData.CREATOR.createFromParcel(parcel))
            }
        }
    )

    /**
     * Flags are passed unchanged to every nested writer.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (doh == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(doh)
        }
        parcel.writeString(ownerName)
        parcel.writeString(directions)
        parcel.writeString(agentRemarks)
        parcel.writeString(showingInstructions)
        parcel.writeString(appointmentNumber)
        parcel.writeString(appointmentSource)
        // expireDate goes through Java serialization, and a null date is written as null by
        // writeSerializable.
        parcel.writeSerializable(expireDate)
        parcel.writeInt(extraDetailsItemSections.size)
        extraDetailsItemSections.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(links.size)
        links.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(editListingLinks.size)
        editListingLinks.forEach {
            it.writeToParcel(parcel, flags)
        }
        // The presence flag comes before the nested CarMode so the reader knows whether to call
        // its CREATOR at all.
        if (carMode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            carMode.writeToParcel(parcel, flags)
        }
        if (mlsData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            mlsData.writeToParcel(parcel, flags)
        }
        parcel.writeInt(avm.size)
        avm.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The label must not be null, and the reader asserts this with !!. The booleans are stored as
     * 1 or 0, and the reader treats any nonzero value as true.
     */
    data class Link(
        val id: String?,
        val label: String,
        val active: Boolean,
        val url: Uri?,
        val canPrint: Boolean,
        val order: Int,
        val userAgent: String?,
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Link> {
                override fun createFromParcel(parcel: Parcel): Link {
                    return Link(
                        id = parcel.readString(),
                        label = parcel.readString()!!,
                        active = parcel.readInt() != 0,
                        url = parcel.readParcelable<Uri>(Link::class.java.classLoader),
                        canPrint = parcel.readInt() != 0,
                        order = parcel.readInt(),
                        userAgent = parcel.readString()
                    )
                }

                // Returns an array of the requested size with every slot null.
                override fun newArray(size: Int): Array<Link?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeString(label)
            dest.writeInt(if (active) 1 else 0)
            dest.writeParcelable(url, flags)
            dest.writeInt(if (canPrint) 1 else 0)
            dest.writeInt(order)
            dest.writeString(userAgent)
        }
    }

    /**
     * All three strings must not be null; the parcel constructor asserts each one with !!, in the
     * same order that writeToParcel writes them.
     */
    data class CarMode(
        val agentRemarks: String,
        val showingInformation: String,
        val otherInformation: String
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<CarMode> {
                override fun createFromParcel(parcel: Parcel): CarMode {
                    return CarMode(parcel)
                }

                override fun newArray(size: Int): Array<CarMode?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(agentRemarks)
            dest.writeString(showingInformation)
            dest.writeString(otherInformation)
        }
    }

    companion object {
        /**
         * A shared placeholder with no text, no nested objects and empty lists. Its doh is -1, not
         * null, so writing it emits flag 1 followed by -1.
         */
        @JvmStatic
        val EMPTY = ListingAgentView(
            doh = -1,
            ownerName = null,
            directions = null,
            agentRemarks = null,
            showingInstructions = null,
            appointmentNumber = null,
            appointmentSource = null,
            expireDate = null,
            extraDetailsItemSections = listOf(),
            links = listOf(),
            editListingLinks = listOf(),
            carMode = null,
            mlsData = null,
            avm = listOf(),
        )

        @JvmField
        val CREATOR = object : Parcelable.Creator<ListingAgentView> {
            override fun createFromParcel(parcel: Parcel): ListingAgentView {
                return ListingAgentView(parcel)
            }

            override fun newArray(size: Int): Array<ListingAgentView?> {
                return arrayOfNulls(size)
            }
        }
    }
}
