package com.melrerex.API.models

import android.net.Uri
import android.os.Parcelable
import com.melrerex.Utils.AppHelpers
import com.melrerex.Utils.UserSession
import com.melrerex.Utils.WktPolygon
import com.melrerex.ViewUtils
import com.google.android.gms.maps.model.LatLng
import com.melrerex.ui.listing_details.LastOpenHouse
import com.melrerex.ui.listing_details.OpenHouse
import com.melrerex.ui.listing_details.OpenHouseType
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

/**
 * Only primary-constructor properties are written to the parcel, private ones included. Any new
 * field that must survive parceling has to go in the constructor, with a Parcelable or otherwise
 * supported type.
 */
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
    val bookmarkNote: String?,
    val bookmarkFolders: List<FavoriteFolder>,
    val bookmarkAlert: FavoriteAlert?,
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
    val cidBroker: Broker?,
    // The properties below come from the other generations of this class (the pieces .6, .8 and
    // .9). The server reply that ListingDetailsContainer maps does not carry them, so each has a
    // default; the first eight hold the listing-tool and CMA fields.
    val inCMA: Boolean = false,
    val mostRecentlySold: Boolean = false,
    val listingType: ListingType? = null,
    val forSale: Boolean = false,
    val listingOnTimestamp: LocalDateTime? = null,
    val picturesUpdated: LocalDateTime? = null,
    val showingDateTo: LocalDateTime? = null,
    val listingPrice: Int = 0,
    val lockboxInfo: String? = null,
    val mls: String = "",
    val mlsHarLink: String? = null,
    val featured: Boolean = false,
    val listingAgent: Agent? = null,
    val coListingOffice: Office? = null,
    val tourUrl: Uri? = null,
    val vimeoUrl: String? = null,
    val listingSearchId: Int? = null,
    val daysOnMarket: Int? = null,
    val statusText: String = "",
    val pricePerSqft: Int? = null,
    val pin: String? = null,
    val ogreLogo: Uri? = null,
    val ogreUrl: String? = null,
    val brokerName: String = "",
    val listingOffice: String? = null,
    val schoolDisclaimer: String? = null,
    val aerialData: RelatedListing? = null,
    val garageType: Boolean = false,
    val bedroom: Int? = null,
    val overallSqFt: Boolean = false,
    val overallArea: Int? = null,
    val primaryArea: Int? = null,
    val lotSizeSqft: Float? = null,
    val listingNumber: String = "",
    val kitchens: Int? = null,
    val listingDateText: String = "",
    val listingDate: LocalDate? = null,
    val isActive: Boolean = false,
    val listUrl: String = "",
    val recentChanges: List<FavoriteFolder> = emptyList(),
    val favorite: FavoriteAlert? = null,
    val favUpdatePriceEnabled: Boolean = false,
    val favClosedEnabled: Boolean = false,
    val favPendingEnabled: Boolean = false,
    val favOnMarketEnabled: Boolean = false,
    val favUnderContractEnabled: Boolean = false,
    val favFinanceEnabled: Boolean = false,
    val listedByAgent: Int = 0,
    val closedByAgent: Int = 0,
    val listedByFirm: Int = 0,
    val closedByFirm: Int = 0,
    val propertiesSoldCount: Int = 0,
    val propertiesSoldPercentage: Float = 0f,
    val schoolDistrict: String? = null,
    val directionsToProperty: String? = null,
    val ty: String? = null,
    val tp: String? = null,
    val bids: Int? = null,
    val openHouse: LastOpenHouse? = null,
    val generalInfo: ListingDetailsItemSection? = null,
    val outdoor: ListingDetailsItemSection? = null,
    val parking: ListingDetailsItemSection? = null,
    val interior: ListingDetailsItemSection? = null,
    val accessibility: ListingDetailsItemSection? = null,
    val utilities: ListingDetailsItemSection? = null,
    val schoolInfoAndNeighborhoodInfo: List<ListingDetailsItemSection> = emptyList(),
    val internalFeaturesDisclaimer: String? = null,
    val schoolsDisclaimer: Boolean = false,
    val floorPlan: List<FloorPlan> = emptyList(),
    val similarListingCounts: SimilarListingsCounts? = null,
    val marketVal: List<AvmData> = emptyList(),
    val photoFilterType: LocalDateTime? = null,
    val videoFilterType: LocalDateTime? = null,
    val listingImage: Uri? = null,
    val brokerLogo: Uri? = null,
    val falLogo: Uri? = null,
    val disclaimer: String? = null,
    val cdrNumber: String? = null,
    val listingTeam: Team? = null,
    val coListingAgent: Agent? = null,
    val coListingBroker: Broker? = null,
    val finfeedBroker: Broker? = null,
) : Parcelable {
    // Body properties are left out of the parcel and out of equals, hashCode and copy. They are
    // rebuilt from media when the class is constructed again, including after reading from a
    // parcel, so they can't drift from the parceled lists. For media holding two videos and one
    // other item, videos has two entries.
    @IgnoredOnParcel
    val videos: List<Media> = media.filter { it.isVideo() }

    // An empty openHouses gives false here. hasVirtualOpenHouse is then false too, because any on
    // an empty list returns false.
    @IgnoredOnParcel
    val hasOpenHouse: Boolean = openHouses.isNotEmpty()

    // True when at least one open house is a live (virtual) one.
    @IgnoredOnParcel
    val hasVirtualOpenHouse: Boolean = openHouses.any { oh -> oh.type == OpenHouseType.Live }

    /**
     * Starts as the raw address, not the output of formatAddress. Only constructor properties are
     * parceled, so a value assigned here reverts to address after the object is parceled.
     */
    @IgnoredOnParcel
    var formattedAddress = address

    // Signed-in users rely on the server's bookmark flag; otherwise the locally stored favorites
    // are checked. No backing field: it is worked out again on each read, so it follows login
    // changes made after this object was built.
    val isFavored: Boolean
        get() = if (UserSession.isLoggedIn()) bookmarked else AppHelpers.isFavorite(mlsNumber)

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
                if (UserSession.hasAcl(UserAcl.SoldPrice) && UserSession.isInAssociation(mlsOrgId ?: -1)) {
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

    // Only Active and Option Pending (the contingent status) count as for sale.
    val isForSale get() = status == ListingStatus.ACTIVE || status == ListingStatus.OPTION_PENDING

    // Only the imperial sections are counted, so no detail is counted twice through its metric
    // copy. An absent section adds 0.
    val additionalInformationItemsSize: Int
        get() = (generalDetailsItemSection.items.size
            + (roomsDetailsItemSection?.items?.size ?: 0)
            + (interiorDetailsItemSection?.items?.size ?: 0)
            + (exteriorDetailsItemSection?.items?.size ?: 0)
            + extraDetailsItemSections.sumOf { it.items.size })

    /**
     * The documents sorted by id; a new list on every read.
     */
    val sortedDocuments: List<Document>
        get() = documents.sortedBy { it.id }

    // Returns a new instance that differs only in the bookmarked flag. The copy is shallow, so
    // lists such as photos and bookmarkFolders are shared with the original. The bookmark note,
    // folders and alert keep their old values even when bookmarked becomes false.
    fun copyForBookmarked(bookmarked: Boolean) = copy(bookmarked = bookmarked)

    companion object {
        // Only the first matching rule is applied, checked in the order AVE W, AVE E, PKWY. For
        // example, "5 Elm AVE W PKWY" becomes "5 Elm Avenue West PKWY".
        fun formatAddress(address: String) = when {
            address.uppercase(Locale.US).contains("AVE W") -> address.replace("AVE W", "Avenue West", ignoreCase = true)
            address.uppercase(Locale.US).contains("AVE E") -> address.replace("AVE E", "Avenue East", ignoreCase = true)
            address.uppercase(Locale.US).contains("PKWY") -> address.replace("PKWY", "Parkway", ignoreCase = true)
            else -> address
        }
    }

    /**
     * The listing this one is related to (its sale or lease counterpart). The room counts and
     * photo are filled only by the generation that sends them.
     */
    @Parcelize
    data class RelatedListing(
        val id: Int,
        val forSale: Boolean,
        val price: Int?,
        val bedCount: Int? = null,
        val fullBathCount: Int? = null,
        val halfBathCount: Int? = null,
        val sqFt: Int? = null,
        val sqFtMetric: Int? = null,
        val photoUrl: String? = null,
    ) : Parcelable

    @Parcelize
    data class Broker(
        val brokerNumber: Int?,
        val brokerKey: String?,
        val name: String,
        val address: String?,
        val logo: Uri?,
        val email: String?,
        val phone: String?,
    ) : Parcelable {

        companion object {
            /**
             * Returns null when officekey is null or blank, so a broker without a key is dropped
             * instead of being built half-empty.
             */
            fun fromBrokerInfo(brokerInfo: BrokerInfo): Broker? {
                return if (brokerInfo.officekey.isNullOrBlank()) {
                    null
                } else {
                    Broker(
                        brokerNumber = brokerInfo.office_number?.toIntOrNull(),
                        brokerKey = brokerInfo.officekey,
                        name = brokerInfo.officename ?: "",
                        address = ViewUtils.orEmpty(brokerInfo.officeaddress),
                        logo = ViewUtils.parseUri(brokerInfo.officephoto),
                        email = ViewUtils.orEmpty(brokerInfo.officeemail),
                        phone = ViewUtils.orEmpty(brokerInfo.officephone)
                    )
                }
            }
        }
    }

    @Parcelize
    data class Media(
        val type: String,
        val category: String,
        val url: Uri,
        val isActive: Boolean,
        val id: String? = null,
        val displayUrl: Uri? = null,
        val videoUrl: Uri? = null,
    ) : Parcelable {

        /**
         * Matches on the type's prefix ignoring case, so both "audio/mpeg" and "Audio" count. A
         * type can satisfy at most one of isAudio and isVideo.
         */
        fun isAudio() = type.startsWith("audio", ignoreCase = true)
        fun isVideo() = type.startsWith("video", ignoreCase = true)
    }

    @Parcelize
    data class Photo(
        val url: Uri,
        val description: String?,
        val thumbUrl: String? = null,
    ) : Parcelable

    @Parcelize
    data class FloorPlan(
        val id: Int,
        val name: String,
        val url: Uri,
        val isInteractive: Boolean,
        val caption: String? = null,
        val photoUrl: String? = null,
        val type: Type? = null,
    ) : Parcelable {

        /**
         * The value field holds the display string and analyticsLabel holds the tracking text. The
         * two differ in wording and case, so one cannot be derived from the other.
         */
        enum class Type(val value: String, val analyticsLabel: String) {
            BUILDING("Building", "building Plan"),
            FLOOR_PLAN("Floor Plan", "floor plan")
        }
    }

    @Parcelize
    data class CarMode(
        val listingInfo: String,
        val description: String,
        val homeValue: String,
        val school: String,
        val id: Int = 0,
        val mode: Mode? = null,
    ) : Parcelable {

        enum class Mode(val value: String) {
            CLASSIC("Classic"),
            COMFORT("Comfort"),
            INNOVATIVE("Innovative");

            companion object {
                /**
                 * Matches the exact, case-sensitive display string, so "classic" or " Classic"
                 * gives null rather than CLASSIC. Callers must handle null for any value outside
                 * the three listed.
                 */
                fun fromValue(value: String): Mode? {
                    return entries.find { it.value == value }
                }
            }
        }
    }

    @Parcelize
    data class Document(
        val id: Int,
        val filename: String,
        val name: String,
        val url: Uri
    ) : Parcelable

    @Parcelize
    data class GmaVideo(
        val videoUrl: Uri?,
        val thumbnailUrl: Uri?,
        val archiveUrl: Uri?
    ) : Parcelable

    /**
     * How many similar listings there are for sale, for lease and sold. The cheaper and pricier
     * comparisons are filled only by the generation that sends them; either side may be null.
     */
    @Parcelize
    data class SimilarListingsCounts(
        val saleListingsCount: Int,
        val leaseListingsCount: Int,
        val soldListingsCount: Int,
        val less: SimilarListings? = null,
        val more: SimilarListings? = null,
    ) : Parcelable {
        /**
         * For example, counts 0, 0, 2 give true, and all zeros give false.
         */
        fun hasAny(): Boolean = saleListingsCount + leaseListingsCount + soldListingsCount > 0
    }

    // Each of the three comparisons is nullable, so a side can carry a price comparison without
    // square-footage or year-built data.
    @Parcelize
    data class SimilarListings(
        val price: SimilarPrice?,
        val sqFt: SimilarSquareFeet?,
        val yearBuilt: SimilarYearBuilt?,
    ) : Parcelable

    // The label is nullable while the count is not, so a count can exist without any text to show
    // beside it.
    @Parcelize
    data class SimilarPrice(
        val price: String?,
        val listingsCount: Int,
    ) : Parcelable

    @Parcelize
    data class SimilarSquareFeet(
        val sqFt: String?,
        val listingsCount: Int,
    ) : Parcelable

    @Parcelize
    data class SimilarYearBuilt(
        val yearBuilt: String?,
        val listingsCount: Int,
    ) : Parcelable

    /**
     * The subdivision the listing lies in, with its outline. The walk score and amenity categories
     * are filled only by the generation that sends them.
     */
    @Parcelize
    data class NeighborhoodInfo(
        val subdivisionName: String,
        val description: String?,
        val detailsUrl: Uri,
        val photoUrl: Uri?,
        val polygons: List<WktPolygon>,
        val title: String = "",
        val listUrl: Uri? = null,
        val walkScore: WalkScore? = null,
        val categories: List<NeighborhoodCategory> = emptyList(),
    ) : Parcelable

    @Parcelize
    data class WalkScore(
        val score: Int,
        val label: String,
        val iframeUrl: Uri,
    ) : Parcelable

    @Parcelize
    data class NeighborhoodCategory(
        val type: String,
        val title: String,
        val amenities: List<NeighborhoodCategoryAmenity>,
    ) : Parcelable

    @Parcelize
    data class NeighborhoodCategoryAmenity(
        val title: String,
    ) : Parcelable

    /**
     * The sound scores as a list, or as four value and label pairs (overall, airport, local and
     * traffic) in the generation that sends them so.
     */
    @Parcelize
    data class SoundScore(
        val list: List<SoundScoreItem>,
        val ratingDescription: String,
        val scoreValue: Int = 0,
        val scoreLabel: String = "",
        val airportValue: Int = 0,
        val airportLabel: String = "",
        val localValue: Int = 0,
        val localLabel: String = "",
        val trafficValue: Int = 0,
        val trafficLabel: String = "",
    ) : Parcelable

    // A null value marks a category that has no score. It is kept separate from a score of zero.
    @Parcelize
    data class SoundScoreItem(
        val category: String,
        val value: Int?,
    ) : Parcelable

    /**
     * The energy scores (each may be absent) and, in the generation that sends them, the cost
     * estimates and their links.
     */
    @Parcelize
    data class EnergyOgre(
        val snippetUrl: Uri,
        val envelope: EnergyOgreScore?,
        val hvac: EnergyOgreScore?,
        val lighting: EnergyOgreScore?,
        val avgMarketCost: Float = 0f,
        val energyOgreCost: Float = 0f,
        val annualSavings: Float = 0f,
        val annualSavingsUrl: Uri? = null,
        val priceTrendUrl: Uri? = null,
        val findMoreUrl: Uri? = null,
        val powerCheckUrl: Uri? = null,
    ) : Parcelable

    @Parcelize
    data class EnergyOgreScore(
        val label: String,
        val description: String?,
        val numRating: Int,
    ) : Parcelable

    @Parcelize
    data class PrintOption(
        val name: String,
        val key: String,
        val url: Uri,
    ) : Parcelable

    /**
     * The monthly payment estimate; the eligibility fields are filled only by the generation that
     * sends them.
     */
    @Parcelize
    data class Mortgage(
        val monthlyPayment: Float,
        val monthlyTax: Float,
        val principalInterest: Float,
        val rate: Float,
        val term: Int,
        val year: Int,
        val isEligible: Boolean = false,
        val fundsNow: Boolean = false,
        val state: String? = null,
        val ficoScore: String? = null,
        val downPayment: String? = null,
        val loanAmount: String? = null,
    ) : Parcelable

    @Parcelize
    data class SellYourHome(
        val enabled: Boolean,
        val hideAlertDate: LocalDateTime?,
        val title: String,
        val description: String,
        val items: List<Item>,
        val text: String = "",
        val url: Uri? = null,
    ) : Parcelable {

        @Parcelize
        data class Item(
            val title: String,
            val icon: String?,
            val color: String?,
        ) : Parcelable
    }

    /**
     * The agent's recommendation of this listing to the user and the user's answer. The pulse
     * fields are filled only by the generation that sends them.
     */
    @Parcelize
    data class RecommendationStatus(
        val id: Int,
        val status: String,
        val name: String,
        val viewedDate: LocalDateTime?,
        val entryDate: LocalDateTime?,
        val scheduledData: RecommendationStatusData?,
        val recommended: Int = 0,
        val description: String? = null,
        val pulseLine: String? = null,
        val pulseDate: LocalDateTime? = null,
    ) : Parcelable {
        /**
         * Status checks are exact, case-sensitive string comparisons.
         */
        fun isInterested() = status == "interested"
        fun isNotInterested() = status == "notinterest"
        fun isOpen() = status == "open"
        fun isScheduled() = status == "scheduled"

        /**
         * Any other status string, including an empty one, gives false.
         */
        fun isStatusKnown(): Boolean = isOpen() || isInterested() || isScheduled() || isNotInterested()
    }

    @Parcelize
    data class RecommendationStatusData(
        val id: Int,
        val showtime: LocalDateTime?,
        val isShowtimeConfirmed: Boolean,
        val showtime2: LocalDateTime?,
        val isShowtime2Confirmed: Boolean,
        val key: String
    ) : Parcelable

    // The three Uri fields may each be null independently, while code and name are always
    // present.
    @Parcelize
    data class Source(
        val code: String,
        val name: String,
        val logo: Uri?,
        val url: Uri?,
        val listingUrl: Uri?
    ) : Parcelable

    // The home-value history of the listing's address, one point per date from both estimators.
    @Parcelize
    data class AvmChart(
        val data: List<AvmChartData>,
    ) : Parcelable

    @Parcelize
    data class AvmChartData(
        val date: String,
        val blackKnightVal: Float,
        val blackKnightValStr: String,
        val blackKnightRange: String,
        val coreLogicVal: Float,
        val coreLogicValStr: String,
        val coreLogicRange: String,
    ) : Parcelable
}

/**
 * A search listing's price as [ListingDetails.formattedPrice] shows it (the sold price only with the
 * SoldPrice ACL and access to the listing's MLS). An extension here rather than a member of
 * Listing, which compiles without UserSession.
 */
val Listing.formattedPrice: String
    get() {
        val format: NumberFormat = DecimalFormat("$#,###,###")
        return if (soldPrice != null) {
            if (UserSession.hasAcl(UserAcl.SoldPrice) && UserSession.isInAssociation(mlsOrgId)) {
                format.format(soldPrice.toLong())
            } else if (!soldPriceRange.isNullOrBlank()) {
                soldPriceRange
            } else {
                "N/A"
            }
        } else {
            price?.let { format.format(it.toLong()) } ?: "N/A"
        }
    }
