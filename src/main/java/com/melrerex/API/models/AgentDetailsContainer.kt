/*
 * Turns an agent-details JSON payload, read by Gson into these container classes through
 * @SerializedName keys, into an AgentDetails value. toAgentDetails is the single entry point: it
 * parses numeric strings, turns URL strings into Uri values with ViewUtils.toUri, replaces missing
 * values with empty strings, zeros or empty lists, and hands each nested container to its own
 * converter. Several nested converters return null when the data is unusable, and the parent
 * either drops those items or stores null. Unreadable values are logged through Timber rather than
 * thrown, so one bad field does not block the rest of the conversion.
 */
package com.melrerex.API.models

import android.net.Uri
import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import com.melrerex.ViewUtils
import java.util.Locale
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeParseException
import timber.log.Timber

data class AgentDetailsContainer(
    @SerializedName("member_number")
    val memberNumber: Int?,
    @SerializedName("agentkey")
    val agentKey: String,
    @SerializedName("mlsorgid")
    val mlsOrgId: Int?,
    @SerializedName("firstname")
    val firstName: String?,
    @SerializedName("lastname")
    val lastName: String?,
    @SerializedName("rating")
    val rating: String?,
    @SerializedName("survey_nums")
    val ratingsCount: String?,
    @SerializedName("photo")
    val photo: String?,
    @SerializedName("photo_large")
    val photoLarge: String?,
    @SerializedName("backdrop")
    val backdropPhoto: String?,
    @SerializedName("phone")
    val phone: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("mls_plantinum")
    val isMlsPlatinum: String?,
    @SerializedName("membertype")
    val memberType: String?,
    @SerializedName("tagline")
    val tagline: String?,
    @SerializedName("bio")
    val description: String?,
    @SerializedName("bio_html")
    val descriptionHtml: String?,
    @SerializedName("membership")
    val memberships: List<String>?,
    @SerializedName("lcd")
    val lcdContainer: LcdContainer?,
    @SerializedName("listings")
    val listingsCountsContainer: ListingsCountsContainer?,
    @SerializedName("listings_links")
    val listingsLinksContainer: ListingsLinksContainer?,
    @SerializedName("biourl")
    val bioUrl: String?,
    @SerializedName("video")
    val videoUrl: String?,
    @SerializedName("website")
    val websiteUrl: String?,
    @SerializedName("ratingurl")
    val ratingUrl: String?,
    @SerializedName("home_valuation_link")
    val homeValuationUrl: String?,
    @SerializedName("social_links")
    val socialLinksContainer: List<SocialLinkContainer>?,
    @SerializedName("office")
    val broker: BrokerContainer?,
    @SerializedName("team_info")
    val team: TeamContainer?,
    @SerializedName("connection")
    val agentConnectionContainer: AgentConnectionContainer?,
    @SerializedName("blogs")
    val blogPosts: List<BlogPostContainer>?,
    @SerializedName("blogs_url")
    val blogPostsUrl: String?,
    @SerializedName("reviews")
    val agentReviewsContainer: AgentReviewsContainer?,
    @SerializedName("community_stats")
    val communityActivitiesContainer: CommunityActivitiesContainer?,
    @SerializedName("recommendations")
    val recommendationsContainer: AgentRecommendationsContainer?,
    @SerializedName("neighborhoods_served")
    val neighborhoodsServed: List<NeighborhoodServedContainer>?,
    @SerializedName("link")
    val linksContainer: HashMap<String, String>?,
) {
    // Builds the domain object in one pass with no shared state. Each nested container converts
    // itself, and a missing container falls back to an empty list, a null or a neutral default.
    fun toAgentDetails(): AgentDetails {
        // A missing "listings" object becomes five zero counts rather than null, so callers can
        // always read the counts.
        val listingsCounts = listingsCountsContainer?.toListingsCount()
            ?: AgentDetails.ListingsCounts(0, 0, 0, 0, 0)

        // A missing "listings_links" object likewise becomes five null links.
        val listingsLinks = listingsLinksContainer?.toListingsLinks()
            ?: AgentDetails.ListingsLinks(null, null, null, null, null)

        // Converts each link value to a Uri, drops entries whose key is blank or whose value did
        // not convert, then copies the result into a HashMap. The !! cannot fail because null
        // values were removed one step earlier. For example, {"a": "<url>", " ": "<url>"} keeps
        // only "a".
        val links = (linksContainer ?: emptyMap())
            .mapValues { (_, urlString) -> ViewUtils.toUri(urlString) }
            .filterNot { (key, value) -> key.isBlank() || value == null }
            .mapValues { (_, value) -> value!! }
            .run { HashMap(this) }

        // Numeric strings are parsed leniently: rating "4.5" becomes 4.5f, and a null or
        // non-numeric rating becomes 0f. isPlatinum is true only when the string parses to the
        // integer 1, so "1" gives true while "0", "true" and null give false.
        return AgentDetails(
            memberNumber = memberNumber,
            agentKey = agentKey,
            mlsOrgId = mlsOrgId,
            firstName = firstName ?: "",
            lastName = lastName ?: "",
            rating = rating?.toFloatOrNull() ?: 0f,
            ratingsCount = ratingsCount?.toIntOrNull() ?: 0,
            photo = ViewUtils.toUri(photo),
            photoLarge = ViewUtils.toUri(photoLarge),
            backdropPhoto = ViewUtils.toUri(backdropPhoto),
            phone = ViewUtils.nullIfBlank(phone),
            email = ViewUtils.nullIfBlank(email),
            isPlatinum = isMlsPlatinum?.toIntOrNull()?.let { it == 1 } ?: false,
            memberType = memberType ?: "",
            tagline = tagline ?: "",
            description = ViewUtils.nullIfBlank(description),
            descriptionHtml = ViewUtils.nullIfBlank(descriptionHtml),
            memberships = (memberships ?: listOf())
                .mapNotNull { membership -> ViewUtils.nullIfBlank(membership) },
            languages = lcdContainer?.languages?.filterNot { it.isNullOrBlank() } ?: emptyList(),
            cultures = lcdContainer?.cultures?.filterNot { it.isNullOrBlank() } ?: emptyList(),
            cultures2 = lcdContainer?.run {
                // Pairs each culture name with the flag at the same index in culturesFlags. Blank
                // names are not filtered here, so indexes stay aligned. When there are fewer flags
                // than names, getOrNull passes null to toUri for the missing ones.
                cultures?.mapIndexed { index: Int, culturesName: String ->
                    Culture(
                        name = culturesName,
                        logo = ViewUtils.toUri(culturesFlags?.getOrNull(index)),
                    )
                }
            } ?: emptyList(),
            designations = lcdContainer?.designationContainers
                ?.mapNotNull { designationContainer -> designationContainer.toDesignation() }
                ?: emptyList(),
            listingsCounts = listingsCounts,
            listingsLinks = listingsLinks,
            bioUrl = ViewUtils.toUri(bioUrl),
            videoUrl = ViewUtils.toUri(videoUrl),
            websiteUrl = ViewUtils.toUri(websiteUrl),
            ratingUrl = ViewUtils.toUri(ratingUrl),
            homeValuationUrl = ViewUtils.toUri(homeValuationUrl),
            socialLinks = socialLinksContainer
                ?.mapNotNull { socialLinkContainer -> socialLinkContainer.toSocialLink() }
                ?: emptyList(),
            broker = broker?.toBroker(),
            team = team?.toTeam(),
            connection = agentConnectionContainer?.toAgentConnection(),
            blogPosts = blogPosts?.map { blogPostContainer -> blogPostContainer.toBlogPost() }
                ?: emptyList(),
            blogPostsUrl = ViewUtils.toUri(blogPostsUrl),
            reviews = agentReviewsContainer?.toReviews() ?: emptyList(),
            reviewsUrl = agentReviewsContainer?.toUri(),
            communityActivities = communityActivitiesContainer?.toCommunityActivities(),
            recommendations = recommendationsContainer?.toAgentRecommendations(),
            neighborhoodsServed = neighborhoodsServed?.map { container ->
                container.toNeighborhoodServed()
            } ?: emptyList(),
            links = links,
        )
    }

    // The "culture" and "culture_flags" lists are read as parallel lists matched by position.
    data class LcdContainer(
        @SerializedName("language")
        val languages: List<String>?,

        @SerializedName("culture")
        val cultures: List<String>?,

        @SerializedName("culture_flags")
        val culturesFlags: List<String>?,

        @SerializedName("designation")
        val designationContainers: List<DesignationContainer>?,
    )

    // The JSON sends listing counts as strings, so they are kept as strings here and parsed during
    // conversion.
    data class ListingsCountsContainer(
        @SerializedName("for_sale")
        val saleListingsCount: String?,

        @SerializedName("for_rent")
        val leaseListingsCount: String?,

        @SerializedName("for_sold")
        val soldListingsCount: String?,

        @SerializedName("for_leased")
        val leasedListingsCount: String?,

        @SerializedName("for_showing")
        val showingsListingsCount: String?,
    ) {
        /**
         * Each count that is null or not an integer becomes 0. For example, "12" gives 12, while
         * "" or "n/a" gives 0.
         */
        fun toListingsCount(): AgentDetails.ListingsCounts = AgentDetails.ListingsCounts(
            saleListingsCount = saleListingsCount?.toIntOrNull() ?: 0,
            leaseListingsCount = leaseListingsCount?.toIntOrNull() ?: 0,
            soldListingsCount = soldListingsCount?.toIntOrNull() ?: 0,
            leasedListingsCount = leasedListingsCount?.toIntOrNull() ?: 0,
            showingsListingsCount = showingsListingsCount?.toIntOrNull() ?: 0,
        )
    }

    // Uses the same JSON keys as ListingsCountsContainer, but the values are link strings.
    data class ListingsLinksContainer(
        @SerializedName("for_sale")
        val saleListingsLink: String?,

        @SerializedName("for_rent")
        val leaseListingsLink: String?,

        @SerializedName("for_sold")
        val soldListingsLink: String?,

        @SerializedName("for_leased")
        val leasedListingsLink: String?,

        @SerializedName("for_showing")
        val showingsListingsLink: String?,
    ) {
        /**
         * toUri is called only for non-null strings; a null link stays null.
         */
        fun toListingsLinks(): AgentDetails.ListingsLinks = AgentDetails.ListingsLinks(
            saleListingsLink = saleListingsLink?.let { ViewUtils.toUri(it) },
            leaseListingsLink = leaseListingsLink?.let { ViewUtils.toUri(it) },
            soldListingsLink = soldListingsLink?.let { ViewUtils.toUri(it) },
            leasedListingsLink = leasedListingsLink?.let { ViewUtils.toUri(it) },
            showingsListingsLink = showingsListingsLink?.let { ViewUtils.toUri(it) },
        )
    }

    // One entry of "social_links". Only entries whose name is a recognized type and whose url
    // converts survive the conversion.
    data class SocialLinkContainer(
        @SerializedName("name")
        val name: String,

        @SerializedName("url")
        val url: String?,
    ) {
        /**
         * The match ignores case because the name is lowercased with Locale.US, so "Facebook" and
         * "FACEBOOK" both map to FACEBOOK. A null name becomes "" and falls through to null, like
         * any unknown name.
         */
        private fun socialLinkTypeFromString(string: String?): AgentDetails.SocialLinkType? =
            when ((string ?: "").lowercase(Locale.US)) {
                "facebook" -> AgentDetails.SocialLinkType.FACEBOOK
                "linkedin" -> AgentDetails.SocialLinkType.LINKEDIN
                "twitter" -> AgentDetails.SocialLinkType.TWITTER
                "instagram" -> AgentDetails.SocialLinkType.INSTAGRAM
                "youtube" -> AgentDetails.SocialLinkType.YOUTUBE
                "housing market trends" -> AgentDetails.SocialLinkType.HOUSING_MARKET_TRENDS
                else -> null
            }

        /**
         * Returns null when either the type or the Uri is missing. toAgentDetails uses mapNotNull,
         * so such entries are silently left out of socialLinks.
         */
        fun toSocialLink(): AgentDetails.SocialLink? {
            val socialLinkType = socialLinkTypeFromString(name)
            val uri = ViewUtils.toUri(url)
            if (socialLinkType == null || uri == null) {
                // The log message includes both the raw name and the raw url, so the failing entry
                // can be identified.
                val exception = MessageException(
                    String.format("Social link type (%s) or url (%s) is not recognized", name, url)
                )
                Timber.e(exception)
                return null
            }

            return AgentDetails.SocialLink(
                type = socialLinkType,
                url = uri,
            )
        }
    }

    // An office entry. gps is expected to hold latitude then longitude as strings.
    data class BrokerContainer(
        @SerializedName("officekey")
        val brokerKey: String?,

        @SerializedName("name")
        val name: String?,

        @SerializedName("address")
        val address: String?,

        @SerializedName("city")
        val city: String?,

        @SerializedName("state")
        val state: String?,

        @SerializedName("zip")
        val zipCode: String?,

        @SerializedName("gps")
        val gps: List<String>?,

        @SerializedName("photo")
        val logo: String?,
    ) {
        /**
         * A null result leaves broker null in AgentDetails, and the rest of the conversion
         * continues.
         */
        fun toBroker(): AgentDetails.Broker? {
            // No broker if the key or the name is null or blank.
            if (brokerKey.isNullOrBlank() || name.isNullOrBlank()) return null

            // Set to null unless GPS has exactly two non-blank numeric values, neither of them 0.
            val gpsLatLng =
                if (gps?.size == 2 &&
                    gps.none { it.isNullOrBlank() } &&
                    gps.none { (it?.toDoubleOrNull() ?: 0.0) == 0.0 }
                ) {
                    // Because of the checks above, both values are already non-zero numbers here,
                    // so the 0.0 fallbacks are not used. For example, ["40.7", "-74.0"] gives
                    // LatLng(40.7, -74.0). ["0", "-74.0"], ["abc", "1"] or a single value all give
                    // null, since a non-numeric value counts as 0.
                    LatLng(
                        gps[0].toDoubleOrNull() ?: 0.0,
                        gps[1].toDoubleOrNull() ?: 0.0,
                    )
                } else {
                    null
                }

            // brokerKey and name are smart-cast to non-null by the early return above.
            return AgentDetails.Broker(
                brokerKey = brokerKey,
                name = name,
                address = ViewUtils.nullIfBlank(address),
                city = ViewUtils.nullIfBlank(city),
                state = ViewUtils.nullIfBlank(state),
                zipCode = ViewUtils.nullIfBlank(zipCode),
                latLng = gpsLatLng,
                logo = ViewUtils.toUri(logo),
            )
        }
    }

    // The connection state between the current user and this agent, with an optional date.
    data class AgentConnectionContainer(
        @SerializedName("status")
        val status: String?,

        @SerializedName("date")
        val connectDateString: String?,
    ) {
        /**
         * Status matching is exact and case-sensitive. Any other value, including null, makes the
         * whole connection null, even if a date is present.
         */
        fun toAgentConnection(): AgentDetails.AgentConnection? {
            val connectionStatus = when (status) {
                "valid" -> AgentDetails.AgentConnectionStatus.CONNECTED
                "invalid" -> AgentDetails.AgentConnectionStatus.INVALID
                "invited" -> AgentDetails.AgentConnectionStatus.INVITED
                else -> null
            } ?: return null

            // A null or blank date string skips parsing and gives null without logging. A string
            // in the wrong format is logged as an error, and the connection is still returned
            // without a date.
            val connectDate = try {
                connectDateString?.takeUnless { it.isBlank() }?.let {
                    // Uses the shared companion formatter "yyyy-MM-dd HH:mm:ss". Only the date
                    // part is kept below.
                    LocalDateTime.parse(it, dateFormatter)
                }
            } catch (e: DateTimeParseException) {
                Timber.e(e)
                null
            }

            return AgentDetails.AgentConnection(
                status = connectionStatus,
                connectDate = connectDate?.toLocalDate(),
            )
        }
    }

    // Wraps the review list together with a "view all" link. toAgentDetails reads the two
    // separately through toReviews and toUri.
    data class AgentReviewsContainer(
        @SerializedName("view_all_url")
        val urlString: String?,

        @SerializedName("data")
        val reviewsContainer: List<AgentReviewContainer>?,
    ) {
        /**
         * Every review is converted, with none filtered out. A missing list gives an empty list.
         */
        fun toReviews(): List<AgentDetails.Review> = reviewsContainer
            ?.map { container -> container.toAgentReview() }
            ?: emptyList()

        fun toUri(): Uri? = ViewUtils.toUri(urlString)
    }

    // All fields are strings from the JSON; rating and date are parsed in toAgentReview.
    data class AgentReviewContainer(
        @SerializedName("entrydate")
        val dateString: String?,

        @SerializedName("rating")
        val ratingString: String?,

        @SerializedName("appname")
        val type: String?,

        @SerializedName("title")
        val title: String?,

        @SerializedName("comment")
        val comment: String?,
    ) {
        fun toAgentReview(): AgentDetails.Review {
            // Creates a new formatter on each call. kk is clock-hour-of-day (1 to 24), whereas the
            // connection formatter uses HH (0 to 23).
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd kk:mm:ss", Locale.US)
            // Unlike the connection date, a blank string is not skipped here. It reaches parse,
            // fails and is logged as a warning, giving a null date.
            val date = try {
                dateString?.let { LocalDateTime.parse(it, formatter) }
            } catch (e: DateTimeParseException) {
                Timber.w(e)
                null
            }
            return AgentDetails.Review(
                date = date?.toLocalDate(),
                rating = ratingString?.toFloatOrNull() ?: 0f,
                type = type ?: "",
                title = title ?: "",
                comment = comment ?: "",
            )
        }
    }

    // The agent's community points, level and the link to their details.
    data class CommunityActivitiesContainer(
        @SerializedName("totalpoints")
        val totalPointsString: String?,

        @SerializedName("user_level")
        val userLevel: String?,

        @SerializedName("user_level_text")
        val userLevelLabel: String?,

        @SerializedName("detail_url")
        val detailUrlString: String?,
    ) {
        /**
         * Returns null when the points are zero, missing or non-numeric, or when the detail URL
         * does not convert, so the section needs both a score and a link. For example, "250" with
         * a valid URL gives 250 points, and a missing user_level defaults to 1.
         */
        fun toCommunityActivities(): AgentDetails.CommunityActivities? {
            val totalPoints = totalPointsString?.toIntOrNull() ?: 0
            val detailUrl = ViewUtils.toUri(detailUrlString)
            if (totalPoints == 0 || detailUrl == null) return null
            return AgentDetails.CommunityActivities(
                totalPoints = totalPoints,
                userLevel = userLevel?.toIntOrNull() ?: 1,
                userLevelLabel = userLevelLabel ?: "",
                detailUrl = detailUrl,
            )
        }
    }

    // Per-neighborhood listing counts. Unlike the agent-level counts, these are typed as Int in
    // the JSON model.
    data class NeighborhoodServedContainer(
        @SerializedName("nid")
        val neighborhoodId: Int,

        @SerializedName("name")
        val name: String,

        @SerializedName("for_sale")
        val forSale: Int,

        @SerializedName("for_rent")
        val forRent: Int,

        @SerializedName("sold")
        val sold: Int,

        @SerializedName("leased")
        val leased: Int,

        @SerializedName("showings")
        val showings: Int,
    ) {
        /**
         * A direct field-by-field copy with no parsing or defaults.
         */
        fun toNeighborhoodServed(): NeighborhoodServed {
            return NeighborhoodServed(
                neighborhoodId = neighborhoodId,
                name = name,
                forSale = forSale,
                forRent = forRent,
                sold = sold,
                leased = leased,
                showings = showings,
            )
        }
    }

    // Holds state shared by the nested converters. DateTimeFormatter is immutable, so one instance
    // serves every call.
    companion object {
        /**
         * Used by AgentConnectionContainer. It is declared nullable but is always assigned a
         * formatter.
         */
        private val dateFormatter: DateTimeFormatter? =
            DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.US)
    }
}
