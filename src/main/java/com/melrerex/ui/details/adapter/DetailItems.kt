/*
 * Defines the rows of a details list as a sealed hierarchy. Each subclass holds the data one row
 * shows and computes a Long stableKey through HashUtil from a fixed tag string. Some rows add
 * identifying fields to that tag. Every key is computed once, when the instance is created.
 * Because the key is declared in the class body, it is left out of data-class equals, hashCode and
 * copy, which Kotlin builds only from primary-constructor parameters. Rows keyed by the tag alone
 * keep their key when their content changes. Rows that also hash ids, strings, enum ordinals or
 * list hash codes get a new key when those inputs change.
 */
package com.melrerex.ui.details.adapter

import android.net.Uri
import com.google.android.gms.maps.model.LatLng
import com.melrerex.API.models.Agent
import com.melrerex.API.models.AgentDetails
import com.melrerex.API.models.AgentRecommendation
import com.melrerex.API.models.AutocompletePlace
import com.melrerex.API.models.AvmData
import com.melrerex.API.models.BlogPost
import com.melrerex.API.models.BrokerDetails
import com.melrerex.API.models.ChatStatusExtended
import com.melrerex.API.models.Culture
import com.melrerex.API.models.Designation
import com.melrerex.API.models.DownPaymentReport
import com.melrerex.API.models.FavoriteFolder
import com.melrerex.API.models.Listing
import com.melrerex.API.models.ListingAudioTour
import com.melrerex.API.models.ListingDetails
import com.melrerex.API.models.ListingDetailsItem
import com.melrerex.API.models.ListingTax
import com.melrerex.API.models.MeasurementUnit
import com.melrerex.API.models.School
import com.melrerex.API.models.TeamDetails
import com.melrerex.API.models.TrafficReport
import com.melrerex.API.models.TransactionHistory
import com.melrerex.HashUtil
import com.melrerex.ui.details.listing.HeaderButton
import com.melrerex.ui.listing_details.AdViewContainer
import com.melrerex.ui.listing_details.LastOpenHouse
import com.melrerex.ui.listing_details.OpenHouse
import com.melrerex.ui.listing_details.mls_edit.EditableField
import org.threeten.bp.LocalDateTime

// Items of the details list; each one carries a stable key for the adapter.
sealed class DetailItems {

    /**
     * Each subclass starts its HashUtil input with its own tag, such as "ad" or "listing-map", so
     * different row kinds never pass identical inputs to HashUtil.
     */
    abstract val stableKey: Long

    data class Ad(
        val position: Int,
        val adView: AdViewContainer?,
    ) : DetailItems() {
        /**
         * Keyed by position only. An ad at position 3 hashes ("ad", 3), and moving it to position
         * 4 gives a new key. Replacing the adView keeps the key.
         */
        override val stableKey = HashUtil.hashStringWithLong("ad", position.toLong())
    }

    data class AdPlaceholder(val position: Int) : DetailItems() {
        /**
         * A separate tag means a placeholder and an Ad at the same position are hashed from
         * different inputs, so swapping one for the other changes the key.
         */
        override val stableKey = HashUtil.hashStringWithLong("ad-placeholder", position.toLong())
    }

    data class ABlogPost(val blogPost: BlogPost) : DetailItems() {
        /**
         * Title and postDate together identify the post, so two posts with equal title and date
         * share one key.
         */
        override val stableKey =
            HashUtil.hashStrings("blog-post", blogPost.title, blogPost.postDate)
    }

    data class Agent(val agent: com.melrerex.API.models.Agent) : DetailItems() {
        /**
         * Hashes agentKey plus memberNumber as text. The safe call passes null, not the text
         * "null", when memberNumber is missing.
         */
        override val stableKey =
            HashUtil.hashStrings("agent", agent.agentKey, agent.memberNumber?.toString())
    }

    data class AgentAbaConnected(val agentDetails: AgentDetails) : DetailItems() {
        /**
         * The key ignores agentDetails, so every instance of this row has the same key, whatever
         * agent it holds.
         */
        override val stableKey = HashUtil.hashString("agent-aba-connected")
    }

    data class AgentBroker(val broker: AgentDetails.Broker) : DetailItems() {
        /**
         * Only brokerKey identifies the row. Other broker fields can change without changing the
         * key.
         */
        override val stableKey = HashUtil.hashStrings("agent-broker", broker.brokerKey)
    }

