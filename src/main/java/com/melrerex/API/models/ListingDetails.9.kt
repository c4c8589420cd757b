package com.melrerex.API.models

import android.net.Uri
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import com.melrerex.ui.listing_details.LastOpenHouse
import com.melrerex.ui.listing_details.OpenHouse
import kotlinx.parcelize.Parcelize
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

/**
 * Parcelize generates the Parcel write and read code from the primary constructor, so every
 * property type must be one Parcelize can write, such as a primitive, String, List, Uri, LatLng or
 * another Parcelable. A type it cannot handle fails the build. Since this is a data class, equals,
 * hashCode and copy cover all of these properties, including every list.
 */
@Parcelize
data class ListingDetails(
    val id: Int,
    val listingSearchId: Int?,
    val daysOnMarket: Int?,
    val statusText: String,
    val price: Int,
    val pricePerSqft: Int?,
    val address: String,
    val pin: String?,
    val ogreLogo: Uri?,
    val ogreUrl: String?,
    val brokerName: String,
    val listingOffice: String?,
    val schoolDisclaimer: String?,
    val latLng: LatLng?,
    val description: String,
    val aerialData: RelatedListing?,
    val garageType: Boolean,
    val photos: List<Photo>,
    val videos: List<Media>,
    val bedroom: Int?,
    val overallSqFt: Boolean,
    val overallArea: Int?,
    val primaryArea: Int?,
    val lotSizeSqft: Float?,
    val listingNumber: String,
    val kitchens: Int?,
    val listingDateText: String,
    val listingDate: LocalDate,
    val isActive: Boolean,
    val listUrl: String,
    val recentChanges: List<FavoriteFolder>,
    val favorite: FavoriteAlert?,
    val favUpdatePriceEnabled: Boolean,
    val favClosedEnabled: Boolean,
    val favPendingEnabled: Boolean,
    val favOnMarketEnabled: Boolean,
    val favUnderContractEnabled: Boolean,
    val favFinanceEnabled: Boolean,
    val listedByAgent: Int,
    val closedByAgent: Int,
    val listedByFirm: Int,
    val closedByFirm: Int,
    val propertiesSoldCount: Int,
    val propertiesSoldPercentage: Float,
    val schoolDistrict: String?,
    val directionsToProperty: String?,
    val mlsNumber: Int,
    val status: ListingStatus,
    val ty: String?,
    val tp: String?,
    val bids: Int?,
    val openHouse: LastOpenHouse?,
    val openHouses: List<OpenHouse>,
    val generalInfo: ListingDetailsItemSection,
    val outdoor: ListingDetailsItemSection,
    val parking: ListingDetailsItemSection?,
    val interior: ListingDetailsItemSection?,
    val accessibility: ListingDetailsItemSection?,
    val utilities: ListingDetailsItemSection?,
    val schoolInfoAndNeighborhoodInfo: List<ListingDetailsItemSection>,
    val internalFeaturesDisclaimer: String?,
    val schools: List<School>,
    val schoolsDisclaimer: Boolean,
    val neighborhoodInfo: NeighborhoodInfo?,
    val gmaVideo: GmaVideo?,
    val virtualTours: List<VirtualTour>,
    val documents: List<Document>,
    val floorPlan: List<FloorPlan>,
    val recommendationStatus: RecommendationStatus?,
    val carMode: CarMode?,
    val similarListingCounts: SimilarListingsCounts?,
    val mortgage: Mortgage?,
    val tax: ListingTax?,
    val marketVal: List<AvmData>,
    val sellYourHome: SellYourHome?,
    val printOptions: List<PrintOption>,
    val energyOgre: EnergyOgre?,
    val soundScore: SoundScore?,
    val source: Source?,
    val photoFilterType: LocalDateTime,
    val videoFilterType: LocalDateTime,
    val listingImage: Uri?,
    val brokerLogo: Uri?,
    val falLogo: Uri?,
    val type: ListingType?,
    val disclaimer: String?,
    val cdrNumber: String?,
    val agent: Agent?,
    val listingTeam: Team?,
    val broker: Broker?,
    val coListingAgent: Agent?,
    val coListingBroker: Broker?,
    val finfeedBroker: Broker?
) : Parcelable {

    // Must be Parcelable because ListingDetails holds it as a property, and Parcelize has to write
    // it into the same Parcel. The three Uri fields may each be null independently, while code and
    // name are always present.
    @Parcelize
    data class Source(
        val code: String,
        val name: String,
        val logo: Uri?,
        val url: Uri?,
        val listingUrl: Uri?
    ): Parcelable

    // Parcelable for the same reason as Source. Each Int value comes paired with its own String
    // label, giving four value and label pairs.
    @Parcelize
    data class SoundScore(
        val scoreValue: Int,
        val scoreLabel: String,
        val airportValue: Int,
        val airportLabel: String,
        val localValue: Int,
        val localLabel: String,
        val trafficValue: Int,
        val trafficLabel: String,
    ): Parcelable

}
