package com.melrerex.ui.details.adapter

import android.net.Uri
import com.melrerex.API.models.AgentDetails
import com.melrerex.API.models.AgentRecommendation
import com.melrerex.API.models.BrokerDetails
import com.melrerex.API.models.Culture
import com.melrerex.HashUtil

/**
 * Unified sealed class representing all UI section types that can appear
 * in the details adapter.
 */
sealed class DetailItems {

    /** Stable id of the row, used by the adapter. */
    abstract val stableKey: Long

    /* -- Broker section rows ---------------------------------------- */

    data class BrokerHeader(
        val brokerDetails: BrokerDetails
    ) : DetailItems() {

        /**
         * Every instance hashes the same literal, so there should be at most one per list to keep
         * ids unique. Declared in the body, this property is outside the data-class equals, and
         * copy recomputes it.
         */
        private val stableId = HashUtil.hashString("broker-header")

        override val stableKey: Long
            get() = stableId
    }

    data class BrokerNeighborhood(
        val brokerKey: String,
        val brokerName: String,
        val neighborhoodName: String,
        val isSold: Boolean,
        val count: Int?
    ) : DetailItems() {

        /**
         * brokerKey, brokerName and count are left out. Sold and unsold rows of one neighborhood
         * get different keys, and a change in count keeps the key.
         */
        private val stableId = HashUtil.hashStrings(
            "broker-neighborhood",
            neighborhoodName,
            isSold.toString()
        )

        override val stableKey: Long
            get() = stableId
    }

    data class BrokerMarketActivitySection(
        val brokerKey: String,
        val brokerName: String,
        val type: ListingStatus,
        val marketActivitySection: BrokerDetails.MarketActivitySection
    ) : DetailItems() {

        /**
         * Only the enum ordinal goes into the key. Reordering the ListingStatus constants changes
         * every key, and two sections of the same type share one key.
         */
        private val stableId = HashUtil.hashStrings(
            "broker-market-activity-section",
            type.ordinal.toString()
        )

        override val stableKey: Long
            get() = stableId
    }

    /* -- Agent section rows ----------------------------------------- */

    data class AnAgentRecommendation(
        val agentKey: String?,
        val teamId: Int?,
        val agentRecommendation: AgentRecommendation,
        val forList: Boolean
    ): DetailItems() {

        /**
         * Only the recommendation id feeds the key, so agentKey, teamId and forList do not affect
         * it.
         */
        private val stableId = HashUtil.hashStringWithLong(
            "agent-recommendation",
            agentRecommendation.id
        )

        override val stableKey: Long
            get() = stableId
    }

    object AgentClaimProfileBanner : DetailItems() {

        private val stableId = HashUtil.hashString("agent-claim-profile-banner")

        override val stableKey: Long
            get() = stableId
    }

    data class AgentSocialLinks(
        val socialLinks: List<AgentDetails.SocialLink>
    ): DetailItems() {

        private val stableId = HashUtil.hashString("agent-social-links")

        override val stableKey: Long
            get() = stableId
    }

    data class AgentTagLine(
        val tagLine: String
    ): DetailItems() {

        private val stableId = HashUtil.hashString("agent-tag-line")

        override val stableKey: Long
            get() = stableId
    }

    /* -- Content sections ------------------------------------------- */

    data class Description(
        val title: Int,
        val name: String,
        val emptyDescriptionResId: Int,
        val description: String,
        val descriptionHtml: String,
        val videoUrl: Uri?,
        val showEditOption: Boolean,
        val shareUrl: Uri?
    ) : DetailItems() {

        /**
         * Keyed by the description text alone. Editing the text gives a new key, and equal texts
         * share one.
         */
        private val stableId =
            HashUtil.hashStrings("description", description)

        override val stableKey: Long
            get() = stableId
    }

    data class Cultures(
        val cultures: List<Culture>
    ) : DetailItems() {

        /**
         * List.hashCode combines the elements' hash codes in order, so this key changes whenever
         * the culture list's content or order changes.
         */
        private val stableId =
            HashUtil.hashStringWithLong("cultures", cultures.hashCode().toLong())

        override val stableKey: Long
            get() = stableId
    }

    data class Button(
        val button: DetailsButton
    ) : DetailItems() {

        /**
         * There is one key per button type.
         */
        private val stableId =
            HashUtil.hashStringWithLong("button", button.buttonType)

        override val stableKey: Long
            get() = stableId
    }
}