    data class AgentAbaInvited(val agentDetails: AgentDetails) : DetailItems() {
        override val stableKey = HashUtil.hashString("agent-aba-invited")
    }

    data class AgentAbaNotConnected(val agentDetails: AgentDetails) : DetailItems() {
        /**
         * The connected, invited and not-connected rows each use their own tag, so a change of ABA
         * state gives the row a different key.
         */
        override val stableKey = HashUtil.hashString("agent-aba-not-connected")
    }

    object AgentClaimProfileBanner : DetailItems() {
        /**
         * Computed once, when the object is first initialized; the getter below only returns the
         * stored value.
         */
        private val stableId: Long = HashUtil.hashString("agent-claim-profile-banner")

        override val stableKey: Long
            get() = stableId
    }

    data class AgentCommunityActivities(val communityActivities: AgentDetails.CommunityActivities) :
        DetailItems() {
        /**
         * A fixed key, so any change to communityActivities keeps the same key.
         */
        override val stableKey = HashUtil.hashString("agent-community-activities")
    }

    data class AgentHeader(
        val agentDetails: AgentDetails,
        val chatStatus: ChatStatusExtended?,
    ) : DetailItems() {
        /**
         * chatStatus is a constructor parameter, so it takes part in equals but not in the key. A
         * status change therefore yields an unequal item with the same key, which means the same
         * header with new content.
         */
        override val stableKey = HashUtil.hashString("agent-header")
    }

    data class AgentHomeValuation(val agentDetails: AgentDetails) : DetailItems() {
        override val stableKey = HashUtil.hashString("agent-home-valuation")
    }

    data class AgentCer(val agentDetails: AgentDetails) : DetailItems() {
        /**
         * Unlike the other agent-detail rows, this one adds agentKey, so rows for two different
         * agents get different keys.
         */
        override val stableKey = HashUtil.hashStrings("agent-cer", agentDetails.agentKey)
    }

    data class AgentReview(val review: AgentDetails.Review) : DetailItems() {
        /**
         * Hashes title and comment. Two reviews with identical title and comment share a key.
         */
        override val stableKey = HashUtil.hashStrings("agent-review", review.title, review.comment)
    }

    data class AgentSellYourHome(val agentDetails: AgentDetails) : DetailItems() {
        override val stableKey = HashUtil.hashString("agent-sell-your-home")
    }


    /* -- Broker section rows ---------------------------------------- */

    data class BrokerHeader(
        val brokerDetails: BrokerDetails
    ) : DetailItems() {

        /**
         * Declared in the class body, so it is computed once per instance and stays out of the
         * generated equals, hashCode and copy parameters.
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
         * Only neighborhoodName and isSold go into the key; brokerKey, brokerName and count do
         * not. A neighborhood "X" yields ("broker-neighborhood", "X", "true") for sold and
         * ("broker-neighborhood", "X", "false") for not sold, giving two distinct keys.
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
        val type: ListingStatus2,
        val marketActivitySection: BrokerDetails.MarketActivitySection
    ) : DetailItems() {

        /**
         * Only the enum ordinal goes into the key. Reordering the ListingStatus2 constants changes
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
         * Keyed by the recommendation id. agentKey, teamId and forList can differ between
         * instances that share one key.
         */
        private val stableId = HashUtil.hashStringWithLong(
            "agent-recommendation",
            agentRecommendation.id.toLong()
        )

        override val stableKey: Long
            get() = stableId
    }


    data class AgentSocialLinks(
        val socialLinks: List<AgentDetails.SocialLink>
    ): DetailItems() {

        /**
         * A fixed key; edits to the socialLinks list keep it.
         */
        private val stableId = HashUtil.hashString("agent-social-links")

        override val stableKey: Long
            get() = stableId
    }


    data class AgentTagLine(
        val tagLine: String
    ): DetailItems() {

        /**
         * A fixed key, so a changed tagLine is the same row with new text.
         */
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
         * Only the description text goes into the key. Title, name, HTML, URLs and the edit flag
         * can change without changing it, while any edit of the text gives a new key.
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
         * The list's hashCode follows the element order and each element's hashCode, so
         * reordering, adding or changing a culture normally changes the key.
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
         * Keyed by buttonType, so two buttons of the same type share a key.
         */
        private val stableId =
            HashUtil.hashStringWithLong("button", button.buttonType.toLong())

        override val stableKey: Long
            get() = stableId
    }


