/*
 * Gson target for a listings response with five optional arrays of ListingContainer;
 * toAgentBrokerTeamListings turns them into non-null lists of Listing.
 */
package com.melrerex.API.response

import com.google.gson.annotations.SerializedName
import com.melrerex.API.models.ListingContainer

data class AgentBrokerTeamListingsResponse(
        @SerializedName("sale")
        var sale: List<ListingContainer>? = null,
        @SerializedName("rent")
        var lease: List<ListingContainer>? = null,
        @SerializedName("sold")
        var sold: List<ListingContainer>? = null,
        @SerializedName("leased")
        var leased: List<ListingContainer>? = null,
        @SerializedName("showing")
        var showings: List<ListingContainer>? = null
) {

    /**
     * A missing or null array becomes an empty list, and a container whose toListing yields null
     * is dropped, so three containers with one null result give two listings.
     */
    fun toAgentBrokerTeamListings() = AgentBrokerTeamListings(
            sale = sale.orEmpty().mapNotNull(ListingContainer::toListing),
            lease = lease.orEmpty().mapNotNull(ListingContainer::toListing),
            sold = sold.orEmpty().mapNotNull(ListingContainer::toListing),
            leased = leased.orEmpty().mapNotNull(ListingContainer::toListing),
            showings = showings.orEmpty().mapNotNull(ListingContainer::toListing)
    )
}
