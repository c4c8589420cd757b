/*
 * Groups leads into three lists of LeadItem (emails, showings and home values) and moves them
 * through a Parcel. Writing and reading follow one fixed order: emails, then showings, then home
 * values.
 */
package com.melrerex.API.response

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.melrerex.API.models.LeadItem

data class LeadsResponse(
    val emails: List<LeadItem>,
    val showings: List<LeadItem>,
    val homeValues: List<LeadItem>
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each size is written just before its items so the reader knows how many LeadItem records
     * belong to that list. With sizes 2, 0 and 1, the parcel holds 2, two items, 0, 1 and one
     * item.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(emails.size)
        emails.forEach { email -> email.writeToParcel(out, flags) }
        out.writeInt(showings.size)
        showings.forEach { showing -> showing.writeToParcel(out, flags) }
        out.writeInt(homeValues.size)
        homeValues.forEach { homeValue -> homeValue.writeToParcel(out, flags) }
    }

    companion object CREATOR : Creator<LeadsResponse> {
        override fun createFromParcel(parcel: Parcel): LeadsResponse {
            // Each list is stored as its size followed by its items
            return LeadsResponse(
                emails = List(parcel.readInt()) { LeadItem.CREATOR.createFromParcel(parcel) },
                showings = List(parcel.readInt()) { LeadItem.CREATOR.createFromParcel(parcel) },
                homeValues = List(parcel.readInt()) { LeadItem.CREATOR.createFromParcel(parcel) }
            )
        }

        override fun newArray(size: Int): Array<LeadsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
