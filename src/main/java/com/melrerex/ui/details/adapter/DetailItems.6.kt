package com.melrerex.ui.details.adapter

import com.melrerex.API.models.Agent
import com.melrerex.API.models.ListingDetails
import com.melrerex.API.models.ListingTax
import com.melrerex.API.models.School
import com.melrerex.API.models.TrafficReport
import com.melrerex.HashUtil
import org.threeten.bp.LocalDateTime

// Nested item types of the details list, each with a stable key derived from a name.
sealed class DetailItems {

    /**
     * Single instance, so the key is computed once and shared by every use.
     */
    object AgentClaimProfileBanner : DetailItems() {
        private val stableId = HashUtil.hashString("agent-claim-profile-banner")
        override fun getStableKey(): Long = stableId
    }

    data class ListingMortgage(
        val mortgage: ListingDetails.Mortgage
    ) : DetailItems() {
        /**
         * This key comes only from a fixed name, so at most one mortgage item should be in the
         * list. Changes to its data keep the same key. Being declared in the body, it is left out
         * of equals and hashCode.
         */
        private val key = HashUtil.hashString("listing-mortgage")

        override fun getStableKey(): Long = key
    }

    object NearbyAgents : DetailItems() {
        private val key = HashUtil.hashString("listing-nearby-agents")

        override fun getStableKey(): Long = key
    }

    data class ListingRecommendation(
        val recommendationStatus: ListingDetails.RecommendationStatus,
        val isRealtor: Boolean,
        val agentName: String?,
        val isComingSoon: Boolean
    ) : DetailItems() {
        private val key = HashUtil.hashString("listing-recommendation")

        override fun getStableKey(): Long = key
    }

    data class ListingSchool(val school: School) : DetailItems() {
        /**
         * The key also takes the school id, so several schools can be in the list together, and
         * each keeps its own key across updates.
         */
        private val key = HashUtil.hashStringWithLong("listing-school", school.id)

        override fun getStableKey(): Long = key
    }

    object SchoolsDisclaimer : DetailItems() {
        private val key = HashUtil.hashString("listing-schools-disclaimer")

        override fun getStableKey(): Long = key
    }

    data class ListingSellYourHome(
        val sellYourHome: ListingDetails.SellYourHome,
        val agent: Agent?
    ) : DetailItems() {
        private val key = HashUtil.hashString("listing-sell-your-home")

        override fun getStableKey(): Long = key
    }

    data class ListingSoundScore(val soundScore: ListingDetails.SoundScore) : DetailItems() {
        private val key = HashUtil.hashString("listing-sound-score")

        override fun getStableKey(): Long = key
    }

    data class ListingSource(
        val source: ListingDetails.Source
    ) : DetailItems() {
        private val key = HashUtil.hashString("listing-source")

        override fun getStableKey(): Long = key
    }

    data class ListingSubdivisionMap(val neighborhoodInfo: ListingDetails.NeighborhoodInfo) : DetailItems() {
        private val key = HashUtil.hashString("listing-subdivision-map")

        override fun getStableKey(): Long = key
    }

    data class ListingSubdivisionPhoto(val neighborhoodInfo: ListingDetails.NeighborhoodInfo) : DetailItems() {
        private val key = HashUtil.hashString("listing-subdivision-photo")

        override fun getStableKey(): Long = key
    }

    data class ListingTaxDetailsItem(
        val label: String,
        val value: String
    ) : DetailItems() {
        /**
         * The key covers both label and value. Two rows with the same label and value get the same
         * key, and a changed value gets a new key.
         */
        private val key = HashUtil.hashStrings("listing-tax-details-item", label, value)

        override fun getStableKey(): Long = key
    }

    data class ListingTaxSection(val tax: ListingTax) : DetailItems() {
        private val key = HashUtil.hashString("listing-tax")

        override fun getStableKey(): Long = key
    }

    data class ListingTrafficReport(
        val trafficReport: TrafficReport,
        val doh: Int
    ) : DetailItems() {
        /**
         * The key ignores trafficReport and doh, so both can change without a new key.
         */
        private val key = HashUtil.hashString("listing-traffic-report")

        override fun getStableKey(): Long = key
    }

    data class ListingUpdatedInfo(
        val dataSourceLastUpdatedDate: LocalDateTime?,
        val lastUpdatedDate: LocalDateTime?
    ) : DetailItems() {
        private val key = HashUtil.hashString("listing-updated-info")

        override fun getStableKey(): Long = key
    }

}
