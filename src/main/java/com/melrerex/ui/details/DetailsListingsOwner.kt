/*
 * Wraps the kinds of details objects that can own a listings list, so a single parcelable value
 * can stand for any of them; each kind gives a string key read from its wrapped details.
 */
package com.melrerex.ui.details

import android.os.Parcelable
import com.melrerex.API.models.AgentDetails
import com.melrerex.API.models.BrokerDetails
import com.melrerex.API.models.ListingDetails
import com.melrerex.API.models.TeamDetails
import kotlinx.parcelize.Parcelize

sealed class DetailsListingsOwner : Parcelable {
    abstract val key: String

    @Parcelize
    class Listing(val listingDetails: ListingDetails) : DetailsListingsOwner() {
        /**
         * A getter with no backing field, so it is not parcelled and always reflects the wrapped
         * details; the id is turned into text with toString.
         */
        override val key: String
            get() = listingDetails.id.toString()
    }

    @Parcelize
    class Agent(val agentDetails: AgentDetails) : DetailsListingsOwner() {
        /**
         * Agent and broker keys are already strings and are returned as they are.
         */
        override val key: String
            get() = agentDetails.agentKey
    }

    @Parcelize
    class Team(val teamDetails: TeamDetails) : DetailsListingsOwner() {
        override val key: String
            get() = teamDetails.teamId.toString()
    }

    @Parcelize
    class Broker(val brokerDetails: BrokerDetails) : DetailsListingsOwner() {
        override val key: String
            get() = brokerDetails.brokerKey
    }
}
