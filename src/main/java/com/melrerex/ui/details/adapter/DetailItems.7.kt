package com.melrerex.ui.details.adapter

import android.net.Uri
import com.melrerex.HashUtil
import com.melrerex.API.models.AgentDetails
import com.melrerex.API.models.Listing
import com.melrerex.API.models.TeamDetails
import com.melrerex.ui.listing_details.LastOpenHouse
import com.melrerex.ui.listing_details.OpenHouse

/**
 * Keys must differ between items shown in one list. Each subtype mixes its own prefix into the
 * hash so equal ids from different subtypes get different keys.
 */
sealed class DetailItems {
    /** Unique key for list adapter */
    abstract val stableKey: Long

    data class TeamHeader(
        val teamDetails: TeamDetails,
    ) : DetailItems() {
        /**
         * A fixed key allows only one team header per list; a second would share the same key.
         */
        override val stableKey: Long = HashUtil.hashString("team-header")
    }

    data class TeamRatings(
        val teamDetails: TeamDetails,
    ) : DetailItems() {
        override val stableKey: Long = HashUtil.hashStringWithLong("team-ratings", teamDetails.teamId)
    }


    data class TeamBroker(
        val broker: TeamDetails.Broker,
    ) : DetailItems() {
        override val stableKey: Long = HashUtil.hashStrings("team-broker", broker.brokerKey)
    }

    data class Team(
        val team: com.melrerex.API.models.Team,
    ) : DetailItems() {
        override val stableKey: Long = HashUtil.hashStringWithLong("team", team.id)
    }

    data class Subheader(
        val resId: Int,
    ) : DetailItems() {
        override val stableKey: Long = HashUtil.hashStringWithLong("subheader", resId.toLong())
    }

    data class NeighborhoodServed(
        val agentDetails: AgentDetails?,
        val teamDetails: TeamDetails?,
        val neighborhoodServed: com.melrerex.API.models.NeighborhoodServed,
    ) : DetailItems() {
        override val stableKey: Long = HashUtil.hashStringWithLong("neighborhood", neighborhoodServed.neighborhoodId)
    }

    data class OpenHouses(
        val primaryPhotoUrl: Uri?,
        val lastOpenHouse: LastOpenHouse?,
        val openHouses: List<OpenHouse>
    ) : DetailItems() {
        /**
         * A fixed key, so at most one open-houses section per list.
         */
        override val stableKey: Long = HashUtil.hashString("open-houses")
    }

    object AgentClaimProfileBanner : DetailItems() {
        override val stableKey: Long = HashUtil.hashString("agent-claim-profile-banner")
    }

    data class Memberships(val memberships: List<String>) : DetailItems() {
        /**
         * Built from the list's hashCode, so any change to the memberships yields a new key rather
         * than an update of the same item.
         */
        override val stableKey: Long = HashUtil.hashStringWithLong("memberships", memberships.hashCode().toLong())
    }

    data class Listings(
        val owner: DetailsListingsOwner,
        val type: ListingType2,
        val listings: List<Listing>,
        val count: Int,
        val cid: String? = null,
        val shareUrl: Uri? = null
    ) : DetailItems() {
        /**
         * Built from the enum ordinal, so reordering ListingType2 constants changes every listings
         * key. The listings and count are not part of the key, so new content keeps the same key.
         */
        override val stableKey: Long =
            HashUtil.hashStrings("listings", owner.key, type.ordinal.toString())
    }

    /**
     * Placeholder item for a section whose content is still loading.
     */
    data class LoadingPlaceholder(val key: String) : DetailItems() {
        override val stableKey: Long = HashUtil.hashStrings("loading-placeholder", key)
    }
}
