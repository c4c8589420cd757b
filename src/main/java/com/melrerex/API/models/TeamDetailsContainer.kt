/*
 * Holds a team's JSON payload, read through Gson field names, where most numbers arrive as strings
 * and nearly any field may be missing; toTeamDetails turns the whole tree into one TeamDetails
 * value. Each nested container has its own converter that the outer one calls, so conversion flows
 * from the team down to its members, broker, ratings, cultures, languages, listing counts and
 * neighborhoods. Unparseable or absent numbers become 0 and absent lists become empty. Null list
 * entries, and members or cultures that cannot be converted, are dropped instead of failing the
 * whole conversion.
 */
package com.melrerex.API.models

import android.net.Uri
import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import com.melrerex.cleanText
import com.melrerex.toUri

data class TeamDetailsContainer(
    @SerializedName("id") val teamId: Int,
    @SerializedName("name") val name: String?,
    @SerializedName("logo") val logo: String?,
    @SerializedName("background") val backdropPhoto: String?,
    @SerializedName("team_leader") val teamLeaderMemberNumber: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("ratings") val ratingsContainer: RatingsContainer?,
    @SerializedName("broker") val brokerContainer: BrokerContainer?,
    @SerializedName("members") val agentContainers: List<AgentContainer?>?,
    @SerializedName("desinations")  val designationContainers: List<DesignationContainer?>?,
    @SerializedName("cultures") val cultureContainers: List<CultureContainer?>?,
    @SerializedName("languages") val languages: List<LanguageContainer>?,
    @SerializedName("listings_count") val listingsCountsContainer: ListingsCountsContainer?,
    @SerializedName("testimonial") val recommendationsContainer: TeamRecommendationsContainer?,
    @SerializedName("neighborhoods_served") val neighborhoodsServed: List<NeighborhoodServedContainer>?,
    @SerializedName("shareable_url") val bioUrl: String?,
    @SerializedName("rating_detail_url") val ratingsUrl: String?
) {
    /**
     * Members are converted once up front, so the same list serves both the leader lookup and the
     * remaining agents. If several members share the leader's number, the first becomes teamLeader
     * and all of them are left out of agents.
     */
    fun toTeamDetails(): TeamDetails {
        // Null entries and members whose toAgent returns null because of a blank agent key are
        // both dropped here, so they can never become the leader either.
        val agents = agentContainers?.mapNotNull {
            it?.toAgent()
        } ?: emptyList()

        // If no member's number equals the parsed team_leader value, the team has no leader and
        // every member stays in the agent list. A null or non-numeric team_leader parses to null
        // and matches a member whose own number is also null.
        return TeamDetails(
            teamId = teamId,
            name = name ?: "",
            rating = ratingsContainer?.rating() ?: 0f,
            ratingsCount = ratingsContainer?.ratingsCount() ?: 0,
            logo = logo.toUri(),
            backdropPhoto = backdropPhoto.toUri(),
            description = description.cleanText(),
            // The leader, when among the members, is taken out; the rest of the members form the agent list
            teamLeader = agents.firstOrNull { it.memberNumber == teamLeaderMemberNumber?.toIntOrNull() },
            agents = agents.filter { it.memberNumber != teamLeaderMemberNumber?.toIntOrNull() },
            broker = brokerContainer?.toBroker(),
            designations = designationContainers?.mapNotNull { it?.toDesignation() } ?: emptyList(),
            cultures = cultureContainers?.mapNotNull { it?.toCulture() } ?: emptyList(),
            languages = languages?.map { it.toName() } ?: emptyList(),
            listingsCounts = listingsCountsContainer?.toListingsCount() ?: TeamDetails.ListingsCounts(0, 0, 0, 0, 0),
            recommendations = recommendationsContainer?.toAgentRecommendations(),
            neighborhoodsServed = neighborhoodsServed?.map { it.toNeighborhoodServed() } ?: emptyList(),
            bioUrl = bioUrl.toUri(),
            ratingsUrl = ratingsUrl.toUri()
        )
    }


    /**
     * One entry of the members array; memberNumber is a string that toAgent parses so it can be
     * compared with the parsed team_leader value.
     */
    data class AgentContainer(
        @SerializedName("member_number") val memberNumber: String?,
        @SerializedName("agentkey") val agentKey: String?,
        @SerializedName("firstname") val firstName: String?,
        @SerializedName("lastname") val lastName: String?,
        @SerializedName("rating") val rating: String?,
        @SerializedName("rating_survey_num") val ratingsCount: String?,
        @SerializedName("mls_plantinum") val platinum: Int?,
        @SerializedName("team_leader") val leader: Int?,
        @SerializedName("designations") val designations: String?,
        @SerializedName("photourl") val photoUrl: String?,
        @SerializedName("phone") val phone: String?,
        @SerializedName("email") val email: String?
    ) {
        fun toAgent(): Agent? {
            // A member without a usable agent key yields no Agent at all, and the caller's
            // mapNotNull then removes it.
            if (agentKey.isNullOrBlank()) return null
            // Fields this payload does not carry, such as broker name, MLS org and the URLs, are
            // left null. Rating "4.5" gives 4.5f and "n/a" gives 0f. isPlatinum is true only for
            // the value 1, so 0, 2 or a missing flag all read as false.
            return Agent(
                memberNumber = memberNumber?.toIntOrNull(),
                agentKey = agentKey,
                firstName = firstName?.cleanText(),
                lastName = lastName?.cleanText(),
                brokerName = null,
                rating = rating?.toFloatOrNull() ?: 0f,
                ratingsCount = ratingsCount?.toIntOrNull() ?: 0,
                isPlatinum = platinum == 1,
                mlsOrgId = null,
                designations = designations?.cleanText(),
                photo = photoUrl.toUri(),
                photoLarge = null,
                phone = phone,
                email = email,
                bioUrl = null,
                websiteUrl = null
            )
        }
    }

    /**
     * Both accessors fall back to 0, so a container with bad strings reads the same as no
     * container at all in toTeamDetails.
     */
    data class RatingsContainer(
        @SerializedName("rating_num") val rating: String?,
        @SerializedName("survey_num") val ratingsCount: String?
    ) {
        /**
         * For example, "4.8" gives 4.8f, while null or "" gives 0f.
         */
        fun rating() = rating?.toFloatOrNull() ?: 0f
        fun ratingsCount() = ratingsCount?.toIntOrNull() ?: 0
    }

    data class BrokerContainer(
        @SerializedName("office_key") val brokerKey: String,
        @SerializedName("office_name") val name: String?,
        @SerializedName("office_street_name") val address: String?,
        @SerializedName("office_city") val city: String?,
        @SerializedName("office_state") val state: String?,
        @SerializedName("office_zip") val zipCode: String?,
        @SerializedName("latitude") val latitude: String?,
        @SerializedName("longitude") val longitude: String?,
        @SerializedName("office_logo") val logo: String?
    ) {
        /**
         * Coordinates are parsed first so that a missing or unparseable value maps to no location
         * instead of a point at 0.
         */
        fun toBroker(): TeamDetails.Broker {
            val lat = latitude?.toDoubleOrNull() ?: 0.0
            val lng = longitude?.toDoubleOrNull() ?: 0.0
            // latLng is null unless both coordinates parse to non-zero values. Lat "43.65" with
            // lng "x" gives lng 0.0 and so no LatLng. A real coordinate of exactly 0 is also
            // treated as absent.
            return TeamDetails.Broker(
                brokerKey = brokerKey,
                name = name ?: "",
                address = address.cleanText(),
                city = city.cleanText(),
                state = state.cleanText(),
                zipCode = zipCode.cleanText(),
                latLng = if (lat != 0.0 && lng != 0.0) LatLng(lat, lng) else null,
                logo = logo.toUri()
            )
        }
    }

    data class LanguageContainer(@SerializedName("name") val name: String?) {
        /**
         * A null name becomes an empty string and stays in the language list, whereas cultures
         * without a name are dropped.
         */
        fun toName() = name ?: ""
    }

    data class CultureContainer(
        @SerializedName("name") val name: String?,
        @SerializedName("logo") val logo: String?
    ) {
        /**
         * Only a null or empty name is rejected; a blank name such as " " still produces a
         * Culture.
         */
        fun toCulture(): Culture? {
            return if (name.isNullOrEmpty()) null else Culture(name, logo.toUri())
        }
    }

    data class ListingsCountsContainer(
        @SerializedName("sale") val saleListingsCount: String?,
        @SerializedName("lease") val leaseListingsCount: String?,
        @SerializedName("sold") val soldListingsCount: String?,
        @SerializedName("leased") val leasedListingsCount: String?,
        @SerializedName("showings") val showingsListingsCount: String?
    ) {
        /**
         * Each count is parsed on its own, so "12" gives 12 while a missing or non-numeric value
         * gives 0 without affecting the others.
         */
        fun toListingsCount() = TeamDetails.ListingsCounts(
            saleListingsCount = saleListingsCount?.toIntOrNull() ?: 0,
            leaseListingsCount = leaseListingsCount?.toIntOrNull() ?: 0,
            soldListingsCount = soldListingsCount?.toIntOrNull() ?: 0,
            leasedListingsCount = leasedListingsCount?.toIntOrNull() ?: 0,
            showingsListingsCount = showingsListingsCount?.toIntOrNull() ?: 0
        )
    }

    data class NeighborhoodServedContainer(
        @SerializedName("nid") val neighborhoodId: Int,
        @SerializedName("name") val name: String,
        @SerializedName("for_sale") val forSale: Int,
        @SerializedName("for_rent") val forRent: Int,
        @SerializedName("sold") val sold: Int,
        @SerializedName("leased") val leased: Int,
        @SerializedName("showings") val showings: Int
    ) {
        /**
         * A plain field-by-field copy, since these counts already arrive as numbers and need no
         * parsing or defaulting.
         */
        fun toNeighborhoodServed() = NeighborhoodServed(
            neighborhoodId = neighborhoodId,
            name = name,
            forSale = forSale,
            forRent = forRent,
            sold = sold,
            leased = leased,
            showings = showings
        )
    }
}
