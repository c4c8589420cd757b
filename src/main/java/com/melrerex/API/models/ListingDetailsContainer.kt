/*
 * Turns the Gson-parsed reply of a listing or home-value request into the app's ListingDetails
 * model. Gson fills the constructor fields and the nested container classes from the JSON keys.
 * toListingDetails then walks them, calling each nested container's own mapper and the private
 * companion helpers for dates, yes/no flags, coordinates and key-value sections. The server sends
 * many numbers and booleans as strings, so they are converted here with toIntOrNull, flag and the
 * date parsers, which give a default or null rather than an error. Nested items whose required
 * URL, key, id or name doesn't convert are left out.
 */
package com.melrerex.API.models

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import com.melrerex.Utils.WktParser
import com.melrerex.cleanText
import com.melrerex.formatLabel
import com.melrerex.toUri
import com.melrerex.ui.listing_details.LastOpenHouseContainer
import com.melrerex.ui.listing_details.OpenHouseContainer
import java.util.Locale
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeParseException
import timber.log.Timber

/**
 * The reply of /{type}/{mls_num} (a listing's details) and of /homevalue/{tax_id} (a home without
 * a listing). The listing keys are those of the search results (ListingContainer); the detail
 * blocks come on top. Every field is nullable, so a key the server leaves out still parses;
 * toListingDetails fills the gaps with null, 0, false or an empty list.
 */
