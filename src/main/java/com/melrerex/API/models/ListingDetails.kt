package com.melrerex.API.models

import android.net.Uri
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import com.melrerex.ui.listing_details.LastOpenHouse
import com.melrerex.ui.listing_details.OpenHouse
import com.melrerex.ui.listing_details.OpenHouseType
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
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
    private val ptId: Int?,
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
    private val soldPriceRange: String?,
    private val soldDate: LocalDate?,
    private val bookmarked: Boolean,
    private val bookmarkNote: String?,
    private val bookmarkFolders: List<FavoriteFolder>,
    private val bookmarkAlert: FavoriteAlert?,
    val isNewConstruction: Boolean,
    val isForeclosure: Boolean,
    val isJustListed: Boolean,
    val isHighRise: Boolean,
    val isNotInterested: Boolean,
    val showScheduleShowing: Boolean,
    private val bedCount: Int,
    private val halfBathCount: Int,
    private val fullBathCount: Int,
    private val sqFt: Int,
    private val sqFtMetric: Int,
    private val pricePerSqFt: Float,
    private val lotSize: String?,
    private val lotSizeMetric: String?,
    private val doh: Int,
    private val status: ListingStatus,
    private val statusLabel: String,
    val stories: String?,
    val yearBuilt: Int?,
    private val lastOpenHouse: LastOpenHouse?,
    val openHouses: List<OpenHouse>,
    private val generalDetailsItemSection: ListingDetailsItemSection,
    private val generalDetailsItemMetricSection: ListingDetailsItemSection,
    private val roomsDetailsItemSection: ListingDetailsItemSection?,
    private val roomsDetailsItemMetricSection: ListingDetailsItemSection?,
    private val interiorDetailsItemSection: ListingDetailsItemSection?,
    val exteriorDetailsItemSection: ListingDetailsItemSection?,
    val extraDetailsItemSections: List<ListingDetailsItemSection>,
    val additionalInformationDisclaimer: String?,
    val schools: List<School>,
    val showNearbySchoolsButton: Boolean,
    val neighborhoodInfo: NeighborhoodInfo?,
    private val gmaVideo: GmaVideo?,
    val virtualTours: List<VirtualTour>,
    val documents: List<Document>,
    val floorPlans: List<FloorPlan>,
    val recommendationStatus: RecommendationStatus?,
    val carMode: CarMode?,
    val similarListingsCounts: SimilarListingsCounts?,
    private val mortgage: Mortgage?,
    private val tax: ListingTax?,
    val avm: List<AvmData>,
    val sellYourHome: SellYourHome?,
    val printOptions: List<PrintOption>,
    val energyOgre: EnergyOgre?,
    val soundScore: SoundScore?,
    val source: Source?,
    private val dataSourceLastUpdatedDate: LocalDateTime?,
    val lastUpdatedDate: LocalDateTime?,
    private val shareUrl: Uri?,
    private val photoGalleryUrl: Uri?,
    val websiteUrl: Uri?,
    private val type: ListingType?,
    val propertyType: String?,
    val agentListId: String?,
    private val agent: Agent?,
    private val agentTeam: Team?,
    private val broker: Broker?,
    val buyAgent: Agent?,
    val buyBroker: Broker?,
    val cidBroker: Broker?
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
}