    data class Designations(
        val designations: List<Designation>
    ) : DetailItems() {
        /**
         * Built the same way as the cultures key: any change in list order or content feeds a
         * different hash code into HashUtil.
         */
        override val stableKey = HashUtil.hashStringWithLong("designations", designations.hashCode().toLong())
    }


    data class Header(
        val resId: Int
    ) : DetailItems() {
        /**
         * Keyed by the label resource id, so two headers with the same label share a key.
         */
        override val stableKey: Long = HashUtil.hashStringWithLong("header", resId.toLong())
    }


    /**
     * Header that shows a static [value] next to the label [resId]; the stable key combines both.
     */
    data class Header2(
        val resId: Int,
        val value: String
    ) : DetailItems() {
        /**
         * Both inputs go in as text, so a new value under the same label yields a new key.
         */
        override val stableKey: Long = HashUtil.hashStrings("header2", resId.toString(), value)
    }


    data class ImageHeader(
        val labelResId: Int,
        val iconResId: Int
    ) : DetailItems() {
        /**
         * Both resource ids are converted to strings before hashing. Changing either the label or
         * the icon gives a new key.
         */
        override val stableKey: Long = HashUtil.hashStrings(
            "image-header",
            labelResId.toString(),
            iconResId.toString()
        )
    }


    data class InfoHeader(val label1: String?, val label2: String?, val photoUrl: Uri?) : DetailItems() {
        /**
         * None of the labels or the photo URL affect the key.
         */
        override val stableKey = HashUtil.hashString("info-header")
    }


    data class Languages(val languages: List<String>) : DetailItems() {
        /**
         * Keyed by the list hash code, so adding, removing or reordering languages yields a new
         * key.
         */
        override val stableKey = HashUtil.hashStringWithLong("languages", languages.hashCode().toLong())
    }


    data class Link(val detailsLink: DetailsLink, val url: Uri) : DetailItems() {
        /**
         * One key per DetailsLink constant, taken from its ordinal; the url does not count.
         * Reordering the enum constants changes these keys.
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
        val agent: com.melrerex.API.models.Agent,
        val broker: ListingDetails.Broker?,
        val isPresentedBy: Boolean
    ) : DetailItems() {
        /**
         * Uses the same inputs as the Agent row under a different tag, so one agent shown both
         * ways gets two different keys. The broker and isPresentedBy do not affect the key.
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
         * progressTime, isBuffering and isPlaying change during playback while the key stays
         * fixed. Each playback update is an unequal item with the same key.
         */
        override val stableKey = HashUtil.hashString("listing-audio")
    }


    /**
     * Automated Valuation Model entry. The stable key combines the AVM type and name.
     */
    data class ListingAvmData(
        val avmData: AvmData
    ) : DetailItems() {
        /**
         * The AVM type is converted with toString before hashing alongside the name.
         */
        override val stableKey: Long =
            HashUtil.hashStrings("listing-avm-data", avmData.type.toString(), avmData.name)
    }


    data class ListingHeader(
        val listingDetails: ListingDetails,
        val useMetricUnits: Boolean,
    ) : DetailItems() {
        override val stableKey = HashUtil.hashString("listing-header")
    }


    data class ListingDownPaymentReport(
        val downPaymentReport: DownPaymentReport,
        val shareUrl: Uri?
    ) : DetailItems() {
        override val stableKey = HashUtil.hashString("listing-down-payment-report")
    }


    data class ListingBroker(val broker: ListingDetails.Broker, val clickable: Boolean) : DetailItems() {
        /**
         * Hashes both brokerKey and name, so renaming the broker changes the key.
         */
        override val stableKey = HashUtil.hashStrings("listing-broker", broker.brokerKey, broker.name)
    }


    object AvmNotice : DetailItems() {
        /**
         * An object has a single instance, so this key is computed once, when the object is
         * initialized.
         */
        override val stableKey = HashUtil.hashString("listing-avm-notice")
    }


    object AvmDisclaimer : DetailItems() {
        override val stableKey = HashUtil.hashString("listing-avm-disclaimer")
    }


    object BrandedApp : DetailItems() {
        override val stableKey = HashUtil.hashString("listing-branded-app")
    }


