package com.melrerex.ui.details

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melrerex.ui.details.DetailsAdapterItem.*
import com.melrerex.ui.listing_details.OpenHousesSectionView

/**
 * Every constructor argument defaults to null, so the adapter can be built without callbacks or a
 * fragment. Anything that uses them has to handle their absence.
 */
class DetailsAdapter(
    private val listener: DetailsAdapterCallbacks? = null,
    private val openHousesListener: OpenHousesSectionView.OpenHousesListener? = null,
    private val fragment: Fragment? = null
) : ListAdapter<DetailsAdapterItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Returns the same id() that DIFF_CALLBACK uses to match rows across list updates.
     */
    override fun getItemId(position: Int): Long = getItem(position).id()

    /**
     * The when has no else branch, so adding a new DetailsAdapterItem subtype fails to compile
     * until it gets a view type here. An UnsupportedItem in the submitted list throws as soon as
     * its row is laid out.
     */
    override fun getItemViewType(position: Int): Int =
        when (getItem(position)) {
            is SectionItem -> VIEW_TYPE_SECTION
            is SellYourHomeItem -> VIEW_TYPE_SELL_YOUR_HOME
            is ListItem -> VIEW_TYPE_ITEM
            is HeaderItem -> VIEW_TYPE_HEADER
            is ListingHeaderItem -> VIEW_TYPE_LISTING_HEADER
            is HeaderWithTitleItem -> VIEW_TYPE_HEADER_WITH_TITLE
            is HeaderButtonsItem -> VIEW_TYPE_HEADER_BUTTONS
            is SummaryItem -> VIEW_TYPE_SUMMARY
            is KeyValueItem -> VIEW_TYPE_KEY_VALUE
            is LinkItem -> VIEW_TYPE_LINK
            is AgentHomeValuationItem -> VIEW_TYPE_AGENT_HOME_VALUATION
            is TaxItem -> VIEW_TYPE_TAX
            is TaxSectionItem -> VIEW_TYPE_TAX_SECTION
            is TaxDetailsItem -> VIEW_TYPE_TAX_DETAILS
            is EnergyOgreItem -> VIEW_TYPE_ENERGY_OGRE
            is DownPaymentReportItem -> VIEW_TYPE_DOWN_PAYMENT_REPORT
            is MortgageItem -> VIEW_TYPE_MORTGAGE
            is MlsItem -> VIEW_TYPE_MLS
            is ScheduleAppointmentItem -> VIEW_TYPE_SCHEDULE
            is ActionItem -> VIEW_TYPE_ACTION
            is SecondActionItem -> VIEW_TYPE_SECOND_ACTION
            is ButtonItem -> VIEW_TYPE_BUTTON
            is ButtonPairItem -> VIEW_TYPE_BUTTON_PAIR
            is DrivingDirectionsItem -> VIEW_TYPE_DRIVING_DIRECTIONS
            // Matched by equality rather than by type, so only a value equal to ClickableTextItem
            // takes this branch. The same holds for AvmCollapsedItem, AudioTourItem and BlankItem.
            ClickableTextItem -> VIEW_TYPE_CLICKABLE_TEXT
            is UnsupportedItem -> throw RuntimeException("Item type unsupported.")
            is OpenHousesItem -> VIEW_TYPE_OPEN_HOUSES
            is TrafficChartState -> VIEW_TYPE_TRAFFIC
            is SchoolItem -> VIEW_TYPE_SCHOOL
            is CommunityActivitiesItem -> VIEW_TYPE_COMMUNITY_ACTIVITIES
            is AgentConnectedItem -> VIEW_TYPE_AGENT_CONNECTED
            is ListingsItem -> VIEW_TYPE_LISTINGS
            is BrokerHeaderItem -> VIEW_TYPE_BROKER_HEADER
            is BrokerMarketActivityItem -> VIEW_TYPE_BROKER_MARKET_ACTIVITY
            is TeamRatingsItem -> VIEW_TYPE_TEAM_RATINGS
            is TeamHeaderItem -> VIEW_TYPE_TEAM_HEADER
            is TeamItem -> VIEW_TYPE_TEAM
            is CulturesItem -> VIEW_TYPE_CULTURE
            is AgentItem -> VIEW_TYPE_AGENT
            is TeamBrokerItem -> VIEW_TYPE_TEAM_BROKER
            is NeighborhoodItem -> VIEW_TYPE_NEIGHBORHOOD
            is MembershipsItem -> VIEW_TYPE_MEMBERSHIPS
            is AgentRowItem -> VIEW_TYPE_AGENT_ROW
            is AgentBackdropItem -> VIEW_TYPE_AGENT_BACKDROP
            is DescriptionItem -> VIEW_TYPE_DESCRIPTION
            is InfoHeaderItem -> VIEW_TYPE_INFO_HEADER
            is AgentPlaceholderItem -> VIEW_TYPE_AGENT_PLACEHOLDER
            is SecondAgentPlaceholderItem -> VIEW_TYPE_AGENT_PLACEHOLDER_1
            is AnAgentRecommendation -> VIEW_TYPE_AGENT_RECOMMENDATION
            is AgentReviewsItem -> VIEW_TYPE_AGENT_RATINGS_REVIEWS
            is AgentDetailsItem -> VIEW_TYPE_AGENT_DETAILS
            is CertItem -> VIEW_TYPE_CERTS
            is AgentHeaderItem -> VIEW_TYPE_AGENT_HEADER
            is AgentTagLine -> VIEW_TYPE_AGENT_TAGLINE
            is AgentSocialLinks -> VIEW_TYPE_AGENT_SOCIAL_LINKS
            is AgentRecommendationItem -> VIEW_TYPE_AGENT_AGENT_RECOMMENDATION
            is BrokerItem -> VIEW_TYPE_BROKER
            is AgentReview -> VIEW_TYPE_AGENT_AGENT_REVIEW
            is DisclaimerItem -> VIEW_TYPE_DISCLAIMER
            is FavoritesFoldersItem -> VIEW_TYPE_FAVORITES_FOLDERS
            is FavoritesItem -> VIEW_TYPE_FAVORITES
            is ListingMapItem -> VIEW_TYPE_MAP
            is ExtraItem -> VIEW_TYPE_EXTRA
            is RecommendationItem -> VIEW_TYPE_RECOMMENDATION
            AvmCollapsedItem -> VIEW_TYPE_AVM_COLLAPSED
            is AlertItem -> VIEW_TYPE_ALERT
            is TransactionHistoryItem -> VIEW_TYPE_TRANSACTION
            is UpdatedInfoItem -> VIEW_TYPE_UPDATE
            is BrokerHolderItem -> VIEW_TYPE_BROKER_HOLDER
            is HomeOwnerItem -> VIEW_TYPE_HOMEOWNER
            is LotDimensionsItem -> VIEW_TYPE_LOT_DIMENSIONS
            is MlsContactItem -> VIEW_TYPE_MLS_CONTACT
            is MlsEditableItem -> VIEW_TYPE_MLS_EDITABLE
            is MlsAgentRemarksItem -> VIEW_TYPE_MLS_AGENT_REMARKS
            AudioTourItem -> VIEW_TYPE_AUDIO_TOUR
            BlankItem -> VIEW_TYPE_BLANK
            is SecondBlankItem -> VIEW_TYPE_BLANK_2
            is DividerItem -> VIEW_TYPE_DIVIDER
            is EmptyItem -> VIEW_TYPE_EMPTY
            is SubdivisionPhotoItem -> VIEW_TYPE_SUBDIVISION_PHOTO
            is GmaVideoItem -> VIEW_TYPE_GMA_VIDEO
        }

    private val recycledViewPool = RecyclerView.RecycledViewPool()

    /**
     * RecyclerView uses these values to decide which cached holders can be reused. Each value must
     * be distinct, because two item types sharing one would receive each other's holders. The gaps
     * between groups have no effect beyond keeping the values apart.
     */
    companion object {
        private const val VIEW_TYPE_HEADER = 0

        private const val VIEW_TYPE_ITEM = 1

        private const val VIEW_TYPE_SECTION = 2

        private const val VIEW_TYPE_ACTION = 10

        private const val VIEW_TYPE_SUMMARY = 11

        private const val VIEW_TYPE_CULTURE = 20

        private const val VIEW_TYPE_AGENT = 21

        private const val VIEW_TYPE_TEAM_BROKER = 22

        private const val VIEW_TYPE_NEIGHBORHOOD = 23

        private const val VIEW_TYPE_MEMBERSHIPS = 24

        private const val VIEW_TYPE_DESCRIPTION = 25

        private const val VIEW_TYPE_AGENT_BACKDROP = 26

        private const val VIEW_TYPE_INFO_HEADER = 27

        private const val VIEW_TYPE_LISTINGS = 28

        private const val VIEW_TYPE_AGENT_PLACEHOLDER = 29

        private const val VIEW_TYPE_OPEN_HOUSES = 30

        private const val VIEW_TYPE_AGENT_CONNECTED = 31

        private const val VIEW_TYPE_HEADER_WITH_TITLE = 32

        private const val VIEW_TYPE_AGENT_HOME_VALUATION = 100

        private const val VIEW_TYPE_AGENT_RATINGS_REVIEWS = 101

        private const val VIEW_TYPE_AGENT_TAGLINE = 102

        private const val VIEW_TYPE_AGENT_SOCIAL_LINKS = 103

        private const val VIEW_TYPE_AGENT_RECOMMENDATION = 104

        private const val VIEW_TYPE_COMMUNITY_ACTIVITIES = 105

        private const val VIEW_TYPE_AGENT_HEADER = 106

        private const val VIEW_TYPE_AGENT_PLACEHOLDER_1 = 107

        private const val VIEW_TYPE_SECOND_ACTION = 108

        private const val VIEW_TYPE_CERTS = 109

        private const val VIEW_TYPE_BROKER = 110

        private const val VIEW_TYPE_AGENT_DETAILS = 111

        private const val VIEW_TYPE_AGENT_AGENT_REVIEW = 112

        private const val VIEW_TYPE_AGENT_AGENT_RECOMMENDATION = 113

        private const val VIEW_TYPE_BROKER_HEADER = 200

        private const val VIEW_TYPE_BUTTON = 201

        private const val VIEW_TYPE_BROKER_MARKET_ACTIVITY = 202

        private const val VIEW_TYPE_TEAM_RATINGS = 300

        private const val VIEW_TYPE_TEAM_HEADER = 301

        private const val VIEW_TYPE_TEAM = 302

        private const val VIEW_TYPE_DISCLAIMER = 400

        private const val VIEW_TYPE_RECOMMENDATION = 401

        private const val VIEW_TYPE_FAVORITES = 402

        private const val VIEW_TYPE_EXTRA = 403

        private const val VIEW_TYPE_LISTING_HEADER = 404

        private const val VIEW_TYPE_MAP = 405

        private const val VIEW_TYPE_CLICKABLE_TEXT = 406

        private const val VIEW_TYPE_AGENT_ROW = 407

        private const val VIEW_TYPE_TRAFFIC = 408

        private const val VIEW_TYPE_MLS = 409

        private const val VIEW_TYPE_SCHEDULE = 410

        private const val VIEW_TYPE_BROKER_HOLDER = 411

        private const val VIEW_TYPE_KEY_VALUE = 412

        private const val VIEW_TYPE_LINK = 413

        private const val VIEW_TYPE_AVM_COLLAPSED = 414

        private const val VIEW_TYPE_ALERT = 415

        private const val VIEW_TYPE_AUDIO_TOUR = 416

        private const val VIEW_TYPE_LOT_DIMENSIONS = 417

        private const val VIEW_TYPE_TAX = 418

        private const val VIEW_TYPE_SUBDIVISION_PHOTO = 419

        private const val VIEW_TYPE_BLANK = 420

        private const val VIEW_TYPE_SCHOOL = 421

        private const val VIEW_TYPE_TAX_SECTION = 422

        private const val VIEW_TYPE_TAX_DETAILS = 423

        private const val VIEW_TYPE_DOWN_PAYMENT_REPORT = 424

        private const val VIEW_TYPE_MORTGAGE = 425

        private const val VIEW_TYPE_ENERGY_OGRE = 426

        private const val VIEW_TYPE_BUTTON_PAIR = 427

        private const val VIEW_TYPE_SELL_YOUR_HOME = 428

        private const val VIEW_TYPE_DIVIDER = 429

        private const val VIEW_TYPE_EMPTY = 430

        private const val VIEW_TYPE_GMA_VIDEO = 431

        private const val VIEW_TYPE_UPDATE = 432

        private const val VIEW_TYPE_FAVORITES_FOLDERS = 433

        private const val VIEW_TYPE_HEADER_BUTTONS = 450

        private const val VIEW_TYPE_DRIVING_DIRECTIONS = 451

        private const val VIEW_TYPE_MLS_AGENT_REMARKS = 452

        private const val VIEW_TYPE_MLS_EDITABLE = 453

        private const val VIEW_TYPE_BLANK_2 = 454

        private const val VIEW_TYPE_MLS_CONTACT = 455

        private const val VIEW_TYPE_HOMEOWNER = 456

        private const val VIEW_TYPE_TRANSACTION = 457

        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<DetailsAdapterItem>() {
            // Row identity is id() alone, so ids must be unique across every item type in one
            // list. Two items of different types with the same id are paired as one row, and that
            // row then rebinds as a change instead of a remove plus insert.
            override fun areItemsTheSame(
                oldItem: DetailsAdapterItem,
                newItem: DetailsAdapterItem
            ): Boolean =
                oldItem.id() == newItem.id()

            // Relies on ==, which compares fields only for data classes. An item type without its
            // own equals compares by reference, so every submitted list rebinds that row even when
            // nothing changed.
            override fun areContentsTheSame(
                oldItem: DetailsAdapterItem,
                newItem: DetailsAdapterItem
            ): Boolean =
                oldItem == newItem

            // A non-null payload makes these rows rebind in place instead of being replaced.
            override fun getChangePayload(
                oldItem: DetailsAdapterItem,
                newItem: DetailsAdapterItem
            ): Any? {
                // The marker carries no data and a fresh Any() is made on each call. Whatever
                // binds with payloads has to read the new item itself rather than the payload.
                return when {
                    // A payload is returned only when old and new items share this type. Any other
                    // changed row gets null, and DiffUtil reports a plain change for it.
                    oldItem is ListingsItem && newItem is ListingsItem -> Any()
                    oldItem is AgentRowItem && newItem is AgentRowItem -> Any()
                    oldItem is ButtonPairItem && newItem is ButtonPairItem -> Any()
                    else -> null
                }
            }
        }
    }
}
