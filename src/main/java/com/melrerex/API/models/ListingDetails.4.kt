package com.melrerex.API.models

import android.net.Uri
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import com.melrerex.Utils.AppHelpers
import com.melrerex.Utils.UserSession
import com.melrerex.ui.listing_details.LastOpenHouse
import com.melrerex.ui.listing_details.OpenHouse
import kotlinx.parcelize.Parcelize
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

/**
 * Parcelize writes and reads every constructor property, so each new property must have a type
 * Parcelize can handle. The data class equals and hashCode also compare every property, including
 * all the lists, so two instances are equal only when all of them match.
 */
@Parcelize
data class ListingDetails(
    val id: Int,
    val harId: Int?,
    val mlsOrgId: Int?,
    val mlsNumber: String,
    val regionId: Int,
    val ptId: Int?,
    val apn: String,
    val alertMessage: String,
    val alertUrl: Uri,
    val address: String,
    val city: String,
    val state: String,
    val zipCode: String,
    val latLng: LatLng,
    val description: String,
    val relatedListing: RelatedListing,
    val hasPhotos: Boolean,
    val photos: List<Photo>,
    val media: List<Media>,
    val price: Int?,
    val isPriceReduced: Boolean,
    val priceReduction: Int?,
    val originalPrice: Int?,
    val priceReductionPercentage: Float?,
    val priceLastReductionDateString: String,
    val soldPrice: Int?,
    val soldPriceRange: String,
    val soldDate: LocalDate,
    val bookmarked: Boolean,
    val bookmarkNote: String,
    val bookmarkFolders: List<FavoriteFolder>,
    val bookmarkAlert: FavoriteAlert,
    val isNewConstruction: Boolean,
    val isForeclosure: Boolean,
    val isJustListed: Boolean,
    val isHighRise: Boolean,
    val isNotInterested: Boolean,
    val showScheduleShowing: Boolean = false,
    val bedCount: Int,
    val halfBathCount: Int,
    val fullBathCount: Int,
    val sqFt: Int,
    val sqFtMetric: Int,
    val pricePerSqFt: Float,
    val lotSize: String,
    val lotSizeMetric: String,
    val doh: Int,
    val status: ListingStatus,
    val statusLabel: String,
    val stories: String,
    val yearBuilt: Int?,
    val lastOpenHouse: LastOpenHouse?,
    val openHouses: List<OpenHouse>,
    val generalDetailsItemSection: ListingDetailsItemSection,
    val generalDetailsItemMetricSection: ListingDetailsItemSection?,
    val roomsDetailsItemSection: ListingDetailsItemSection,
    val roomsDetailsItemMetricSection: ListingDetailsItemSection?,
    val interiorDetailsItemSection: ListingDetailsItemSection,
    val exteriorDetailsItemSection: ListingDetailsItemSection,
    val extraDetailsItemSections: List<ListingDetailsItemSection>,
    val additionalInformationDisclaimer: String,
    val schools: List<School>,
    val showNearbySchoolsButton: Boolean,
    val neighborhoodInfo: NeighborhoodInfo?,
    val gmaVideo: GmaVideo?,
    val virtualTours: List<VirtualTour>,
    val documents: List<Document>,
    val floorPlans: List<FloorPlan>,
    val recommendationStatus: RecommendationStatus,
    val carMode: CarMode?,
    val similarListingsCounts: SimilarListingsCounts,
    val mortgage: Mortgage,
    val tax: ListingTax,
    val avm: List<AvmData>,
    val sellYourHome: SellYourHome?,
    val printOptions: List<PrintOption>,
    val energyOgre: EnergyOgre?,
    val soundScore: SoundScore?,
    val source: Source?,
    val dataSourceLastUpdatedDate: LocalDateTime,
    val lastUpdatedDate: LocalDateTime,
    val shareUrl: Uri,
    val photoGalleryUrl: Uri,
    val websiteUrl: Uri,
    val type: ListingType,
    val propertyType: String,
    val agentListId: String,
    val agent: Agent,
    val agentTeam: Team?,
    val broker: Broker,
    val buyAgent: Agent,
    val buyBroker: Broker,
    val cidBroker: Broker
) : Parcelable {

    // Signed-in users rely on the server's bookmark flag; otherwise the locally stored favorites are checked.
    val isFavored: Boolean
        get() = if (UserSession.isLoggedIn())
            // isFavored has no backing field. It is not parcelled and is worked out again on each
            // read, so it follows login changes made after this object was built. The bookmarked
            // flag counts only while signed in. A true value is ignored once logged out, and the
            // local check keyed by mlsNumber decides instead.
            this.bookmarked
        else
            AppHelpers.isFavorite(mlsNumber)

}
