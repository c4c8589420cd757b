/*
 * Models the rows of a documents list as one sealed, parcelable type with three cases: an empty
 * placeholder, a listing header and a single document. Each case gives a string key that
 * identifies the row.
 */
package com.melrerex.ui.multiselect.documents

import android.os.Parcelable
import com.melrerex.API.models.ListingDetails
import com.melrerex.ui.multiselect.MultiSelectListing
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class MultiSelectDocumentsItem : Parcelable {

    @Parcelize
    object Empty : MultiSelectDocumentsItem() {
        override val key: String
            get() = "EMPTY"
    }

    @Parcelize
    data class Listing(
        val listing: MultiSelectListing,
        val listingDetails: ListingDetails,
        val hasDocuments: Boolean,
    ) : MultiSelectDocumentsItem() {
        /**
         * Not written to the parcel and rebuilt from the listing id whenever the object is
         * created.
         */
        @IgnoredOnParcel
        override val key: String = listing.id.toString()
    }

    @Parcelize
    data class DocumentItem(
        val mlsNumber: String,
        val document: ListingDetails.Document,
    ) : MultiSelectDocumentsItem() {
        /**
         * With mlsNumber "A1" and filename "x.pdf" the key is "document-A1-x.pdf", so one filename
         * under two listings gives two different keys.
         */
        @IgnoredOnParcel
        override val key: String = "document-" + mlsNumber + "-" + document.filename
    }

    abstract val key: String
}