    data class ListingEnergyOgre(val energyOgre: ListingDetails.EnergyOgre, val address: String) : DetailItems() {
        override val stableKey = HashUtil.hashString("listing-energy-ogre")
    }


    /**
     * The key does not depend on address or places, so editing the commute places keeps the same
     * row key.
     */
    data class ListingCommuteTime(val address: String, val places: List<AutocompletePlace>) : DetailItems() {
        override val stableKey = HashUtil.hashString("listing-commute-time")
    }


    data class ListingDetailsItem(val detailsItem: com.melrerex.API.models.ListingDetailsItem) : DetailItems() {
        /**
         * Key and value together identify the row. A changed value produces a new key rather than
         * an update of the old row.
         */
        override val stableKey = HashUtil.hashStrings("listing-details-item", detailsItem.key, detailsItem.value)
    }


    data class ListingDescription(val description: String) : DetailItems() {
        override val stableKey = HashUtil.hashString("listing-description")
    }


    data class ListingDocument(val document: ListingDetails.Document) : DetailItems() {
        /**
         * The id and url are both turned into strings, and a change to either gives a new key.
         */
        override val stableKey = HashUtil.hashStrings(
            "listing-document",
            document.id.toString(),
            document.url.toString()
        )
    }


    data class ListingFloorPlan(val floorPlan: ListingDetails.FloorPlan) : DetailItems() {
        /**
         * Built like the document key: the id and url as text, under its own tag.
         */
        override val stableKey = HashUtil.hashStrings(
            "listing-floor-plan",
            floorPlan.id.toString(),
            floorPlan.url.toString()
        )
    }


    data class ListingGmaVideo(val gmaVideo: ListingDetails.GmaVideo) : DetailItems() {
        override val stableKey = HashUtil.hashString("listing-gma-video")
    }


    data class ListingFavorites(
        val bookmarkNote: String?,
        val bookmarkFolders: List<FavoriteFolder>,
        val expanded: Boolean
    ) : DetailItems() {
        /**
         * expanded, the note and the folders are all outside the key, so toggling expansion keeps
         * the same key.
         */
        override val stableKey = HashUtil.hashString("listing-favorites")
    }


    data class ListingFooter(val hasBrandedAppACL: Boolean) : DetailItems() {
        override val stableKey = HashUtil.hashString("listing-footer")
    }


    data class ListingLotDimensions(
        val backgroundPhotoUrl: Uri,
        val foregroundPhotoUrl: Uri
    ) : DetailItems() {
        override val stableKey: Long = HashUtil.hashString("listing-lot-dimensions")
    }


    data class ListingMap(val latLng: LatLng) : DetailItems() {
        override val stableKey: Long = HashUtil.hashString("listing-map")
    }


    data class ListingMeasurementUnit(
        val selectedUnit: MeasurementUnit,
        val units: List<MeasurementUnit>
    ) : DetailItems() {
        override val stableKey: Long = HashUtil.hashString("listing-measurement-unit")
    }


    data class ListingMlsAgentRemarks(
        val agentRemarks: String,
        val archiveReportEnabled: Boolean,
        val historyEnabled: Boolean
    ) : DetailItems() {
        override val stableKey: Long = HashUtil.hashString("listing-mls-agent-remarks")
    }


    data class ListingMlsContactItem(
        val detailsItem: com.melrerex.API.models.ListingDetailsItem
    ) : DetailItems() {
        /**
         * Same inputs as ListingDetailsItem but a different tag, so the same key and value pair
         * gives different keys in the two row kinds.
         */
        override val stableKey: Long =
            HashUtil.hashStrings("listing-mls-contact-item", detailsItem.key, detailsItem.value)
    }


    data class ListingMlsDrivingDirections(
        val drivingDirection: String,
        val latLng: LatLng?
    ) : DetailItems() {
        override val stableKey: Long = HashUtil.hashString("listing-mls-driving-directions")
    }


    data class ListingMlsEditableItem(
        val attribute: EditableField,
        val labelResId: Int,
        val valueResId: Int?,
        val value: String?
    ) : DetailItems() {
        /**
         * Keyed by the attribute's key only, so editing the value or changing its resource ids
         * keeps the same key.
         */
        override val stableKey: Long =
            HashUtil.hashStrings("listing-mls-editable-item", attribute.key)
    }


