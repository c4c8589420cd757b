/*
 * Maps a broker-details response, read by Gson through the serialized names, into a BrokerDetails
 * domain object. toBrokerDetails is the entry point: it calls each nested container's converter,
 * fills in empty or zero defaults for sections that are missing, and parses numeric strings
 * leniently so bad values become zero rather than throwing. Listing counts feed market activity:
 * ListingsCountsContainer parses the counts, then passes them to MarketActivityContainer, which
 * drops any section whose count is zero. Agents with no key never reach the domain model.
 */
package com.melrerex.API.models

import android.net.Uri
import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import com.melrerex.toDisplayText
import com.melrerex.toUriOrNull

/**
 * Every property except brokerKey is nullable, so toBrokerDetails defaults or skips each one.
 */
data class BrokerDetailsContainer(
    @SerializedName("officekey") val brokerKey: String,
    @SerializedName("name") val name: String?,
    @SerializedName("address") val address: String?,
    @SerializedName("city") val city: String?,
    @SerializedName("state") val state: String?,
    @SerializedName("zip") val zipCode: String?,
    @SerializedName("gps") val gps: List<String?>?,
    @SerializedName("photo") val logo: String?,
    @SerializedName("backdrop") val backdropPhoto: String?,
    @SerializedName("phone") val phone: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("desc") val description: String?,
    @SerializedName("agent") val agents: AgentsContainer?,
    @SerializedName("designation") val designationContainers: List<DesignationContainer?>?,
    @SerializedName("neighborhoods") val neighborhoodsContainer: NeighborhoodsContainer?,
    @SerializedName("listingcount") val listingsCountsContainer: ListingsCountsContainer?,
    @SerializedName("biourl") val bioUrl: String?,
    @SerializedName("website") val websiteUrl: String?,
    @SerializedName("blogs") val blogPosts: List<BlogPostContainer>?
) {
    /**
     * agentsTotalCount is passed through on its own and is never checked against the size of the
     * agents list.
     */
    data class AgentsContainer(
        @SerializedName("designate") val designatedAgent: AgentContainer?,
        @SerializedName("all") val agents: List<AgentContainer>?,
        @SerializedName("total") val agentsTotalCount: Int?,
    )

    /**
     * Numeric fields arrive as strings, or as a nullable Int for platinum, and are parsed only in
     * toAgent.
     */
    data class AgentContainer(
        @SerializedName("member_number") val memberNumber: String?,
        @SerializedName("agentkey") val agentKey: String?,
        @SerializedName("firstname") val firstName: String?,
        @SerializedName("lastname") val lastName: String?,
        @SerializedName("rating") val rating: String?,
        @SerializedName("cer_compsurveynum") val ratingsCount: String?,
        @SerializedName("mls_plantinum") val platinum: Int?,
        @SerializedName("designations") val designations: String?,
        @SerializedName("photourl") val photoUrl: String?,
        @SerializedName("phone") val phone: String?,
        @SerializedName("email") val email: String?,
    ) {
        /**
         * Returns null when agentKey is null or blank, which lets callers drop such agents with
         * mapNotNull. Parsing is lenient: rating "4.5" becomes 4.5f, while "n/a" or null becomes
         * 0f. platinum is true only for exactly 1, so null or 2 both give false.
         */
        fun toAgent(): Agent? {
            return if (agentKey.isNullOrBlank()) {
                null
            } else {
                Agent(
                    memberNumber?.toIntOrNull(),
                    agentKey,
                    firstName?.toDisplayText(),
                    lastName?.toDisplayText(),
                    null,
                    rating?.toFloatOrNull() ?: 0f,
                    ratingsCount?.toIntOrNull() ?: 0,
                    platinum == 1,
                    null,
                    designations?.toDisplayText(),
                    photoUrl.toUriOrNull(),
                    null,
                    phone,
                    email,
                    null,
                    null
                )
            }
        }
    }

    data class NeighborhoodsContainer(
        @SerializedName("sale") val forSale: List<String>?,
        @SerializedName("sold") val sold: List<String>?
    ) {
        /**
         * A missing sale or sold list becomes an empty list, so the result never holds null lists.
         */
        fun toNeighborhoods(): BrokerDetails.Neighborhoods {
            return BrokerDetails.Neighborhoods(
                forSale = forSale.orEmpty(),
                sold = sold.orEmpty()
            )
        }
    }

    data class ListingsCountsContainer(
        @SerializedName("sale") val saleListingsCount: String?,
        @SerializedName("lease") val leaseListingsCount: String?,
        @SerializedName("sold") val soldListingsCount: String?,
        @SerializedName("leased") val leasedListingsCount: String?,
        @SerializedName("showings") val showingsListingsCount: String?,
        @SerializedName("activity") val marketActivityContainer: MarketActivityContainer?
    ) {
        /**
         * Each count falls back to 0 when it is missing or is not a plain integer. For example
         * "12" gives 12, but "12.0" fails toIntOrNull and gives 0.
         */
        fun toListingsCount(): BrokerDetails.ListingsCounts {
            return BrokerDetails.ListingsCounts(
                saleListingsCount = saleListingsCount?.toIntOrNull() ?: 0,
                leaseListingsCount = leaseListingsCount?.toIntOrNull() ?: 0,
                soldListingsCount = soldListingsCount?.toIntOrNull() ?: 0,
                leasedListingsCount = leasedListingsCount?.toIntOrNull() ?: 0,
                showingsListingsCount = showingsListingsCount?.toIntOrNull() ?: 0
            )
        }

        /**
         * Recomputes the counts so that each activity section is gated by the same parsed values
         * that toBrokerDetails exposes. Returns null when the response has no activity block.
         */
        fun toMarketActivity(): BrokerDetails.MarketActivity? {
            return marketActivityContainer?.toMarketActivity(toListingsCount())
        }
    }

    data class MarketActivityContainer(
        @SerializedName("sale") val sale: MarketActivitySectionContainer?,
        @SerializedName("lease") val lease: MarketActivitySectionContainer?,
        @SerializedName("sold") val sold: MarketActivitySectionContainer?,
        @SerializedName("leased") val leased: MarketActivitySectionContainer?,
        @SerializedName("showings") val showings: MarketActivitySectionContainer?,
    ) {
        /**
         * Each section receives the count for its own category, so a section with a zero count
         * comes back null even when its averages are present.
         */
        fun toMarketActivity(listingsCounts: BrokerDetails.ListingsCounts): BrokerDetails.MarketActivity {
            return BrokerDetails.MarketActivity(
                sale = sale?.toMarketActivitySection(listingsCounts.saleListingsCount),
                lease = lease?.toMarketActivitySection(listingsCounts.leaseListingsCount),
                sold = sold?.toMarketActivitySection(listingsCounts.soldListingsCount),
                leased = leased?.toMarketActivitySection(listingsCounts.leasedListingsCount),
                showings = showings?.toMarketActivitySection(listingsCounts.showingsListingsCount)
            )
        }
    }

    data class MarketActivitySectionContainer(
        @SerializedName("avg_price") val averagePrice: String?,
        @SerializedName("avg_price_sqft") val averagePriceSqFt: String?,
    ) {
        /**
         * A zero count, which includes a count that could not be parsed, hides the section.
         * averagePrice is parsed as an Int, so "350000" gives 350000, but "350000.50" gives 0. The
         * per-square-foot value is parsed as a Float instead.
         */
        fun toMarketActivitySection(count: Int): BrokerDetails.MarketActivitySection? {
            if (count == 0) return null

            return BrokerDetails.MarketActivitySection(
                listingsCount = count,
                averagePrice = averagePrice?.toIntOrNull() ?: 0,
                averagePriceSqFt = averagePriceSqFt?.toFloatOrNull() ?: 0f
            )
        }
    }

    fun toBrokerDetails(): BrokerDetails {
        // A location is built only when gps has exactly two entries and both parse as non-zero
        // doubles. For example ["40.7", "-74.0"] gives a LatLng, while ["40.7", "0"] or a single
        // entry gives null.
        val location = this.gps?.takeIf {
            it.size == 2 && it.all { s -> !s.isNullOrBlank() } && it.all { s -> s?.toDoubleOrNull()?.let { d -> d != 0.0 } == true }
        }?.let {
            LatLng(it[0]?.toDoubleOrNull() ?: 0.0, it[1]?.toDoubleOrNull() ?: 0.0)
        }

        val neighborhoods = this.neighborhoodsContainer?.toNeighborhoods()
            ?: BrokerDetails.Neighborhoods(emptyList(), emptyList())

        // An absent counts block yields all-zero counts.
        val listingsCounts = this.listingsCountsContainer?.toListingsCount()
            ?: BrokerDetails.ListingsCounts(0, 0, 0, 0, 0)

        // An absent counts block or an absent activity block yields a MarketActivity with all five
        // sections null.
        val marketActivity = this.listingsCountsContainer?.toMarketActivity()
            ?: BrokerDetails.MarketActivity(null, null, null, null, null)

        // A designated agent with a blank key comes out as null rather than as an empty agent.
        val designatedAgent = this.agents?.designatedAgent?.toAgent()

        // Agents without a key are removed, so this list can be shorter than agentsTotalCount.
        val agents = this.agents?.agents?.mapNotNull { it.toAgent() } ?: listOf()

        val agentsTotalCount = this.agents?.agentsTotalCount ?: 0

        // Null entries in the designation array are skipped before conversion, and so are
        // designations whose conversion returns null.
        val designations = this.designationContainers?.mapNotNull { it?.toDesignation() } ?: listOf()

        val blogPosts = this.blogPosts.orEmpty().map { it.toBlogPost() }

        return BrokerDetails(
            brokerKey = this.brokerKey,
            name = this.name.orEmpty(),
            address = this.address.toDisplayText(),
            city = this.city.toDisplayText(),
            state = this.state.toDisplayText(),
            zipCode = this.zipCode.toDisplayText(),
            latLng = location,
            logo = this.logo.toUriOrNull(),
            backdropPhoto = this.backdropPhoto.toUriOrNull(),
            phone = this.phone.toDisplayText(),
            email = this.email.toDisplayText(),
            description = this.description.toDisplayText(),
            designatedAgent = designatedAgent,
            agents = agents,
            agentsTotalCount = agentsTotalCount,
            designations = designations,
            neighborhoods = neighborhoods,
            listingsCounts = listingsCounts,
            marketActivity = marketActivity,
            bioUrl = this.bioUrl.toUriOrNull(),
            websiteUrl = this.websiteUrl.toUriOrNull(),
            blogPosts = blogPosts
        )
    }
}
