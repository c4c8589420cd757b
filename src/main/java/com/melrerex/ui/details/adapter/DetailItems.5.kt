package com.melrerex.ui.details.adapter

import android.net.Uri
import com.google.android.gms.maps.model.LatLng
import com.melrerex.HashUtil
import com.melrerex.API.models.ListingDetailsItem
import com.melrerex.API.models.MeasurementUnit
import com.melrerex.API.models.TransactionHistory
import com.melrerex.ui.details.listing.HeaderButton
import com.melrerex.ui.listing_details.mls_edit.EditableField

// The sealed set of detail rows. Each row gets a stable key from HashUtil.
sealed class DetailItems private constructor() {

    /**
     * Rows shown once hash a fixed label; rows that can repeat add their identifying fields to the
     * label.
     */
    abstract val stableKey: Long

    object AgentClaimProfileBanner : DetailItems() {
        override val stableKey: Long = HashUtil.hashString("agent-claim-profile-banner")
    }

    data class ListingLotDimensions(
        val backgroundPhotoUrl: Uri,
        val foregroundPhotoUrl: Uri
    ) : DetailItems() {
        override val stableKey: Long = HashUtil.hashString("listing-lot-dimensions")
    }

    data class ListingMap(val latLng: LatLng) : DetailItems() {
        /**
         * The key ignores latLng, so a changed location keeps the same key.
         */
        override val stableKey: Long = HashUtil.hashString("listing-map")
    }

    data class ListingMeasurementUnit(
        val selectedUnit: MeasurementUnit,
        val units: List<MeasurementUnit>
    ) : DetailItems() {
        override val stableKey: Long = HashUtil.hashString("listing-measurement-unit")
    }

    data class ListingMlsAgentRemarks(
        val agentRemarks: String,
        val archiveReportEnabled: Boolean,
        val historyEnabled: Boolean
    ) : DetailItems() {
        override val stableKey: Long = HashUtil.hashString("listing-mls-agent-remarks")
    }

    data class ListingMlsContactItem(
        val detailsItem: ListingDetailsItem
    ) : DetailItems() {
        /**
         * Both key and value feed the hash, so contact rows sharing a key but holding different
         * values stay distinct.
         */
        override val stableKey: Long =
            HashUtil.hashStrings("listing-mls-contact-item", detailsItem.key, detailsItem.value)
    }

    data class ListingMlsDrivingDirections(
        val drivingDirection: String,
        val latLng: LatLng?
    ) : DetailItems() {
        override val stableKey: Long = HashUtil.hashString("listing-mls-driving-directions")
    }

    data class ListingMlsEditableItem(
        val attribute: EditableField,
        val labelResId: Int,
        val valueResId: Int?,
        val value: String?
    ) : DetailItems() {
        /**
         * Keyed by attribute.key alone, so a new value or resource id keeps the same key, and two
         * items for one attribute would share it.
         */
        override val stableKey: Long =
            HashUtil.hashStrings("listing-mls-editable-item", attribute.key)
    }

    data class ListingMlsHeaderButtons(
        val buttons: List<HeaderButton>,
        val editListingButtonEnabled: Boolean
    ) : DetailItems() {
        override val stableKey: Long = HashUtil.hashString("listing-mls-header-buttons")
    }

    data class ListingMlsHomeOwner(
        val ownerName: String
    ) : DetailItems() {
        override val stableKey: Long = HashUtil.hashString("listing-mls-home-owner")
    }

    data class ListingMlsScheduleAppointment(
        val requestAppointmentEnabled: Boolean,
        val appointmentNumber: String?,
        val appointmentSource: String?,
        val showingInstructions: String?
    ) : DetailItems() {
        override val stableKey: Long = HashUtil.hashString("listing-mls-schedule-appointment")
    }

    data class ListingMlsTransactionHistoryItem(
        val transactionHistory: TransactionHistory
    ) : DetailItems() {
        /**
         * Date, seller and buyer together form the key; history entries with the same three values
         * get the same key.
         */
        override val stableKey: Long = HashUtil.hashStrings(
            "listing-mls-transaction-history-item",
            transactionHistory.date,
            transactionHistory.seller,
            transactionHistory.buyer
        )
    }
}
