package com.melrerex.ui.details

import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melrerex.API.models.Agent
import com.melrerex.API.models.AgentDetails
import com.melrerex.API.models.AgentRecommendation
import com.melrerex.API.models.AutocompletePlace
import com.melrerex.API.models.AvmData
import com.melrerex.API.models.BlogPost
import com.melrerex.API.models.Designation
import com.melrerex.API.models.Listing
import com.melrerex.API.models.ListingAudioTour
import com.melrerex.API.models.ListingDetails
import com.melrerex.API.models.ListingDetailsItem
import com.melrerex.API.models.ListingTax
import com.melrerex.API.models.NeighborhoodServed
import com.melrerex.API.models.Team
import com.melrerex.API.models.TeamDetails
import com.melrerex.ui.details.listing.ListingItem
import com.melrerex.ui.listing_details.OpenHousesSectionView
import com.melrerex.ui.listing_details.mls_edit.MlsEditAttribute
import com.melrerex.androidapp.databinding.ListingAdditionalInformationDisclaimerBinding

/**
 * Rows are a mixed list of DetailsAdapterItem subtypes. ListAdapter diffs each submitted list with
 * DIFF_CALLBACK, so rows change through submitList, never by editing the read-only current list in
 * place.
 */
class DetailsAdapter(
    private val fragment: Fragment,
    private val listener: DetailsActionListener,
    private val openHousesListener: OpenHousesSectionView.OpenHousesListener
) : ListAdapter<DetailsAdapterItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    private val recycledViewPool = RecyclerView.RecycledViewPool()

    // Callbacks the detail rows report through; every callback does nothing unless overridden.
    interface DetailsActionListener {
        // Every callback has an empty default body, so each implementer overrides only the events
        // it handles. A new callback without a default body would force every existing implementer
        // to add it.
        fun onDetailsItemSelected(detailsItem: ListingDetailsItem) {}
        fun onDetailsItemTapped(detailsItem: ListingDetailsItem) {}
        fun onDetailsItemClicked(detailsItem: ListingDetailsItem) {}
        fun onAgentSelected(agentDetails: AgentDetails) {}
        fun onAgentContactSelected(agent: Agent) {}
        fun onTeamSelected(team: Team) {}
        fun onTeamBrokerSelected(broker: TeamDetails.Broker) {}
        fun onTeamDetailsSelected(teamDetails: TeamDetails) {}
        fun onOwnerSelected(
            owner: DetailsListingsOwner,
            type: ListingStatus,
            title: String?,
            uri: Uri?
        ) {}
        fun onMortgageSelected(mortgage: ListingDetails.Mortgage) {}
        fun onTaxSelected(tax: ListingTax) {}
        fun onNeighborhoodSelected(neighborhoodInfo: ListingDetails.NeighborhoodInfo) {}
        fun onListingSelected(listing: Listing, photoUrl: String?) {}
        fun onPhotoSelected(position: Int) {}
        fun onUriSelected(url: Uri) {}
        fun onVideoUrlSelected(videoUrl: Uri) {}
        fun onShareAllClick() {}
        fun onEnergyOgreSelected(energyOgre: ListingDetails.EnergyOgre) {}
        fun onSourceSelected(source: ListingDetails.Source) {}
        fun onBrokerSelected(broker: ListingDetails.Broker) {}
        fun onButtonSelected(button: ListingItem) {}
        fun onAvmSelected(avmData: AvmData) {}
        fun onAgentBrokerSelected(broker: AgentDetails.Broker) {}
        fun onSocialLinkSelected(socialLink: AgentDetails.SocialLink) {}
        fun onDesignationSelected(designation: Designation) {}
        fun onBlogPostSelected(blogPost: BlogPost) {}
        fun onCommunityActivitySelected(communityActivities: AgentDetails.CommunityActivities) {}
        fun onNeighborhoodServedSelected(
            agent: AgentDetails?,
            team: TeamDetails?,
            neighborhoodServed: NeighborhoodServed
        ) {}
        fun onAudioTourSelected(audioTour: ListingAudioTour) {}
        fun onMlsAttributeSelected(attribute: MlsEditAttribute) {}
        fun onGmaVideoSelected(gmaVideo: ListingDetails.GmaVideo) {}
        fun onEnergyOgreActionSelected(energyOgre: ListingDetails.EnergyOgre) {}
        fun onVideoSelected(position: Int, name: String, descriptionHtml: String, isVideo: Boolean, uri: Uri?) {}
        fun onAgentPhotoSelected(agentDetails: AgentDetails) {}
        fun onRelatedListingSelected(relatedListing: ListingDetails.RelatedListing) {}
        fun onAlertSelected(alertMessage: String, uri: Uri?) {}
        fun onAddClick() {}
        fun onRemoveClick() {}
        fun onDirectionsClick() {}
        fun onCallClick() {}
        fun onOpenHousesClick() {}
        fun onReloadClick() {}
        fun onQuerySubmitted(query: String) {}
        fun onPlaceSelected(place: AutocompletePlace?, arrivalTime: String) {}
        fun onSwipe() {}
        fun onShareClick() {}
        fun onReviewsClick() {}
        fun onCloseClick() {}
        fun onInfoClick() {}
        fun onEditClick() {}
        fun onFilterClick() {}
        fun onStringSelected(agentKey: String) {}
        fun onDescriptionSelected(agentKey: String) {}
        fun onSaveSearchClick() {}
        fun onContactClick() {}
        fun onShowAllPhotos() {}
        fun onFullscreenClick() {}
        fun onTourRequested() {}
        fun onPlayClick() {}
        fun onAudioTourPlay(
            uri: Uri?,
            tour: ListingAudioTour?,
            position: Int,
            id: Long
        ) {}
        fun onDismissClick() {}
        fun onSaveClick() {}
        fun onCancelClick() {}
        fun onMapExpand() {}
        fun onSubmitClick() {}
        fun onClearClick() {}
        fun onListingDetailsSelected(listingDetails: ListingDetails) {}
        fun onRetryClick() {}
        fun onExpandClick() {}
        fun onSeeAllClick() {}
        fun onViewAllClick() {}
        fun onSellYourHomeSelected(
            sellYourHome: ListingDetails.SellYourHome,
            agent: Agent?
        ) {}
        fun onListingDetailsShare(listingDetails: ListingDetails) {}
        fun onListingDetailsClicked(listingDetails: ListingDetails) {}
        fun onListingDetailsOpened(listingDetails: ListingDetails) {}
        fun onEnergyOgreClick(energyOgre: ListingDetails.EnergyOgre) {}
        fun onGmaVideoClick(gmaVideo: ListingDetails.GmaVideo) {}
        fun onShowAllBrokers() {}
        fun onShowAllAgents() {}
        fun onMoreInfoClick() {}
        fun onFavoriteClick() {}
        fun onNextClick() {}
        fun onPreviousClick() {}
        fun onHideClick() {}
        fun onBackClick() {}
        fun onCloseDetails() {}
        fun onRefreshClick() {}
        fun onMoreClick() {}
        fun onLessClick() {}
        fun onSearchClick() {}
        fun onReloadNearbyListings() {}
        fun onReloadSimilarListings() {}
        fun onSortClick() {}
        fun onLinkTapped() {}
        fun onToggleExpanded(isExpanded: Boolean) {}
        fun onAgentRecommendationSelected(
            agentKey: String?,
            position: Int?,
            agentRecommendation: AgentRecommendation
        ) {}
        fun onRefresh() {}
        fun onDetailsLinkSelected(detailsLink: DetailsLink, url: Uri) {}
        fun onMortgageDetailsSelected(mortgage: ListingDetails.Mortgage) {}
        fun onBrokerTypeSelected(
            brokerKey: String,
            brokerName: String,
            type: MarketActivityType
        ) {}
        fun onBrokerNeighborhoodSelected(
            brokerKey: String,
            brokerName: String,
            neighborhoodName: String,
            isChecked: Boolean
        ) {}
        fun onEnergyOgreDetailsSelected(energyOgre: ListingDetails.EnergyOgre) {}
        fun onAgentDetailsSelected(agentDetails: AgentDetails) {}
        fun onAgentCallClicked(agent: Agent) {}
        fun onAgentEmailClick(agentDetails: AgentDetails) {}
        fun onAgentDetailsClick(agentDetails: AgentDetails) {}
        fun onAgentNotesClick(agentDetails: AgentDetails) {}
        fun onSourceClicked(source: ListingDetails.Source) {}
        fun onTimeSelected(timeMillis: Long) {}
        fun onPhoneClick() {}
        fun onOpenClick() {}
        fun onDetailsButtonSelected(button: DetailsButton) {}
    }

    /**
     * Declared inner so bind can read the adapter's current list through getItem.
     */
    inner class AdditionalInformationDisclaimerViewHolder(
        private val binding: ListingAdditionalInformationDisclaimerBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The position must index the adapter's current list at bind time; getItem throws for an
         * index outside it.
         */
        fun bind(position: Int) {
            // This unchecked cast throws ClassCastException if the holder is bound to a row of any
            // other subtype. So only disclaimer items may map to this holder's view type.
            val item = getItem(position) as DetailsAdapterItem.ListingAdditionalInformationDisclaimer
            // The binding's root view is itself the text view, so the disclaimer is set on it
            // directly with no child lookup.
            binding.root.setText(item.disclaimer)
        }
    }

    /**
     * RecyclerView picks holders and pools recycled views by the view-type integer, so each
     * VIEW_TYPE value must stand for exactly one holder kind. No integer in this object repeats.
     * The VIEW_TYPE numbers step around the values the other constants hold (10, 22 to 24, 26,
     * 405, 415, 416, 418, 420 to 422, 429, 450, 454, 455), so a new constant should take a value
     * not listed here.
     */
    companion object {
        private const val VIEW_TYPE_HEADER = 0
        private const val VIEW_TYPE_ITEM = 1
        private const val VIEW_TYPE_11 = 11
        private const val VIEW_TYPE_21 = 21
        private const val VIEW_TYPE_25 = 25
        private const val VIEW_TYPE_27 = 27
        private const val VIEW_TYPE_28 = 28
        private const val VIEW_TYPE_29 = 29
        private const val VIEW_TYPE_30 = 30
        private const val VIEW_TYPE_31 = 31
        private const val VIEW_TYPE_32 = 32
        private const val VIEW_TYPE_100 = 100
        private const val VIEW_TYPE_101 = 101
        private const val VIEW_TYPE_102 = 102
        private const val VIEW_TYPE_103 = 103
        private const val VIEW_TYPE_104 = 104
        private const val VIEW_TYPE_105 = 105
        private const val VIEW_TYPE_106 = 106
        private const val VIEW_TYPE_107 = 107
        private const val VIEW_TYPE_108 = 108
        private const val VIEW_TYPE_109 = 109
        private const val VIEW_TYPE_111 = 111
        private const val VIEW_TYPE_112 = 112
        private const val VIEW_TYPE_113 = 113
        private const val VIEW_TYPE_200 = 200
        private const val VIEW_TYPE_201 = 201
        private const val VIEW_TYPE_202 = 202
        private const val VIEW_TYPE_300 = 300
        private const val VIEW_TYPE_301 = 301
        private const val VIEW_TYPE_302 = 302
        private const val VIEW_TYPE_400 = 400
        private const val VIEW_TYPE_401 = 401
        private const val VIEW_TYPE_402 = 402
        private const val VIEW_TYPE_403 = 403
        private const val VIEW_TYPE_404 = 404
        private const val VIEW_TYPE_406 = 406
        private const val VIEW_TYPE_407 = 407
        private const val VIEW_TYPE_408 = 408
        private const val VIEW_TYPE_409 = 409
        private const val VIEW_TYPE_410 = 410
        private const val VIEW_TYPE_411 = 411
        private const val VIEW_TYPE_412 = 412
        private const val VIEW_TYPE_413 = 413
        private const val VIEW_TYPE_414 = 414
        private const val VIEW_TYPE_417 = 417
        private const val VIEW_TYPE_419 = 419
        private const val VIEW_TYPE_423 = 423
        private const val VIEW_TYPE_424 = 424
        private const val VIEW_TYPE_425 = 425
        private const val VIEW_TYPE_426 = 426
        private const val VIEW_TYPE_427 = 427
        private const val VIEW_TYPE_428 = 428
        private const val VIEW_TYPE_430 = 430
        private const val VIEW_TYPE_431 = 431
        private const val VIEW_TYPE_432 = 432
        private const val VIEW_TYPE_433 = 433
        private const val VIEW_TYPE_451 = 451
        private const val VIEW_TYPE_452 = 452
        private const val VIEW_TYPE_453 = 453
        private const val VIEW_TYPE_456 = 456
        private const val VIEW_TYPE_457 = 457

        private const val PADDING_SMALL = 454
        private const val MARGIN_SMALL = 455
        private const val MARGIN_MEDIUM = 416
        private const val MARGIN_LARGE = 405
        private const val ITEM_LIMIT = 20
        private const val COLOR_LEASED = 418
        private const val COLOR_SALE = 420
        private const val COLOR_SOLD = 422
        private const val COLOR_SHOWINGS = 421

        private const val ITEM_TYPE_HEADER_EXTRA = 23
        private const val ITEM_TYPE_FOOTER = 22
        private const val ITEM_TYPE_ACTION = 10
        private const val ITEM_TYPE_OPEN_HOUSE = 24
        private const val ITEM_TYPE_AGENT_BACKDROP = 26

        private const val REQUEST_CODE_EDIT = 415
        private const val REQUEST_CODE_ACCOUNT = 429
        private const val MAX_TEXT_LENGTH = 450
    }
}
