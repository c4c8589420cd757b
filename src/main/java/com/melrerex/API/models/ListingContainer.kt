/*
 * Turns one listing record deserialized from the API by GSON into the app's Listing model, or into
 * null when the record can't be used. toListing runs buildListing, which checks the required keys,
 * parses the date strings and maps the string flags and optional numbers to typed values. The
 * nested recommendation containers convert themselves the same way, and buildListing calls them
 * for the recommendation status. Blank or malformed dates are logged and become null, so a bad
 * date never drops a listing on its own.
 */
package com.melrerex.API.models

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import com.melrerex.cleanOrNull
import com.melrerex.toUri
import org.apache.commons.lang3.StringUtils
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeParseException
import timber.log.Timber
import java.util.Locale

/**
 * Model for [ListingContainer] that deserializes from our api using GSON.
 */
data class ListingContainer(
    @SerializedName("id") val id: Int?,
    @SerializedName("harid") val harId: Int?,
    @SerializedName("mlsorgid") val mlsOrgId: String?,
    @SerializedName("mlsnum") val mlsNumber: String?,
    @SerializedName("harmodified") val lastUpdatedDateString: String?,
    @SerializedName("address") val address: String?,
    @SerializedName("city") val city: String?,
    @SerializedName("state") val state: String?,
    @SerializedName("zip") val zip: String?,
    @SerializedName("gps") val gps: List<String?>?,
    @SerializedName("subdivision") val subdivision: String?,
    @SerializedName("photo") val photoUrl: String?,
    @SerializedName("bookmarked") val bookmarked: String?,
    @SerializedName("price") val price: Int?,
    @SerializedName("price_label") val priceLabel: String?,
    @SerializedName("soldprice") val soldPrice: String?,
    @SerializedName("pricerange") val soldPriceRange: String?,
    @SerializedName("solddate") val soldDateString: String?,
    @SerializedName("bed") val bedCount: Int?,
    @SerializedName("halfbath") val halfBathCount: Int?,
    @SerializedName("fullbath") val fullBathCount: Int?,
    @SerializedName("sqft") val sqFt: Int?,
    @SerializedName("pricesqft") val pricePerSqFt: Float?,
    @SerializedName("lotsize") val lotSize: String?,
    @SerializedName("doh") val doh: String?,
    @SerializedName("status") val statusString: String?,
    @SerializedName("status_text") val statusText: String,
    @SerializedName("photos_count") val photosCount: Int?,
    @SerializedName("videos_count") val videosCount: Int?,
    @SerializedName("agentlistid") val agentKey: String?,
    @SerializedName("agent") val agentName: String?,
    @SerializedName("agentphoto") val agentPhotoString: String?,
    @SerializedName("broker") val brokerName: String?,
    @SerializedName("mls_platinum") val agentMlsPlatinum: String?,
    @SerializedName("represent") val representation: String?,
    @SerializedName("garage") val garage: String?,
    @SerializedName("stories") val stories: String?,
    @SerializedName("yearbuilt") val yearBuilt: String?,
    @SerializedName("maintenancefee") val maintenanceFee: String?,
    @SerializedName("newconstruction") val newConstruction: String?,
    @SerializedName("foreclosure") val foreclosure: String?,
    @SerializedName("hasopenhouse") val openHouse: String?,
    @SerializedName("pricereduced") val priceReduced: String?,
    @SerializedName("just_listed") val justListed: String?,
    @SerializedName("360_vt") val virtualTour360: String?,
    @SerializedName("pool") val hasPool: String?,
    @SerializedName("type") val typeString: String,
    @SerializedName("propertytype") val propertyTypeString: String,
    @SerializedName("recommend_status") val recommendationStatusContainer: RecommendationStatusContainer?,
    @SerializedName("share_url") val shareUrl: String?,
) {

    // These formatters are shared by every instance. DateTimeFormatter is immutable and
    // thread-safe, so sharing is fine. The patterns need the exact shape: a last-updated value
    // without seconds, or a sold date that carries a time, throws DateTimeParseException, which is
    // logged and turns into null.
    companion object {
        private val dateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.US)
        private val soldDateFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.US)
    }

    /** Only a pair of present, non-zero coordinates yields a position. */
    private fun buildLatLng() = gps?.takeIf { it.size == 2 }
        ?.takeUnless { it.any { s -> s.isNullOrBlank() } || it.any { s -> (s?.toDoubleOrNull() ?: 0.0) == 0.0 } }?.run { LatLng(get(0)?.toDoubleOrNull() ?: 0.0, get(1)?.toDoubleOrNull() ?: 0.0) }

    // Returns null when id, harId or mlsNumber is missing, or when listingTypeFromString gives
    // null for typeString. Any other field that is missing or malformed falls back to a default
    // instead of rejecting the record.
    private fun buildListing(): Listing? {
        val id = id ?: return null
        val harId = harId ?: return null
        val mlsNumber = mlsNumber ?: return null
        // A blank sold date is treated as absent and is not parsed. A value that fails to parse is
        // logged and becomes null, and the listing is still built.
        val soldDate = soldDateString?.takeUnless { it.isBlank() }?.run {
            try {
                LocalDate.parse(this, soldDateFormatter)
            } catch (e: DateTimeParseException) {
                Timber.e(e)
                null
            }
        }
        // A missing status is passed on as an empty string, so listingStatusFromString always gets
        // a non-null input.
        val status = listingStatusFromString(statusString.orEmpty())
        // This is the last early return. A type that listingTypeFromString doesn't recognize
        // discards the whole listing.
        val listingType = listingTypeFromString(typeString) ?: return null
        // Uses the date-time formatter, not the date-only one, with the same rule that a blank
        // value is skipped and a malformed one is logged and nulled.
        val lastUpdatedDate = lastUpdatedDateString?.takeUnless { it.isBlank() }?.run {
            try {
                LocalDateTime.parse(this, dateTimeFormatter)
            } catch (e: DateTimeParseException) {
                Timber.e(e)
                null
            }
        }
        // Counts, size and price per square foot default to 0 when missing. A missing or
        // non-numeric mlsOrgId becomes -1. soldPrice and yearBuilt become null unless they are
        // plain integers, so "250,000" gives null. Flags are true only for an exact "1", except
        // isPriceReduced, which needs "Y", so "true" or "y" read as false.
        // isHideFromRecommendationGrid is always false on this path.
        return Listing(
            id = id,
            harId = harId,
            mlsOrgId = mlsOrgId?.toIntOrNull() ?: -1,
            mlsNumber = mlsNumber,
            address = address,
            city = city,
            state = state,
            zipCode = zip,
            latLng = buildLatLng(),
            subdivision = subdivision.cleanOrNull,
            photo = photoUrl.toUri,
            isFavored = bookmarked == "1",
            isHideFromRecommendationGrid = false,
            price = price,
            priceLabel = priceLabel,
            soldPrice = soldPrice?.toIntOrNull(),
            soldPriceRange = soldPriceRange,
            soldDate = soldDate,
            bedCount = bedCount ?: 0,
            halfBathCount = halfBathCount ?: 0,
            fullBathCount = fullBathCount ?: 0,
            sqFt = sqFt ?: 0,
            pricePerSqFt = pricePerSqFt ?: 0f,
            lotSize = lotSize.takeUnless {
                // Blank values and zero placeholders are dropped, with case ignored. "0 SQFT"
                // becomes null, while "0.5 acre(s)" and "0 sq ft" are kept, because only these two
                // exact spellings are filtered.
                it.isNullOrBlank() ||
                        it.equals("0 sqft", ignoreCase = true) ||
                        it.equals("0 acre(s)", ignoreCase = true)
            },
            doh = doh?.toIntOrNull() ?: 0,
            status = status,
            statusText = statusText,
            photosCount = photosCount ?: 0,
            videosCount = videosCount ?: 0,
            agentKey = agentKey.cleanOrNull,
            agentName = agentName.cleanOrNull,
            agentPhoto = agentPhotoString.toUri,
            brokerName = brokerName.cleanOrNull,
            agentIsPlatinum = agentMlsPlatinum == "1",
            representation = representation.cleanOrNull,
            garage = garage.cleanOrNull,
            stories = stories.cleanOrNull,
            yearBuilt = yearBuilt?.toIntOrNull(),
            maintenanceFee = maintenanceFee.cleanOrNull,
            isNewConstruction = newConstruction == "1",
            isForeclosure = foreclosure == "1",
            isOpenHouse = openHouse == "1",
            isPriceReduced = priceReduced == "Y",
            isJustListed = justListed == "1",
            isVirtual360Tour = virtualTour360 == "1",
            hasPool = hasPool == "1",
            type = listingType,
            propertyType = propertyTypeString,
            recommendationStatus = recommendationStatusContainer?.toRecommendationStatus(),
            lastUpdatedDate = lastUpdatedDate,
            shareUrl = shareUrl.toUri
        )
    }

    // Catches any exception thrown while building, including one from the mapping helpers. It logs
    // the identifying keys and returns null. Callers get the same null for a rejected record as
    // for a failed one.
    fun toListing() = try {
        buildListing()
    } catch (e: Exception) {
        Timber.e(e, "toListing(id: $id, harId: $harId, mlsNumber: $mlsNumber)")
        null
    }

    // Recommendation data nested in the listing payload. buildListing converts it only when the
    // key is present.
    data class RecommendationStatusContainer(
        @SerializedName("recommend_id") var id: Int,
        @SerializedName("status") val status: String?,
        @SerializedName("name") val name: String?,
        @SerializedName("viewdate") val viewedDateString: String?,
        @SerializedName("entrydate") val entryDateString: String?,
        @SerializedName("scheduled_data") val scheduledDataContainer: RecommendationStatusDataContainer?,
    ) {
        /**
         * Same pattern as the outer formatter, so recommendation dates must also be given to the
         * second.
         */
        companion object {
            private val dateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.US)
        }

        /**
         * A null status or name becomes an empty string. View and entry dates follow the same
         * rule: a blank value is skipped and a malformed one is logged and becomes null. Scheduled
         * data is converted only when present, otherwise it stays null.
         */
        fun toRecommendationStatus(): Listing.RecommendationStatus {
            val viewedDate = viewedDateString?.takeUnless { it.isBlank() }?.run {
                try {
                    LocalDateTime.parse(this, dateTimeFormatter)
                } catch (e: DateTimeParseException) {
                    Timber.e(e)
                    null
                }
            }
            val entryDate = entryDateString?.takeUnless { it.isBlank() }?.run {
                try {
                    LocalDateTime.parse(this, dateTimeFormatter)
                } catch (e: DateTimeParseException) {
                    Timber.e(e)
                    null
                }
            }
            return Listing.RecommendationStatus(
                id = id,
                status = status.orEmpty(),
                name = name.orEmpty(),
                viewedDate = viewedDate,
                entryDate = entryDate,
                scheduledData = scheduledDataContainer?.toRecommendationStatusData(),
            )
        }
    }

    // Appointment details inside a recommendation status. It holds up to two proposed showtimes,
    // each with its own status string.
    data class RecommendationStatusDataContainer(
        @SerializedName("appt_id") var id: Int,
        @SerializedName("showtime") val showtimeString: String?,
        @SerializedName("showtime_status") val showtimeStatus: String?,
        @SerializedName("showtime2") val showtime2String: String?,
        @SerializedName("showtime2_status") val showtime2Status: String?,
        @SerializedName("key") val key: String?,
    ) {
        companion object {
            private val dateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.US)
        }

        /**
         * The two showtimes are parsed separately, so a malformed first showtime doesn't affect
         * the second.
         */
        fun toRecommendationStatusData(): Listing.RecommendationStatusData {
            val showtimeDate = showtimeString?.takeUnless { it.isBlank() }?.run {
                try {
                    LocalDateTime.parse(this, dateTimeFormatter)
                } catch (e: DateTimeParseException) {
                    Timber.e(e)
                    null
                }
            }
            // Despite the name, this holds the parsed LocalDateTime for the second showtime, or
            // null.
            val showTime2String = showtime2String?.takeUnless { it.isBlank() }?.run {
                try {
                    LocalDateTime.parse(this, dateTimeFormatter)
                } catch (e: DateTimeParseException) {
                    Timber.e(e)
                    null
                }
            }
            // A showtime counts as confirmed only when its status equals "confirm" or "confirmed",
            // ignoring case. "CONFIRMED" gives true, while "pending", "confirmed " with a trailing
            // space, or null give false. A null key becomes an empty string.
            return Listing.RecommendationStatusData(
                id = id,
                showtime = showtimeDate,
                isShowtimeConfirmed = StringUtils.equalsAnyIgnoreCase(showtimeStatus, "confirm", "confirmed"),
                showtime2 = showTime2String,
                isShowtime2Confirmed = StringUtils.equalsAnyIgnoreCase(showtime2Status, "confirm", "confirmed"),
                key = key.orEmpty(),
            )
        }
    }

}
