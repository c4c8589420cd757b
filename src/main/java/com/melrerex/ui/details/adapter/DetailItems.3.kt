package com.melrerex.ui.details.adapter

import android.net.Uri
import com.melrerex.HashUtil
import com.melrerex.API.models.Agent
import com.melrerex.API.models.AvmData
import com.melrerex.API.models.Designation
import com.melrerex.API.models.ListingAudioTour
import com.melrerex.API.models.ListingDetails

sealed class DetailItems {
    object AgentClaimProfileBanner : DetailItems() {
        override val stableKey = HashUtil.hashString("agent-claim-profile-banner")
    }

    data class Designations(
        val designations: List<Designation>
    ) : DetailItems() {
        /**
         * The key follows the list's content hash, so any change to the designations, including
         * their order, gives a new key.
         */
        override val stableKey = HashUtil.hashStringWithLong("designations", designations.hashCode().toLong())
    }

    data class Header(
        val resId: Int
    ) : DetailItems() {
        override val stableKey: Long = HashUtil.hashStringWithLong("header", resId.toLong())
    }

    /**
     * Header that shows a static [value] next to the label [resId]; the stable key combines both.
     */
    data class Header2(
        val resId: Int,
        val value: String
    ) : DetailItems() {
        override val stableKey: Long = HashUtil.hashStrings("header2", resId.toString(), value)
    }

    data class ImageHeader(
        val labelResId: Int,
        val iconResId: Int
    ) : DetailItems() {
        override val stableKey: Long = HashUtil.hashStrings(
            "image-header",
            labelResId.toString(),
            iconResId.toString()
        )
    }

    data class InfoHeader(val label1: String?, val label2: String?, val photoUrl: Uri?) : DetailItems() {
        /**
         * The key is fixed, so keys stay distinct only with one InfoHeader per list. Label and
         * photo changes keep the same key.
         */
        override val stableKey = HashUtil.hashString("info-header")
    }

    data class Languages(val languages: List<String>) : DetailItems() {
        /**
         * As with designations, reordering or editing the languages changes the key.
         */
        override val stableKey = HashUtil.hashStringWithLong("languages", languages.hashCode().toLong())
    }

    data class Link(val detailsLink: DetailsLink, val url: Uri) : DetailItems() {
        /**
         * The key uses the enum ordinal, so reordering DetailsLink constants changes every link
         * key. The url is not part of the key, so two links of the same kind share a key.
         */
        override val stableKey = HashUtil.hashStringWithLong("link", detailsLink.ordinal.toLong())
    }

    data class ListingAdditionalInformationDisclaimer(
        val disclaimer: String
    ) : DetailItems() {
        override val stableKey = HashUtil.hashString("listing-additional-information-disclaimer")
    }

    /**
     * Agent entry with the [Agent] record, the optional [ListingDetails.Broker] record and the [isPresentedBy] flag.
     */
    data class ListingAgent(
        val agent: Agent,
        val broker: ListingDetails.Broker?,
        val isPresentedBy: Boolean
    ) : DetailItems() {
        /**
         * Only agentKey and memberNumber feed the key, so broker or isPresentedBy changes keep it.
         */
        override val stableKey: Long =
            HashUtil.hashStrings("listing-agent", agent.agentKey, agent.memberNumber?.toString())
    }

    data class ListingAlertMessage(
        val alertMessage: String,
        val alertUrl: Uri?
    ) : DetailItems() {
        override val stableKey = HashUtil.hashString("listing-alert-message")
    }

    data class ListingAudio(
        val audioDescriptionUrl: Uri?,
        val audioTour: ListingAudioTour?,
        val selectedLanguageIndex: Int,
        val progressTime: Long,
        val totalTime: Long,
        val isBuffering: Boolean,
        val isPlaying: Boolean
    ) : DetailItems() {
        /**
         * The key is constant, so progress, buffering and play-state changes keep the same key and
         * count as updates to one item, not as a new item.
         */
        override val stableKey = HashUtil.hashString("listing-audio")
    }

    /**
     * Automated Valuation Model entry. The stable key combines the AVM type and name.
     */
    data class ListingAvmData(
        val avmData: AvmData
    ) : DetailItems() {
        override val stableKey: Long =
            HashUtil.hashStrings("listing-avm-data", avmData.type.toString(), avmData.name)
    }

}