data class ListingDetailsContainer(
    @SerializedName("id") val id: Int?,
    @SerializedName("harid") val harId: Int?,
    @SerializedName("mlsorgid") val mlsOrgId: String?,
    @SerializedName("mlsnum") val mlsNumber: String?,
    @SerializedName("region_id") val regionId: Int?,
    @SerializedName(value = "ptid", alternate = ["property_class_id"]) val ptId: Int?,
    @SerializedName("apn") val apn: String?,
    @SerializedName("alert_message") val alertMessage: String?,
    @SerializedName("alert_url") val alertUrl: String?,
    @SerializedName("address") val address: String?,
    @SerializedName("city") val city: String?,
    @SerializedName("state") val state: String?,
    @SerializedName("zip") val zip: String?,
    @SerializedName("gps") val gps: List<String?>?,
    @SerializedName("description") val description: String?,
    @SerializedName("related_listing") val relatedListing: RelatedListingContainer?,
    @SerializedName("photos") val photos: List<PhotoContainer>?,
    @SerializedName("media") val media: List<MediaContainer>?,
    @SerializedName("price") val price: Int?,
    @SerializedName("pricereduced") val priceReduced: String?,
    @SerializedName("price_reduction") val priceReduction: Int?,
    @SerializedName("original_price") val originalPrice: Int?,
    @SerializedName("price_reduction_percentage") val priceReductionPercentage: Float?,
    @SerializedName("price_reduction_date") val priceLastReductionDate: String?,
    @SerializedName("soldprice") val soldPrice: String?,
    @SerializedName("pricerange") val soldPriceRange: String?,
    @SerializedName("solddate") val soldDate: String?,
    @SerializedName("bookmarked") val bookmarked: String?,
    @SerializedName("bookmark_note") val bookmarkNote: String?,
    @SerializedName("bookmark_folders") val bookmarkFolders: List<FavoriteFolderContainer>?,
    @SerializedName("bookmark_alert") val bookmarkAlert: String?,
    @SerializedName("newconstruction") val newConstruction: String?,
    @SerializedName("foreclosure") val foreclosure: String?,
    @SerializedName("just_listed") val justListed: String?,
    @SerializedName("highrise") val highRise: String?,
    @SerializedName("notinterest") val notInterested: String?,
    @SerializedName("schedule_showing") val scheduleShowing: String?,
    @SerializedName("bed") val bedCount: Int?,
    @SerializedName("halfbath") val halfBathCount: Int?,
    @SerializedName("fullbath") val fullBathCount: Int?,
    @SerializedName("sqft") val sqFt: Int?,
    @SerializedName("sqft_metric") val sqFtMetric: Int?,
    @SerializedName("pricesqft") val pricePerSqFt: Float?,
    @SerializedName("lotsize") val lotSize: String?,
    @SerializedName("lotsize_metric") val lotSizeMetric: String?,
    @SerializedName("doh") val doh: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("status_text") val statusText: String?,
    @SerializedName("stories") val stories: String?,
    @SerializedName("yearbuilt") val yearBuilt: String?,
    @SerializedName("last_openhouse") val lastOpenHouse: LastOpenHouseContainer?,
    @SerializedName("openhouses") val openHouses: List<OpenHouseContainer>?,
    @SerializedName("general") val general: LinkedHashMap<String, String>?,
    @SerializedName("general_metric") val generalMetric: LinkedHashMap<String, String>?,
    @SerializedName("rooms") val rooms: LinkedHashMap<String, String>?,
    @SerializedName("rooms_metric") val roomsMetric: LinkedHashMap<String, String>?,
    @SerializedName("interior") val interior: LinkedHashMap<String, String>?,
    @SerializedName("exterior") val exterior: LinkedHashMap<String, String>?,
    @SerializedName("extra") val extra: LinkedHashMap<String, ListingExtraSectionContainer>?,
    @SerializedName("disclaimer") val disclaimer: String?,
    @SerializedName("schools") val schools: List<SchoolContainer>?,
    @SerializedName("show_nearby_schools") val showNearbySchools: String?,
    @SerializedName("neighborhood_info") val neighborhoodInfo: NeighborhoodInfoContainer?,
    @SerializedName("gma_video") val gmaVideo: GmaVideoContainer?,
    @SerializedName("virtual_tours") val virtualTours: List<VirtualTourContainer>?,
    @SerializedName("documents") val documents: List<DocumentContainer>?,
    @SerializedName("floorplans") val floorPlans: List<FloorPlanContainer>?,
    @SerializedName("recommend_status") val recommendationStatus: RecommendationStatusContainer?,
    @SerializedName("carmode") val carMode: CarModeContainer?,
    @SerializedName("similar") val similarListingsCounts: SimilarListingsCountsContainer?,
    @SerializedName("mortgage") val mortgage: MortgageContainer?,
    @SerializedName("tax") val tax: ListingTaxContainer?,
    @SerializedName("avm") val avm: List<AvmDataContainer>?,
    @SerializedName("sellyourhome") val sellYourHome: SellYourHomeContainer?,
    @SerializedName("print_options") val printOptions: List<PrintOptionContainer>?,
    @SerializedName("energyogre") val energyOgre: EnergyOgreContainer?,
    @SerializedName("soundscore") val soundScore: SoundScoreContainer?,
    @SerializedName("source") val source: SourceContainer?,
    @SerializedName("datasource_modified") val dataSourceLastUpdated: String?,
    @SerializedName("harmodified") val lastUpdated: String?,
    @SerializedName("share_url") val shareUrl: String?,
    @SerializedName("gallery_url") val photoGalleryUrl: String?,
    @SerializedName("website") val websiteUrl: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("propertytype") val propertyType: String?,
    @SerializedName("agentlistid") val agentListId: String?,
    @SerializedName("agent_info") val agent: AgentContainer?,
    @SerializedName("team") val agentTeam: TeamContainer?,
    @SerializedName("office") val broker: BrokerContainer?,
    @SerializedName("buy_agent_info") val buyAgent: AgentContainer?,
    @SerializedName("buy_office") val buyBroker: BrokerContainer?,
    @SerializedName("cid_office") val cidBroker: BrokerContainer?,
) {

    // Private to this class, yet every nested container below calls these helpers directly, so all
    // of them share one rule for timestamps, yes/no flags, coordinates and detail sections.
    private companion object {
        /**
         * Fixed to Locale.US so parsing doesn't follow the device's locale; this pattern serves
         * every timestamp field (update dates, viewed and entry dates, showtimes, the
         * sell-your-home hide date), while dateFormatter is used only for the sold date.
         */
        val dateTimeFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.US)
        val dateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.US)

        // A blank date is absent; an unparsable one is logged and also absent.
        fun parseDateTime(text: String?): LocalDateTime? = text?.takeUnless { it.isBlank() }?.let {
            try {
                // Needs the whole "yyyy-MM-dd HH:mm:ss" form; a value with only a date or without
                // seconds fails, is logged and becomes null, so one malformed timestamp blanks
                // just its own field instead of aborting the whole conversion.
                LocalDateTime.parse(it, dateTimeFormatter)
            } catch (e: DateTimeParseException) {
                Timber.e(e)
                null
            }
        }

        fun parseDate(text: String?): LocalDate? = text?.takeUnless { it.isBlank() }?.let {
            try {
                // Only the first ten characters are parsed, so both a bare "yyyy-MM-dd" and a full
                // "yyyy-MM-dd HH:mm:ss" timestamp yield the same date; a shorter text or a date in
                // another order still fails and is logged.
                LocalDate.parse(it.take(10), dateFormatter)
            } catch (e: DateTimeParseException) {
                Timber.e(e)
                null
            }
        }

        // A pair of present, non-zero coordinates, latitude first.
        fun latLng(gps: List<String?>?): LatLng? = gps?.takeIf { it.size == 2 }
            ?.map { it?.toDoubleOrNull() ?: 0.0 }
            ?.takeUnless { it.contains(0.0) }
            ?.let { LatLng(it[0], it[1]) }

        /**
         * Returns null for a null or empty map, which lets callers choose a fallback with ?: (the
         * General sections) or leave the section absent (Rooms, Interior, Exterior). Rows follow
         * the map's iteration order, which for the LinkedHashMap fields Gson fills is the order of
         * the JSON keys; each entry becomes one ListingDetailsItem built from its key and value.
         */
        fun section(name: String?, rows: Map<String, String>?): ListingDetailsItemSection? =
            rows?.takeIf { it.isNotEmpty() }?.let {
                ListingDetailsItemSection(name, it.map { (key, value) -> ListingDetailsItem(key, value) })
            }

        /**
         * The server's yes/no fields: true only for "1" or "Y" in either case, so "y" gives true
         * while "0", "N", "true" or null all give false.
         */
        fun flag(value: String?) = value == "1" || value.equals("Y", ignoreCase = true)
    }

    /**
     * The id is the listing id, or the HAR id for a home without a listing (a home value reply
     * has no "id"). The status falls back to HOME_VALUE, as in listingStatusFromString.
     */
    fun toListingDetails(): ListingDetails {
        // Built once so hasPhotos and photos agree; photos whose URL doesn't convert with toUri
        // are dropped first, so a reply holding only such photos reports no photos.
        val photoList = photos.orEmpty().mapNotNull { it.toPhoto() }
        // Numbers sent as strings (mlsorgid, soldprice, doh, yearbuilt) go through toIntOrNull, so
        // a non-numeric value becomes null, or 0 for doh. A blank MLS number becomes null.
        // statusLabel prefers status_text and falls back to the raw status. The General sections
        // are never null (an empty section stands in), while Rooms, Interior and Exterior may be;
        // each metric section reuses the non-metric rows when the metric map is null.
        // bookmarkAlert is the FavoriteAlert whose value equals the parsed number, or null when
        // none matches or the text isn't numeric.
        return ListingDetails(
            id = id ?: harId ?: 0,
            harId = harId,
            mlsOrgId = mlsOrgId?.toIntOrNull(),
            mlsNumber = mlsNumber?.takeUnless { it.isBlank() },
            regionId = regionId ?: 0,
            ptId = ptId,
            apn = apn,
            alertMessage = alertMessage.cleanText(),
            alertUrl = alertUrl.toUri(),
            address = address,
            city = city,
            state = state,
            zipCode = zip,
            latLng = latLng(gps),
            description = description.cleanText(),
            relatedListing = relatedListing?.toRelatedListing(),
            hasPhotos = photoList.isNotEmpty(),
            photos = photoList,
            media = media.orEmpty().mapNotNull { it.toMedia() },
            price = price,
            isPriceReduced = flag(priceReduced),
            priceReduction = priceReduction,
            originalPrice = originalPrice,
            priceReductionPercentage = priceReductionPercentage,
            priceLastReductionDateString = priceLastReductionDate,
            soldPrice = soldPrice?.toIntOrNull(),
            soldPriceRange = soldPriceRange,
            soldDate = parseDate(soldDate),
            bookmarked = flag(bookmarked),
            bookmarkNote = bookmarkNote,
            bookmarkFolders = bookmarkFolders.orEmpty().map { it.toFavoriteFolder() },
            bookmarkAlert = FavoriteAlert.entries.firstOrNull { it.value == bookmarkAlert?.toIntOrNull() },
            isNewConstruction = flag(newConstruction),
            isForeclosure = flag(foreclosure),
            isJustListed = flag(justListed),
            isHighRise = flag(highRise),
            isNotInterested = flag(notInterested),
            showScheduleShowing = flag(scheduleShowing),
            bedCount = bedCount ?: 0,
            halfBathCount = halfBathCount ?: 0,
            fullBathCount = fullBathCount ?: 0,
            sqFt = sqFt ?: 0,
            sqFtMetric = sqFtMetric ?: 0,
            pricePerSqFt = pricePerSqFt ?: 0f,
            lotSize = lotSize,
            lotSizeMetric = lotSizeMetric,
            doh = doh?.toIntOrNull() ?: 0,
            status = listingStatusFromString(status.orEmpty()),
            statusLabel = statusText ?: status.orEmpty(),
            stories = stories,
            yearBuilt = yearBuilt?.toIntOrNull(),
            lastOpenHouse = lastOpenHouse?.toLastOpenHouse(),
            openHouses = openHouses.orEmpty().mapNotNull { it.toOpenHouse() },
            generalDetailsItemSection = section("General", general) ?: ListingDetailsItemSection("General", emptyList()),
            generalDetailsItemMetricSection = section("General", generalMetric ?: general)
                ?: ListingDetailsItemSection("General", emptyList()),
            roomsDetailsItemSection = section("Rooms", rooms),
            roomsDetailsItemMetricSection = section("Rooms", roomsMetric ?: rooms),
            interiorDetailsItemSection = section("Interior", interior),
            exteriorDetailsItemSection = section("Exterior", exterior),
            extraDetailsItemSections = extra.listingExtraToListingDetailsItemSections(),
            additionalInformationDisclaimer = disclaimer,
            schools = schools.orEmpty().mapNotNull { it.toSchool() },
            showNearbySchoolsButton = flag(showNearbySchools),
            neighborhoodInfo = neighborhoodInfo?.toNeighborhoodInfo(),
            gmaVideo = gmaVideo?.toGmaVideo(),
            virtualTours = virtualTours.orEmpty().mapNotNull { it.toVirtualTour() },
            documents = documents.orEmpty().mapNotNull { it.toDocument() },
            floorPlans = floorPlans.orEmpty().mapNotNull { it.toFloorPlan() },
            recommendationStatus = recommendationStatus?.toRecommendationStatus(),
            carMode = carMode?.toCarMode(),
            similarListingsCounts = similarListingsCounts?.toSimilarListingsCounts(),
            mortgage = mortgage?.toMortgage(),
            tax = tax?.toListingTax(),
            avm = avm.orEmpty().map { it.toAvmData() },
            sellYourHome = sellYourHome?.toSellYourHome(),
            printOptions = printOptions.orEmpty().mapNotNull { it.toPrintOption() },
            energyOgre = energyOgre?.toEnergyOgre(),
            soundScore = soundScore?.toSoundScore(),
            source = source?.toSource(),
            dataSourceLastUpdatedDate = parseDateTime(dataSourceLastUpdated),
            lastUpdatedDate = parseDateTime(lastUpdated),
            shareUrl = shareUrl.toUri(),
            photoGalleryUrl = photoGalleryUrl.toUri(),
            websiteUrl = websiteUrl.toUri(),
            type = type?.let { listingTypeFromString(it) },
            propertyType = propertyType,
            agentListId = agentListId,
            agent = agent?.toAgent(),
            agentTeam = agentTeam?.toTeam(),
            broker = broker?.toBroker(),
            buyAgent = buyAgent?.toAgent(),
            buyBroker = buyBroker?.toBroker(),
            cidBroker = cidBroker?.toBroker(),
        )
    }

    data class RelatedListingContainer(
        @SerializedName("id") val id: Int?,
        @SerializedName("for_sale") val forSale: String?,
        @SerializedName("price") val price: Int?,
    ) {
        /**
         * No id means no related listing; for_sale goes through flag, so only "1" or "Y" marks it
         * for sale, and price stays null when missing.
         */
        fun toRelatedListing() = id?.let { ListingDetails.RelatedListing(it, flag(forSale), price) }
    }

    data class PhotoContainer(
        @SerializedName("url") val url: String?,
        @SerializedName("description") val description: String?,
        @SerializedName("thumb") val thumbUrl: String?,
    ) {
        /**
         * A photo whose URL doesn't convert gives null here and is removed by mapNotNull; the
         * description is cleaned while the thumbnail URL is passed on as the raw string.
         */
        fun toPhoto() = url.toUri()?.let { ListingDetails.Photo(it, description.cleanText(), thumbUrl) }
    }

    data class MediaContainer(
        @SerializedName("type") val type: String?,
        @SerializedName("category") val category: String?,
        @SerializedName("url") val url: String?,
        @SerializedName("active") val active: String?,
    ) {
        fun toMedia() = url.toUri()?.let {
            // A missing "active" key counts as active; when present it must pass flag, so "0" or
            // "N" marks the media inactive.
            ListingDetails.Media(type.orEmpty(), category.orEmpty(), it, active == null || flag(active))
        }
    }

    data class GmaVideoContainer(
        @SerializedName("video_url") val videoUrl: String?,
        @SerializedName("thumbnail_url") val thumbnailUrl: String?,
        @SerializedName("archive_url") val archiveUrl: String?,
    ) {
        /**
         * Never null, unlike most mappers here: each of the three URLs is converted on its own and
         * may be null.
         */
        fun toGmaVideo() = ListingDetails.GmaVideo(videoUrl.toUri(), thumbnailUrl.toUri(), archiveUrl.toUri())
    }

    data class DocumentContainer(
        @SerializedName("id") val id: Int?,
        @SerializedName("filename") val filename: String?,
        @SerializedName("name") val name: String?,
        @SerializedName("url") val url: String?,
    ) {
        fun toDocument() = url.toUri()?.let {
            // Dropped without a convertible URL; a missing id becomes 0, so several such documents
            // can share id 0.
            ListingDetails.Document(id ?: 0, filename.orEmpty(), name.orEmpty(), it)
        }
    }

    data class FloorPlanContainer(
        @SerializedName("id") val id: Int?,
        @SerializedName("name") val name: String?,
        @SerializedName("url") val url: String?,
        @SerializedName("interactive") val interactive: String?,
    ) {
        fun toFloorPlan() = url.toUri()?.let {
            // interactive goes through flag, so only "1" or "Y" marks a floor plan as interactive;
            // the plan is dropped when its URL doesn't convert.
            ListingDetails.FloorPlan(id ?: 0, name.orEmpty(), it, flag(interactive))
        }
    }

    data class RecommendationStatusContainer(
        @SerializedName("recommend_id") val id: Int?,
        @SerializedName("status") val status: String?,
        @SerializedName("name") val name: String?,
        @SerializedName("viewdate") val viewedDate: String?,
        @SerializedName("entrydate") val entryDate: String?,
        @SerializedName("scheduled_data") val scheduledData: ScheduledDataContainer?,
    ) {
        /**
         * Produced whenever the block is present: a missing recommend_id becomes 0 and status is
         * kept as the raw server text, empty when missing. Both dates use the full timestamp
         * pattern and become null when absent or malformed.
         */
        fun toRecommendationStatus() = ListingDetails.RecommendationStatus(
            id = id ?: 0,
            status = status.orEmpty(),
            name = name.orEmpty(),
            viewedDate = parseDateTime(viewedDate),
            entryDate = parseDateTime(entryDate),
            scheduledData = scheduledData?.toRecommendationStatusData(),
        )

        // A showtime counts as confirmed only when its status is "confirmed".
        data class ScheduledDataContainer(
            @SerializedName("appt_id") val id: Int?,
            @SerializedName("showtime") val showtime: String?,
            @SerializedName("showtime_status") val showtimeStatus: String?,
            @SerializedName("showtime2") val showtime2: String?,
            @SerializedName("showtime2_status") val showtime2Status: String?,
            @SerializedName("key") val key: String?,
        ) {
            // The two showtimes are parsed and confirmed independently, so a showtime in an
            // unparsable form becomes null while its confirmed flag can still be true.
            fun toRecommendationStatusData() = ListingDetails.RecommendationStatusData(
                id = id ?: 0,
                showtime = parseDateTime(showtime),
                isShowtimeConfirmed = showtimeStatus == "confirmed",
                showtime2 = parseDateTime(showtime2),
                isShowtime2Confirmed = showtime2Status == "confirmed",
                key = key.orEmpty(),
            )
        }
    }

    data class CarModeContainer(
        @SerializedName("listing_info") val listingInfo: String?,
        @SerializedName("description") val description: String?,
        @SerializedName("home_value") val homeValue: String?,
        @SerializedName("school") val school: String?,
    ) {
        /**
         * Every missing text becomes an empty string, so the car mode block always carries four
         * non-null strings once its key is present.
         */
        fun toCarMode() = ListingDetails.CarMode(
            listingInfo.orEmpty(), description.orEmpty(), homeValue.orEmpty(), school.orEmpty()
        )
    }

    data class SimilarListingsCountsContainer(
        @SerializedName("sale") val sale: Int?,
        @SerializedName("lease") val lease: Int?,
        @SerializedName("sold") val sold: Int?,
    ) {
        /**
         * Missing counts become 0, so a category the server left out looks the same as one with no
         * similar listings.
         */
        fun toSimilarListingsCounts() = ListingDetails.SimilarListingsCounts(sale ?: 0, lease ?: 0, sold ?: 0)
    }

    data class MortgageContainer(
        @SerializedName("monthlypayment") val monthlyPayment: Float?,
        @SerializedName("monthlytax") val monthlyTax: Float?,
        @SerializedName("principalinterest") val principalInterest: Float?,
        @SerializedName("rate") val rate: Float?,
        @SerializedName("term") val term: Int?,
        @SerializedName("year") val year: Int?,
    ) {
        /**
         * Arguments are positional, so their order must keep matching ListingDetails.Mortgage's
         * constructor; each missing value becomes 0, so an absent rate or term can't be told from
         * a zero one.
         */
        fun toMortgage() = ListingDetails.Mortgage(
            monthlyPayment ?: 0f, monthlyTax ?: 0f, principalInterest ?: 0f, rate ?: 0f, term ?: 0, year ?: 0
        )
    }

    data class SellYourHomeContainer(
        @SerializedName("enabled") val enabled: String?,
        @SerializedName("hide_alert_date") val hideAlertDate: String?,
        @SerializedName("title") val title: String?,
        @SerializedName("description") val description: String?,
        @SerializedName("items") val items: List<ItemContainer>?,
    ) {
        /**
         * enabled goes through flag; items keep icon and color as nullable strings and only their
         * title gets an empty-string default. The hide date needs the full timestamp pattern or it
         * becomes null.
         */
        fun toSellYourHome() = ListingDetails.SellYourHome(
            enabled = flag(enabled),
            hideAlertDate = parseDateTime(hideAlertDate),
            title = title.orEmpty(),
            description = description.orEmpty(),
            items = items.orEmpty().map { ListingDetails.SellYourHome.Item(it.title.orEmpty(), it.icon, it.color) },
        )

        /**
         * Raw item fields; only toSellYourHome reads them.
         */
        data class ItemContainer(
            @SerializedName("title") val title: String?,
            @SerializedName("icon") val icon: String?,
            @SerializedName("color") val color: String?,
        )
    }

    data class PrintOptionContainer(
        @SerializedName("name") val name: String?,
        @SerializedName("key") val key: String?,
        @SerializedName("url") val url: String?,
    ) {
        /**
         * Dropped when the URL doesn't convert; name and key default to empty strings.
         */
        fun toPrintOption() = url.toUri()?.let { ListingDetails.PrintOption(name.orEmpty(), key.orEmpty(), it) }
    }

    data class EnergyOgreContainer(
        @SerializedName("snippet_url") val snippetUrl: String?,
        @SerializedName("envelope") val envelope: ScoreContainer?,
        @SerializedName("hvac") val hvac: ScoreContainer?,
        @SerializedName("lighting") val lighting: ScoreContainer?,
    ) {
        /**
         * The whole energy block is dropped without a convertible snippet URL, even when scores
         * are present; each of the three scores is optional on its own.
         */
        fun toEnergyOgre() = snippetUrl.toUri()?.let {
            ListingDetails.EnergyOgre(it, envelope?.toScore(), hvac?.toScore(), lighting?.toScore())
        }

        data class ScoreContainer(
            @SerializedName("label") val label: String?,
            @SerializedName("description") val description: String?,
            @SerializedName("num_rating") val numRating: Int?,
        ) {
            /**
             * A missing numeric rating becomes 0 and a missing label an empty string, while the
             * description stays nullable.
             */
            fun toScore() = ListingDetails.EnergyOgreScore(label.orEmpty(), description, numRating ?: 0)
        }
    }

    data class SoundScoreContainer(
        @SerializedName("list") val list: List<ItemContainer>?,
        @SerializedName("rating_description") val ratingDescription: String?,
    ) {
        /**
         * Category defaults to an empty string, but each value stays a nullable Int, so a score
         * the server leaves out remains distinguishable from 0.
         */
        fun toSoundScore() = ListingDetails.SoundScore(
            list.orEmpty().map { ListingDetails.SoundScoreItem(it.category.orEmpty(), it.value) },
            ratingDescription.orEmpty(),
        )

        data class ItemContainer(
            @SerializedName("category") val category: String?,
            @SerializedName("value") val value: Int?,
        )
    }

    data class SourceContainer(
        @SerializedName("code") val code: String?,
        @SerializedName("name") val name: String?,
        @SerializedName("logo") val logo: String?,
        @SerializedName("url") val url: String?,
        @SerializedName("listing_url") val listingUrl: String?,
    ) {
        /**
         * Never dropped: code and name default to empty strings and the logo, site and listing
         * URLs are each converted on their own and may be null.
         */
        fun toSource() = ListingDetails.Source(code.orEmpty(), name.orEmpty(), logo.toUri(), url.toUri(), listingUrl.toUri())
    }

    /**
     * An empty reply comes as [] rather than an object (ObjectNotArrayTypeAdapter reads that as
     * null). The outline is a WKT polygon string.
     */
    data class NeighborhoodInfoContainer(
        @SerializedName("subdivision") val subdivisionName: String?,
        @SerializedName("description") val description: String?,
        @SerializedName("url") val detailsUrl: String?,
        @SerializedName("photo") val photoUrl: String?,
        @SerializedName("polygon") val polygon: String?,
    ) {
        /**
         * The block is dropped without a convertible details URL. The subdivision name goes
         * through formatLabel and the polygon text through WktParser; a missing polygon gives an
         * empty list of polygons.
         */
        fun toNeighborhoodInfo() = detailsUrl.toUri()?.let {
            ListingDetails.NeighborhoodInfo(
                subdivisionName = subdivisionName.formatLabel(),
                description = description.cleanText(),
                detailsUrl = it,
                photoUrl = photoUrl.toUri(),
                polygons = polygon?.let { wkt -> WktParser.parse(wkt) }.orEmpty(),
            )
        }
    }

    /** The listing agent, with the keys of the agent records. */
    data class AgentContainer(
        @SerializedName("member_number") val memberNumber: String?,
        @SerializedName("agentkey") val agentKey: String?,
        @SerializedName("mlsorgid") val mlsOrgId: String?,
        @SerializedName("firstname") val firstName: String?,
        @SerializedName("lastname") val lastName: String?,
        @SerializedName("officename") val brokerName: String?,
        @SerializedName("rating") val rating: String?,
        @SerializedName("survey_nums") val ratingsCount: String?,
        @SerializedName("mls_plantinum") val platinum: String?,
        @SerializedName("designation") val designations: String?,
        @SerializedName("photo") val photo: String?,
        @SerializedName("photo_large") val photoLarge: String?,
        @SerializedName("phone") val phone: String?,
        @SerializedName("email") val email: String?,
        @SerializedName("bio_url") val bioUrl: String?,
        @SerializedName("website") val websiteUrl: String?,
    ) {
        // An agent without a key is dropped.
        fun toAgent(): Agent? = agentKey?.takeUnless { it.isBlank() }?.let {
            // Numeric strings are parsed leniently: a non-numeric member number or MLS org id
            // becomes null, while rating and survey count fall back to 0 (a rating of "4.5"
            // becomes 4.5f). Platinum needs exactly "1", unlike flag, so "Y" leaves isPlatinum
            // false.
            Agent(
                memberNumber = memberNumber?.toIntOrNull(),
                agentKey = it,
                firstName = firstName.cleanText(),
                lastName = lastName.cleanText(),
                brokerName = brokerName.cleanText(),
                rating = rating?.toFloatOrNull() ?: 0f,
                ratingsCount = ratingsCount?.toIntOrNull() ?: 0,
                isPlatinum = platinum == "1",
                mlsOrgId = mlsOrgId?.toIntOrNull(),
                designations = designations.cleanText(),
                photo = photo.toUri(),
                photoLarge = photoLarge.toUri(),
                phone = phone,
                email = email,
                bioUrl = bioUrl.toUri(),
                websiteUrl = websiteUrl.toUri(),
            )
        }
    }

    /** The listing office, with the keys of the broker records. */
    data class BrokerContainer(
        @SerializedName("office_number") val brokerNumber: String?,
        @SerializedName("officekey") val brokerKey: String?,
        @SerializedName("name") val name: String?,
        @SerializedName("address") val address: String?,
        @SerializedName("photo") val logo: String?,
        @SerializedName("email") val email: String?,
        @SerializedName("phone") val phone: String?,
    ) {
        // An office without a name is dropped.
        fun toBroker() = name?.takeUnless { it.isBlank() }?.let {
            // The office number is parsed with toIntOrNull and the key kept as text; orEmpty gives
            // the name an empty-string fallback should cleanText yield null.
            ListingDetails.Broker(brokerNumber?.toIntOrNull(), brokerKey, it.cleanText().orEmpty(), address, logo.toUri(), email, phone)
        }
    }
}
