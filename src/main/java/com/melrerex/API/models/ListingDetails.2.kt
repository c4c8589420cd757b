package com.melrerex.API.models

import android.net.Uri
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import com.melrerex.ui.listing_details.LastOpenHouse
import com.melrerex.ui.listing_details.OpenHouse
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
) : Parcelable {

    // Returns a new instance that differs only in the bookmarked flag. The copy is shallow, so
    // lists such as photos and bookmarkFolders are shared with the original. The bookmark note,
    // folders and alert keep their old values even when bookmarked becomes false.
    fun copyForBookmarked(bookmarked: Boolean) = copy(bookmarked = bookmarked)

    @Parcelize
    data class RelatedListing(
        val id: Int,
        val bedCount: Int?,
        val fullBathCount: Int?,
        val halfBathCount: Int?,
        val sqFt: Int?,
        val sqFtMetric: Int?,
        val photoUrl: String?,
    ) : Parcelable

    @Parcelize
    data class Broker(
        val name: String?,
        val phone: String?,
    ) : Parcelable

    @Parcelize
    data class Media(
        val id: String,
        val category: String?,
        val displayUrl: Uri?,
        val videoUrl: Uri?,
    ) : Parcelable

    @Parcelize
    data class Photo(
        val url: String,
        val thumbUrl: String?,
    ) : Parcelable

    @Parcelize
    data class FloorPlan(
        val id: String,
        val caption: String?,
        val photoUrl: String?,
        val type: Type?,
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
        val id: Int,
        val mode: Mode,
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
                    // values() builds a fresh array on each call. The linear scan is fine for
                    // three constants.
                    return values().find { it.value == value }
                }
            }
        }
    }

    // Either side may be null independently, for example when there are no cheaper listings but
    // there are pricier ones.
    @Parcelize
    data class SimilarListingsCounts(
        val less: SimilarListings?,
        val more: SimilarListings?,
    ) : Parcelable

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

    @Parcelize
    data class NeighborhoodInfo(
        val title: String,
        val listUrl: Uri,
        val walkScore: WalkScore,
        val categories: List<NeighborhoodCategory>,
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

    @Parcelize
    data class SoundScore(
        val list: List<SoundScoreItem>,
        val ratingDescription: String,
    ) : Parcelable

    // A null value marks a category that has no score. It is kept separate from a score of zero.
    @Parcelize
    data class SoundScoreItem(
        val category: String,
        val value: Int?,
    ) : Parcelable

    // Each of the three scores may be absent, but the snippet URL is always present.
    @Parcelize
    data class EnergyOgre(
        val snippetUrl: Uri,
        val envelope: EnergyOgreScore?,
        val hvac: EnergyOgreScore?,
        val lighting: EnergyOgreScore?,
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

    @Parcelize
    data class Mortgage(
        val isEligible: Boolean,
        val fundsNow: Boolean,
        val state: String?,
        val ficoScore: String?,
        val downPayment: String?,
        val loanAmount: String?,
    ) : Parcelable

    @Parcelize
    data class SellYourHome(
        val enabled: Boolean,
        val hideAlertDate: LocalDateTime?,
        val title: String,
        val description: String,
        val items: List<Item>,
    ) : Parcelable {

        @Parcelize
        data class Item(
            val title: String,
            val icon: String?,
            val color: String?,
        ) : Parcelable
    }

    @Parcelize
    data class RecommendationStatus(
        val recommended: Int,
        val description: String?,
        val pulseLine: String?,
        val pulseDate: LocalDateTime?,
    ) : Parcelable
}
