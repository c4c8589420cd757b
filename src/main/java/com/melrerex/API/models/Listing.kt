package com.melrerex.API.models

import android.net.Uri
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import kotlinx.parcelize.Parcelize
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

/**
 * A listing of the search results, favorites and recommendation lists, as [ListingContainer]
 * builds it from the API's JSON. Lists are updated by copy (see ListingKt).
 */
@Parcelize
data class Listing(
    val id: Int,
    val harId: Int,
    val mlsOrgId: Int,
    val mlsNumber: String,
    val address: String?,
    val city: String?,
    val state: String?,
    val zipCode: String?,
    val latLng: LatLng?,
    val subdivision: String?,
    val photo: Uri?,
    val isFavored: Boolean,
    val isHideFromRecommendationGrid: Boolean,
    val price: Int?,
    val priceLabel: String?,
    val soldPrice: Int?,
    val soldPriceRange: String?,
    val soldDate: LocalDate?,
    val bedCount: Int,
    val halfBathCount: Int,
    val fullBathCount: Int,
    val sqFt: Int,
    val pricePerSqFt: Float,
    val lotSize: String?,
    val doh: Int,
    val status: ListingStatus,
    val statusText: String,
    val photosCount: Int,
    val videosCount: Int,
    val agentKey: String?,
    val agentName: String?,
    val agentPhoto: Uri?,
    val brokerName: String?,
    val agentIsPlatinum: Boolean,
    val representation: String?,
    val garage: String?,
    val stories: String?,
    val yearBuilt: Int?,
    val maintenanceFee: String?,
    val isNewConstruction: Boolean,
    val isForeclosure: Boolean,
    val isOpenHouse: Boolean,
    val isPriceReduced: Boolean,
    val isJustListed: Boolean,
    val isVirtual360Tour: Boolean,
    val hasPool: Boolean,
    val type: ListingType,
    val propertyType: String,
    val recommendationStatus: RecommendationStatus?,
    val lastUpdatedDate: LocalDateTime?,
    val shareUrl: Uri?,
    val notInterested: Boolean = false,
) : Parcelable {

    // As ListingDetails.fullAddress: a null part appears as the text "null".
    val fullAddress get() = String.format("%s, %s, %s %s", address, city, state, zipCode)

    /** An agent's recommendation of this listing to a customer. */
    @Parcelize
    data class RecommendationStatus(
        val id: Int,
        val status: String,
        val name: String,
        val viewedDate: LocalDateTime?,
        val entryDate: LocalDateTime?,
        val scheduledData: RecommendationStatusData?,
    ) : Parcelable {
        // The same exact, case-sensitive checks as ListingDetails.RecommendationStatus.
        fun isInterested() = status == "interested"
        fun isNotInterested() = status == "notinterest"
        fun isScheduled() = status == "scheduled"
    }

    /** The showing times requested for a recommended listing, each confirmed or not. */
    @Parcelize
    data class RecommendationStatusData(
        val id: Int,
        val showtime: LocalDateTime?,
        val isShowtimeConfirmed: Boolean,
        val showtime2: LocalDateTime?,
        val isShowtime2Confirmed: Boolean,
        val key: String,
    ) : Parcelable
}
