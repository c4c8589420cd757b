package com.melrerex.API.models

import android.net.Uri
import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize

@Parcelize
class ListingDetails(
    val id: Int,
    val address: String,
    val listingPrice: Int,
    val listingDate: Date,
    val propertyType: String,
    val lockboxInfo: String?,
    val mls: String,
    val mlsHarLink: String?,
    val latLng: LatLng?,
    val featured: Boolean,
    val offerState: OfferState,
    val offerDisplay: OfferDisplay,
    val specialSale: SpecialSale,
    val imageUrl: ImageUrls,
    val listingAgent: Agent,
    val coListingAgent: Agent?,
    val listingOffice: Office,
    val coListingOffice: Office?,
    private val openHouses: List<ListingOpenHouse>?,
    var details: Specifications?,
    val description: String?,
    val tourUrl: Uri,
    val vimeoUrl: String?,
    val gmaVideo: GmaVideo?,
    val carMode: CarMode?,
    val energyOgre: EnergyOgre?,
    private val documents: List<Document>?,
    val floorPlans: List<FloorPlan>?
) : Parcelable {

    /**
     * This uses the open house with the earliest beginDate. It is null when openHouses is null or
     * empty.
     */
    val formattedOpenHouse: String? 
        get() {
            val listingOpenHouse = sortedOpenHouse?.firstOrNull() ?: return null

            return listingOpenHouse.formattedDate
        }

    /**
     * This starts as the raw address, not the output of formatAddress. Parcelize writes only
     * primary-constructor properties, so a value assigned here reverts to address after the object
     * is parceled.
     */
    var formattedAddress = address

    /**
     * This sorts a new list on every read. A null openHouses stays null.
     */
    val sortedOpenHouse: List<ListingOpenHouse>?
        get() = openHouses?.sortedBy { it.beginDate }

    /**
     * A null documents list becomes empty, so callers never get null.
     */
    val sortedDocuments: List<Document> 
        get() = documents?.sortedBy { it.id } ?: listOf()

    companion object {
        // Only the first matching rule is applied, checked in the order AVE W, AVE E, PKWY. For
        // example, "5 Elm AVE W PKWY" becomes "5 Elm Avenue West PKWY".
        fun formatAddress(address: String) = when {
            address.toUpperCase().contains("AVE W") -> address.replace("AVE W",
                "Avenue West")
            address.toUpperCase().contains("AVE E") -> address.replace("AVE E",
                "Avenue East")
            address.toUpperCase().contains("PKWY") -> address.replace("PKWY",
                "Parkway")
            else -> address
        }
    }

    @Parcelize
    data class CarMode(
        val listingInfo: String,
        val description: String,
        val homeValue: String,
        val school: String
    ) : Parcelable

    @Parcelize
    data class Document(
        val id: Int,
        val filename: String,
        val name: String,
        val url: Uri
    ) : Parcelable

    @Parcelize
    data class EnergyOgre(
        val avgMarketCost: Float,
        val energyOgreCost: Float,
        val annualSavings: Float,
        val annualSavingsUrl: Uri?,
        val priceTrendUrl: Uri?,
        val findMoreUrl: Uri?,
        val powerCheckUrl: Uri?
    ) : Parcelable

    @Parcelize
    data class FloorPlan(
        val id: Int,
        val name: String,
        val url: Uri,
        val isInteractive: Boolean
    ) : Parcelable

    @Parcelize
    data class GmaVideo(
        val videoUrl: Uri?,
        val thumbnailUrl: Uri?,
        val archiveUrl: Uri?
    ) : Parcelable
}
