package com.melrerex.ui.details.adapter

import com.melrerex.API.models.AgentDetails
import com.melrerex.API.models.BlogPost
import com.melrerex.API.models.ChatStatusExtended
import com.melrerex.HashUtil
import com.melrerex.ui.listing_details.AdViewContainer

// Items of the details list; each one carries a stable key for the adapter.
sealed class DetailItems {

    abstract val stableKey: Long

    data class Ad(
        val position: Int,
        val adView: AdViewContainer?,
    ) : DetailItems() {
        /**
         * The "ad" prefix differs from AdPlaceholder's, so an ad and a placeholder at the same
         * position are hashed from different input and the swap shows up as a new item.
         */
        override val stableKey = HashUtil.hashStringWithLong("ad", position)
    }

    data class AdPlaceholder(val position: Int) : DetailItems() {
        override val stableKey = HashUtil.hashStringWithLong("ad-placeholder", position)
    }

    data class ABlogPost(val blogPost: BlogPost) : DetailItems() {
        /**
         * Keyed on title and post date only, so two posts sharing both get the same key.
         */
        override val stableKey =
            HashUtil.hashStrings("blog-post", blogPost.title, blogPost.postDate)
    }

    data class Agent(val agent: com.melrerex.API.models.Agent) : DetailItems() {
        override val stableKey =
            HashUtil.hashStrings("agent", agent.agentKey, agent.memberNumber?.toString())
    }

    data class AgentAbaConnected(val agentDetails: AgentDetails) : DetailItems() {
        /**
         * A constant key means at most one item of this type may be in the list. The same rule
         * holds for every other item keyed by its name alone.
         */
        override val stableKey = HashUtil.hashString("agent-aba-connected")
    }

    data class AgentBroker(val broker: AgentDetails.Broker) : DetailItems() {
        override val stableKey = HashUtil.hashStrings("agent-broker", broker.brokerKey)
    }

    data class AgentAbaInvited(val agentDetails: AgentDetails) : DetailItems() {
        override val stableKey = HashUtil.hashString("agent-aba-invited")
    }

    data class AgentAbaNotConnected(val agentDetails: AgentDetails) : DetailItems() {
        override val stableKey = HashUtil.hashString("agent-aba-not-connected")
    }

    object AgentClaimProfileBanner : DetailItems() {
        /**
         * Hashed once for the singleton, not on every read.
         */
        private val stableId: Long = HashUtil.hashString("agent-claim-profile-banner")

        override val stableKey: Long
            get() = stableId
    }

    data class AgentCommunityActivities(val communityActivities: AgentDetails.CommunityActivities) :
        DetailItems() {
        override val stableKey = HashUtil.hashString("agent-community-activities")
    }

    data class AgentHeader(
        val agentDetails: AgentDetails,
        val chatStatus: ChatStatusExtended?,
    ) : DetailItems() {
        override val stableKey = HashUtil.hashString("agent-header")
    }

    data class AgentHomeValuation(val agentDetails: AgentDetails) : DetailItems() {
        override val stableKey = HashUtil.hashString("agent-home-valuation")
    }

    data class AgentCer(val agentDetails: AgentDetails) : DetailItems() {
        override val stableKey = HashUtil.hashStrings("agent-cer", agentDetails.agentKey)
    }

    data class AgentReview(val review: AgentDetails.Review) : DetailItems() {
        /**
         * Two reviews with the same title and comment get the same key.
         */
        override val stableKey = HashUtil.hashStrings("agent-review", review.title, review.comment)
    }

    data class AgentSellYourHome(val agentDetails: AgentDetails) : DetailItems() {
        override val stableKey = HashUtil.hashString("agent-sell-your-home")
    }
}