    data class ListingMlsHeaderButtons(
        val buttons: List<HeaderButton>,
        val editListingButtonEnabled: Boolean
    ) : DetailItems() {
        override val stableKey: Long = HashUtil.hashString("listing-mls-header-buttons")
    }


    data class ListingMlsHomeOwner(
        val ownerName: String
    ) : DetailItems() {
        override val stableKey: Long = HashUtil.hashString("listing-mls-home-owner")
    }


    data class ListingMlsScheduleAppointment(
        val requestAppointmentEnabled: Boolean,
        val appointmentNumber: String?,
        val appointmentSource: String?,
        val showingInstructions: String?
    ) : DetailItems() {
        override val stableKey: Long = HashUtil.hashString("listing-mls-schedule-appointment")
    }


    data class ListingMlsTransactionHistoryItem(
        val transactionHistory: TransactionHistory
    ) : DetailItems() {
        /**
         * Date, seller and buyer together identify a history entry. Two entries that match on all
         * three share a key.
         */
        override val stableKey: Long = HashUtil.hashStrings(
            "listing-mls-transaction-history-item",
            transactionHistory.date,
            transactionHistory.seller,
            transactionHistory.buyer
        )
    }


    data class ListingMortgage(
        val mortgage: ListingDetails.Mortgage
    ) : DetailItems() {
        /**
         * Stored once per instance; the getter below returns it without rehashing.
         */
        private val key = HashUtil.hashString("listing-mortgage")

        override val stableKey: Long
            get() = key
    }


    object NearbyAgents : DetailItems() {
        private val key = HashUtil.hashString("listing-nearby-agents")

        override val stableKey: Long
            get() = key
    }


    data class ListingRecommendation(
        val recommendationStatus: ListingDetails.RecommendationStatus,
        val isRealtor: Boolean,
        val agentName: String?,
        val isComingSoon: Boolean
    ) : DetailItems() {
        private val key = HashUtil.hashString("listing-recommendation")

        override val stableKey: Long
            get() = key
    }


    data class ListingSchool(val school: School) : DetailItems() {
        /**
         * Keyed by the school id, so each school gets its own key, and equal ids give equal keys.
         */
        private val key = HashUtil.hashStringWithLong("listing-school", school.id)

        override val stableKey: Long
            get() = key
    }


    object SchoolsDisclaimer : DetailItems() {
        private val key = HashUtil.hashString("listing-schools-disclaimer")

        override val stableKey: Long
            get() = key
    }


    data class ListingSellYourHome(
        val sellYourHome: ListingDetails.SellYourHome,
        val agent: com.melrerex.API.models.Agent?
    ) : DetailItems() {
        private val key = HashUtil.hashString("listing-sell-your-home")

        override val stableKey: Long
            get() = key
    }


    data class ListingSoundScore(val soundScore: ListingDetails.SoundScore) : DetailItems() {
        private val key = HashUtil.hashString("listing-sound-score")

        override val stableKey: Long
            get() = key
    }


    data class ListingSource(
        val source: ListingDetails.Source
    ) : DetailItems() {
        private val key = HashUtil.hashString("listing-source")

        override val stableKey: Long
            get() = key
    }


    data class ListingSubdivisionMap(val neighborhoodInfo: ListingDetails.NeighborhoodInfo) : DetailItems() {
        private val key = HashUtil.hashString("listing-subdivision-map")

        override val stableKey: Long
            get() = key
    }


    data class ListingSubdivisionPhoto(val neighborhoodInfo: ListingDetails.NeighborhoodInfo) : DetailItems() {
        private val key = HashUtil.hashString("listing-subdivision-photo")

        override val stableKey: Long
            get() = key
    }


    data class ListingTaxDetailsItem(
        val label: String,
        val value: String
    ) : DetailItems() {
        /**
         * Label and value are both hashed, so a changed value yields a new key.
         */
        private val key = HashUtil.hashStrings("listing-tax-details-item", label, value)

        override val stableKey: Long
            get() = key
    }


    data class ListingTaxSection(val tax: ListingTax) : DetailItems() {
        private val key = HashUtil.hashString("listing-tax")

        override val stableKey: Long
            get() = key
    }


    data class ListingTrafficReport(
        val trafficReport: TrafficReport,
        val doh: Int
    ) : DetailItems() {
        /**
         * doh and trafficReport are outside the key; only the tag is hashed.
         */
        private val key = HashUtil.hashString("listing-traffic-report")

        override val stableKey: Long
            get() = key
    }


