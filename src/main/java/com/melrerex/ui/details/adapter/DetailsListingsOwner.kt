/*
 * Identifies whose listings a details screen concerns: a broker, team, agent or listing, each
 * wrapping its details model in a parcelable sealed case that exposes a string key.
 */
package com.melrerex.ui.details.adapter

import android.os.Parcelable
import com.melrerex.API.models.AgentDetails
import com.melrerex.API.models.BrokerDetails
import com.melrerex.API.models.ListingDetails
import com.melrerex.API.models.TeamDetails
import kotlinx.parcelize.Parcelize

sealed class DetailsListingsOwner : Parcelable {
    /**
     * Team and listing cases turn their numeric ids into strings, while broker and agent cases
     * return their stored keys unchanged.
     */
    abstract fun key(): String

    @Parcelize
    class Broker(
        val brokerDetails: BrokerDetails,
    ) : DetailsListingsOwner() {
        override fun key() = brokerDetails.brokerKey
    }

    @Parcelize
    class Team(
        val teamDetails: TeamDetails,
    ) : DetailsListingsOwner() {
        override fun key() = teamDetails.teamId.toString()
    }

    @Parcelize
    class Agent(
        val agentDetails: AgentDetails,
    ) : DetailsListingsOwner() {
        override fun key() = agentDetails.agentKey
    }

    @Parcelize
    class Listing(
        val listingDetails: ListingDetails,
    ) : DetailsListingsOwner() {
        override fun key() = listingDetails.id.toString()
    }
}
