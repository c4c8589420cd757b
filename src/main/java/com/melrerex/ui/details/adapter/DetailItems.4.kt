package com.melrerex.ui.details.adapter

import android.net.Uri
import com.melrerex.HashUtil
import com.melrerex.API.models.AutocompletePlace
import com.melrerex.API.models.DownPaymentReport
import com.melrerex.API.models.FavoriteFolder
import com.melrerex.API.models.ListingDetails

// Items of the listing details list, each supplying a stable key.
sealed class DetailItems : ListItem {
    /**
     * Each subclass fixes its key at construction; a key hashed from a constant string is the same
     * for every instance of that type.
     */
    abstract override val stableKey: Long

    data class ListingHeader(
        val listingDetails: ListingDetails,
        val useMetricUnits: Boolean,
    ) : DetailItems() {
        /**
         * The key ignores the fields, so a changed listing or unit setting keeps the same key.
         */
        override val stableKey = HashUtil.hashString("listing-header")
    }

    data class ListingDownPaymentReport(
        val downPaymentReport: DownPaymentReport,
        val shareUrl: Uri?
    ) : DetailItems() {
        override val stableKey = HashUtil.hashString("listing-down-payment-report")
    }

    data class ListingBroker(val broker: ListingDetails.Broker, val clickable: Boolean) : DetailItems() {
        /**
         * Brokers are told apart by brokerKey and name together; either one changing gives a new
         * key.
         */
        override val stableKey = HashUtil.hashStrings("listing-broker", broker.brokerKey, broker.name)
    }

    object AvmNotice : DetailItems() {
        override val stableKey = HashUtil.hashString("listing-avm-notice")
    }

    object AvmDisclaimer : DetailItems() {
        override val stableKey = HashUtil.hashString("listing-avm-disclaimer")
    }

    object BrandedApp : DetailItems() {
        override val stableKey = HashUtil.hashString("listing-branded-app")
    }

    data class ListingEnergyOgre(val energyOgre: ListingDetails.EnergyOgre, val address: String) : DetailItems() {
        override val stableKey = HashUtil.hashString("listing-energy-ogre")
    }

    data class ListingCommuteTime(val address: String, val places: List<AutocompletePlace>) : DetailItems() {
        override val stableKey = HashUtil.hashString("listing-commute-time")
    }

    data class ListingDetailsItem(val detailsItem: com.melrerex.API.models.ListingDetailsItem) : DetailItems() {
        /**
         * The key comes from both key and value, so two rows with equal key and value get the same
         * key.
         */
        override val stableKey = HashUtil.hashStrings("listing-details-item", detailsItem.key, detailsItem.value)
    }

    data class ListingDescription(val description: String) : DetailItems() {
        override val stableKey = HashUtil.hashString("listing-description")
    }

    data class ListingDocument(val document: ListingDetails.Document) : DetailItems() {
        /**
         * The id and URL go into the key, so each document gets its own key; documents with equal
         * id and URL share one.
         */
        override val stableKey = HashUtil.hashStrings(
            "listing-document",
            document.id.toString(),
            document.url.toString()
        )
    }

    data class ListingFloorPlan(val floorPlan: ListingDetails.FloorPlan) : DetailItems() {
        override val stableKey = HashUtil.hashStrings(
            "listing-floor-plan",
            floorPlan.id.toString(),
            floorPlan.url.toString()
        )
    }

    data class ListingGmaVideo(val gmaVideo: ListingDetails.GmaVideo) : DetailItems() {
        override val stableKey = HashUtil.hashString("listing-gma-video")
    }

    data class ListingFavorites(
        val bookmarkNote: String?,
        val bookmarkFolders: List<FavoriteFolder>,
        val expanded: Boolean
    ) : DetailItems() {
        override val stableKey = HashUtil.hashString("listing-favorites")
    }

    data class ListingFooter(val hasBrandedAppACL: Boolean) : DetailItems() {
        override val stableKey = HashUtil.hashString("listing-footer")
    }
}
