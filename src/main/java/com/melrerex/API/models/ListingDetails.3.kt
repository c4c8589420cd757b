package com.melrerex.API.models

import android.net.Uri
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import com.melrerex.Utils.UserSession
import com.melrerex.ui.listing_details.LastOpenHouse
import com.melrerex.ui.listing_details.OpenHouse
import java.text.DecimalFormat
import java.text.NumberFormat
import kotlinx.parcelize.Parcelize
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

@Parcelize
data class ListingDetails(
    val id: Int,
    val harId: Int?,
    val mlsOrgId: Int?,
    val mlsNumber: String?,
    val regionId: Int,
    val ptId: Int?,
    val apn: String?,
    val alertMessage: String?,
    val alertUrl: Uri?,
    val address: String?,
    val city: String?,
    val state: String?,
    val zipCode: String?,
    val latLng: LatLng?,
    val description: String?,
    val relatedListing: RelatedListing?,
    val hasPhotos: Boolean,
    val photos: List<Photo>,
    val media: List<Media>,
    val price: Int?,
    val isPriceReduced: Boolean,
    val priceReduction: Int?,
    val originalPrice: Int?,
    val priceReductionPercentage: Float?,
    val priceLastReductionDateString: String?,
    val soldPrice: Int?,
    val soldPriceRange: String?,
    val soldDate: LocalDate?,
    val bookmarked: Boolean,
    private val bookmarkNote: String?,
    private val bookmarkFolders: List<FavoriteFolder>,
    private val bookmarkAlert: FavoriteAlert?,
    val isNewConstruction: Boolean,
    val isForeclosure: Boolean,
    val isJustListed: Boolean,
    val isHighRise: Boolean,
    val isNotInterested: Boolean,
    val showScheduleShowing: Boolean,
    val bedCount: Int,
    val halfBathCount: Int,
    val fullBathCount: Int,
    val sqFt: Int,
    val sqFtMetric: Int,
    val pricePerSqFt: Float,
    val lotSize: String?,
    val lotSizeMetric: String?,
    val doh: Int,
    val status: ListingStatus,
    val statusLabel: String,
    val stories: String?,
    val yearBuilt: Int?,
    val lastOpenHouse: LastOpenHouse?,
    val openHouses: List<OpenHouse>,
    val generalDetailsItemSection: ListingDetailsItemSection,
    val generalDetailsItemMetricSection: ListingDetailsItemSection,
    val roomsDetailsItemSection: ListingDetailsItemSection?,
    val roomsDetailsItemMetricSection: ListingDetailsItemSection?,
    val interiorDetailsItemSection: ListingDetailsItemSection?,
    val exteriorDetailsItemSection: ListingDetailsItemSection?,
    val extraDetailsItemSections: List<ListingDetailsItemSection>,
    val additionalInformationDisclaimer: String?,
    val schools: List<School>,
    val showNearbySchoolsButton: Boolean,
    val neighborhoodInfo: NeighborhoodInfo?,
    val gmaVideo: GmaVideo?,
    val virtualTours: List<VirtualTour>,
    val documents: List<Document>,
    val floorPlans: List<FloorPlan>,
    val recommendationStatus: RecommendationStatus?,
    val carMode: CarMode?,
    val similarListingsCounts: SimilarListingsCounts?,
    val mortgage: Mortgage?,
    val tax: ListingTax?,
    val avm: List<AvmData>,
    val sellYourHome: SellYourHome?,
    val printOptions: List<PrintOption>,
    val energyOgre: EnergyOgre?,
    val soundScore: SoundScore?,
    val source: Source?,
    val dataSourceLastUpdatedDate: LocalDateTime?,
    val lastUpdatedDate: LocalDateTime?,
    val shareUrl: Uri?,
    val photoGalleryUrl: Uri?,
    val websiteUrl: Uri?,
    val type: ListingType?,
    val propertyType: String?,
    val agentListId: String?,
    val agent: Agent?,
    val agentTeam: Team?,
    val broker: Broker?,
    val buyAgent: Agent?,
    val buyBroker: Broker?,
    val cidBroker: Broker?
) : Parcelable {

    // Parcelize writes only constructor properties, so these derived values are not parcelled;
    // they are recomputed from media and openHouses whenever an instance is created, including on
    // unparcelling.
    val videos: List<Media> = media.filter { it.isVideo }

    val hasOpenHouse: Boolean = openHouses.isNotEmpty()

    val hasVirtualOpenHouse: Boolean = openHouses.any { it.isVirtual }

    val formattedListPrice: String
        get() {
            // A new formatter per call keeps one DecimalFormat from being shared across threads,
            // as it is not thread-safe. The "$" is a literal prefix, so 250000 becomes "$250,000".
            val format: NumberFormat = DecimalFormat("$#,###,###")
            return price?.let { format.format(it.toLong()) } ?: "N/A"
        }

    /**
     * The sold price is shown only with the SoldPrice ACL and access to the listing's MLS;
     * otherwise the sold price range, if any. Unsold listings show the list price.
     */
    val formattedPrice: String
        get() {
            val format: NumberFormat = DecimalFormat("$#,###,###")
            return if (soldPrice != null) {
                // Both checks must pass; a null mlsOrgId is checked as -1.
                if (UserSession.hasAcl(UserAcl.SoldPrice) && UserSession.hasMlsOrgAccess(mlsOrgId ?: -1)) {
                    format.format(soldPrice.toLong())
                } else if (!soldPriceRange.isNullOrBlank()) {
                    // The range string is shown as received, without the "$" formatting.
                    soldPriceRange
                } else {
                    "N/A"
                }
            } else {
                price?.let { format.format(it.toLong()) } ?: "N/A"
            }
        }

    // Each part goes through %s, so a null part appears as the text "null", e.g. "1 Main St, null,
    // TX 77001".
    val fullAddress get() = String.format("%s, %s, %s %s", address, city, state, zipCode)

    // Only Active and Contingent count as for sale; every other status does not.
    val isForSale get() = status == ListingStatus.Active || status == ListingStatus.Contingent

    // Only the imperial sections are counted, so no detail is counted twice through its metric
    // copy. An absent section adds 0.
    val additionalInformationItemsSize: Int
        get() = (generalDetailsItemSection.details.size
            + (roomsDetailsItemSection?.details?.size ?: 0)
            + (interiorDetailsItemSection?.details?.size ?: 0)
            + (exteriorDetailsItemSection?.details?.size ?: 0)
            + extraDetailsItemSections.sumBy { it.details.size })
}
