/*
 * Parcelable states for the full-report screen, so the ViewModel can keep them in a
 * SavedStateHandle. Each subclass writes its own parcel layout and reads it back in the same order
 * through its CREATOR. Content is written as a count followed by each listing, Error as a
 * serialized Throwable, and Loading as a single marker int.
 */
package com.melrerex.ui.multiselect.agentfullreport

import android.os.Parcel
import android.os.Parcelable
import com.melrerex.ui.multiselect.MultiSelectListing
import kotlinx.parcelize.parcelableCreator

sealed class MultiSelectFullReportState : Parcelable {
    data class Content(val listings: List<MultiSelectListing>) : MultiSelectFullReportState() {
        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The size goes first so createFromParcel knows how many listings to read; for
            // example, a size of 3 writes 3 and then three listing records.
            out.writeInt(listings.size)
            listings.forEach { it.writeToParcel(out, flags) }
        }

        companion object CREATOR : Parcelable.Creator<Content> {
            override fun createFromParcel(parcel: Parcel): Content {
                val size = parcel.readInt()
                val listings = ArrayList<MultiSelectListing>(size)
                for (i in 0 until size) {
                    // Each listing is read with MultiSelectListing's parcelize-generated creator,
                    // which matches the listing's own writeToParcel above.
                    listings.add(parcelableCreator<MultiSelectListing>().createFromParcel(parcel))
                }
                return Content(listings)
            }

            override fun newArray(size: Int): Array<Content?> = arrayOfNulls(size)
        }
    }

    data class Error(val error: Throwable) : MultiSelectFullReportState() {
        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeSerializable(error)
        }

        companion object CREATOR : Parcelable.Creator<Error> {
            override fun createFromParcel(parcel: Parcel): Error = Error(parcel.readSerializable() as Throwable)

            override fun newArray(size: Int): Array<Error?> = arrayOfNulls(size)
        }
    }

    object Loading : MultiSelectFullReportState() {
        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // createFromParcel must read this int back before returning the singleton, or the
            // parcel position would be off for any data written after it.
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Loading> = object : Parcelable.Creator<Loading> {
            override fun createFromParcel(parcel: Parcel): Loading {
                parcel.readInt()
                return Loading
            }

            override fun newArray(size: Int): Array<Loading?> = arrayOfNulls(size)
        }
    }
}