    data class ListingUpdatedInfo(
        val dataSourceLastUpdatedDate: LocalDateTime?,
        val lastUpdatedDate: LocalDateTime?
    ) : DetailItems() {
        /**
         * Changes to either date keep the key, since only the tag is hashed.
         */
        private val key = HashUtil.hashString("listing-updated-info")

        override val stableKey: Long
            get() = key
    }


    data class TeamHeader(
        val teamDetails: TeamDetails,
    ) : DetailItems() {
        override val stableKey: Long = HashUtil.hashString("team-header")
    }


    data class TeamRatings(
        val teamDetails: TeamDetails,
    ) : DetailItems() {
        /**
         * Includes teamId, unlike the fixed-key TeamHeader, so ratings for two teams get different
         * keys.
         */
        override val stableKey: Long = HashUtil.hashStringWithLong("team-ratings", teamDetails.teamId.toLong())
    }



    data class TeamBroker(
        val broker: TeamDetails.Broker,
    ) : DetailItems() {
        /**
         * Keyed by brokerKey, as with AgentBroker but under its own tag.
         */
        override val stableKey: Long = HashUtil.hashStrings("team-broker", broker.brokerKey)
    }


    data class Team(
        val team: com.melrerex.API.models.Team,
    ) : DetailItems() {
        /**
         * The team id goes in as a Long, so each team has its own key.
         */
        override val stableKey: Long = HashUtil.hashStringWithLong("team", team.id.toLong())
    }


    data class Subheader(
        val resId: Int,
    ) : DetailItems() {
        /**
         * Keyed like Header but under a different tag, so a Header and a Subheader with the same
         * resId get different keys.
         */
        override val stableKey: Long = HashUtil.hashStringWithLong("subheader", resId.toLong())
    }


    data class NeighborhoodServed(
        val agentDetails: AgentDetails?,
        val teamDetails: TeamDetails?,
        val neighborhoodServed: com.melrerex.API.models.NeighborhoodServed,
    ) : DetailItems() {
        /**
         * Only neighborhoodId is hashed. The same neighborhood shown for an agent and for a team
         * gets the same key.
         */
        override val stableKey: Long = HashUtil.hashStringWithLong("neighborhood", neighborhoodServed.neighborhoodId.toLong())
    }


    data class OpenHouses(
        val primaryPhotoUrl: Uri?,
        val lastOpenHouse: LastOpenHouse?,
        val openHouses: List<OpenHouse>
    ) : DetailItems() {
        /**
         * The key does not depend on the photo or on any open house, so updating the schedule
         * keeps the row key.
         */
        override val stableKey: Long = HashUtil.hashString("open-houses")
    }


    data class Memberships(val memberships: List<String>) : DetailItems() {
        /**
         * Keyed by the memberships list hash code, so any change in list order or content normally
         * changes the key.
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
         * Hashes owner.key() and the type's ordinal. listings, count, cid and shareUrl are outside
         * the key, and reordering ListingType2 constants changes these keys.
         */
        override val stableKey: Long =
            HashUtil.hashStrings("listings", owner.key(), type.ordinal.toString())
    }


    /**
     * Placeholder item for a section whose content is still loading.
     */
    data class LoadingPlaceholder(val key: String) : DetailItems() {
        /**
         * The given key string tells placeholders apart, so each loading section needs a different
         * string to get its own key.
         */
        override val stableKey: Long = HashUtil.hashStrings("loading-placeholder", key)
    }

    /**
     * Separates the listing's sections; the index tells the two dividers of one list apart.
     */
    data class Divider(val index: Int) : DetailItems() {
        /**
         * Keyed by index, e.g. index 2 hashes ("divider", 2), so dividers with equal indexes share
         * a key.
         */
        override val stableKey: Long = HashUtil.hashStringWithLong("divider", index.toLong())
    }

    /**
     * The MLS info row of a branded app whose MLS is supported.
     */
    object MlsInfo : DetailItems() {
        /**
         * A singleton, so its key is computed once, when the object is initialized.
         */
        override val stableKey: Long = HashUtil.hashString("mls-info")
    }

    /**
     * The home value row of a home-value listing that has a location.
     */
    object HomeValueInfo : DetailItems() {
        override val stableKey: Long = HashUtil.hashString("home-value-info")
    }
}
