package com.melrerex.ui.details.listing

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melrerex.API.models.Agent
import com.melrerex.API.models.FavoriteAlert
import com.melrerex.API.models.FavoriteFolder
import com.melrerex.API.models.Listing
import com.melrerex.API.models.ListingDetails
import com.melrerex.API.models.ListingStatus
import com.melrerex.API.models.ListingTax
import com.melrerex.API.models.MeasurementUnit
import com.melrerex.Utils.AppHelpers
import com.melrerex.ViewUtils
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.DetailsFragmentListingGeneralBinding
import com.melrerex.data.TrackingRepository
import com.melrerex.ui.LocationMapFragment
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.requireTabContainer
import com.melrerex.ui.details.ContactActions
import com.melrerex.ui.details.ContactAgentBottomSheetFragment
import com.melrerex.ui.details.ContactAgentModel
import com.melrerex.ui.details.adapter.DetailsAdapter
import com.melrerex.ui.details.adapter.ListingPhotoFragment
import com.melrerex.ui.details.adapter.MapViewHolder
import com.melrerex.ui.details.agent.AgentDetailsFragment
import com.melrerex.ui.details.broker.BrokerDetailsFragment
import com.melrerex.ui.dashboard.explore.sell_your_home.SellYourHomeFragment
import com.melrerex.ui.details.listing.gallery.GalleryTabsItem
import com.melrerex.ui.details.listing.gallery.ListingGalleryFragment
import com.melrerex.ui.favorites.ManageFavoriteFoldersSheet
import com.melrerex.ui.login.LoginFragment
import com.melrerex.ui.login.LoginScreen
import com.melrerex.ui.listing_details.OpenHousesSectionView
import com.melrerex.ui.mortgage.MortgageCalculatorFragment
import com.melrerex.ui.pdf_viewer.PdfViewerActivity
import com.melrerex.ui.web_view.WebViewFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The listing's sections: the first screen in ListingDetailsFragment's container. It shows the
 * shared view model's viewStateLiveData in a DetailsAdapter; the gallery, the MLS screen and the
 * audio tour are pushed over it.
 */
@AndroidEntryPoint
class GeneralFragment : GeneralFragmentBase(R.layout.details_fragment_listing_general), DetailsAdapter.DetailsListener {

    private val binding by fragmentViewBinding(DetailsFragmentListingGeneralBinding::bind)
    /**
     * Scoped to the parent fragment, so this fragment and its siblings share one
     * ListingDetailsViewModel and its loaded details.
     */
    private val viewModel by viewModels<ListingDetailsViewModel>(ownerProducer = { requireParentFragment() })

    @Inject
    lateinit var analyticsRepository: TrackingRepository

    private val tracker by lazy { ContactActions(requireActivity(), this, analyticsRepository) }

    private val layoutManager
        get() = binding.recyclerView.layoutManager as LinearLayoutManager

    private val stickyHeaderScrollListener = StickyHeaderScrollListener()
    private val openHousesAttachListener = OpenHousesAttachListener()

    private var listingAdapter: DetailsAdapter? = null

    private val retryAction = RetryAction()

    private var content: ListingDetailsState.Content? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The header's photo pages are this fragment's children: a tap opens the gallery.
        childFragmentManager.setFragmentResultListener(ListingPhotoFragment.PHOTO_REQUEST_KEY, this) { _, _ ->
            (parentFragment as? ListingDetailsFragment)?.addFragmentToStack(ListingGalleryFragment())
        }
        // The favorites row's folder sheet is this fragment's child (as Favorites' own sheets are), so its
        // result comes back to the row and the search list's listener on the tab stays the search list's.
        childFragmentManager.setFragmentResultListener(ManageFavoriteFoldersSheet.REQUEST_KEY, this) { _, bundle ->
            if (bundle.getBoolean(ManageFavoriteFoldersSheet.PARAM_DELETED)) {
                viewModel.onListingUnfavored()
            } else {
                @Suppress("UNCHECKED_CAST")
                viewModel.updateBookmark(
                    bundle.getString(ManageFavoriteFoldersSheet.PARAM_NOTE),
                    bundle.getSerializable(ManageFavoriteFoldersSheet.PARAM_FOLDERS) as? List<FavoriteFolder>,
                    bundle.getSerializable(ManageFavoriteFoldersSheet.PARAM_ALERT) as? FavoriteAlert,
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listingAdapter = DetailsAdapter(listener = this, fragment = this)

        with(binding) {
            recyclerView.apply {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = listingAdapter
                // Map holders release their map when recycled.
                addRecyclerListener { holder -> if (holder is MapViewHolder) holder.clearMap() }
                addOnChildAttachStateChangeListener(openHousesAttachListener)
                addOnScrollListener(stickyHeaderScrollListener)
            }
        }

        viewModel.viewStateLiveData.observe(viewLifecycleOwner) { state ->
            content = state as? ListingDetailsState.Content
            when (state) {
                ListingDetailsState.Loading -> {
                    ViewUtils.setVisible(binding.layoutRoot, false)
                    listingAdapter?.submitList(emptyList())
                }

                is ListingDetailsState.Content -> {
                    ViewUtils.setVisible(binding.layoutRoot, false)
                    listingAdapter?.submitList(state.adapterItems)
                }

                is ListingDetailsState.Error -> {
                    ViewUtils.setVisible(binding.layoutRoot, true)
                    binding.layoutRoot.showContent(
                        iconRes = R.drawable.ic_error,
                        message = AppHelpers.getErrorMessage(state.error, getString(R.string.generic_error_message))!!,
                        title = getString(R.string.retry),
                        action = retryAction,
                    )
                    listingAdapter?.submitList(emptyList())
                }
            }
        }
        viewModel.eventLiveData.observe(viewLifecycleOwner) { effect ->
            if (ListingMlsFragment.showEffect(this, effect)) viewModel.clearEvent()
        }
        viewModel.progressLiveData.observe(viewLifecycleOwner) {
            // Zero means no progress. Any other value is a string resource id shown in the loader.
            if (it != 0) showLoader(getString(it!!)) else dismissLoader()
        }
    }

    /**
     * The adapter is cleared before the view goes; it is rebuilt in onViewCreated.
     */
    override fun onDestroyView() {
        with(binding) {
            recyclerView.apply {
                adapter = null
                clearOnChildAttachStateChangeListeners()
                clearOnScrollListeners()
            }
        }
        listingAdapter = null

        // Called last because binding is still read above.
        super.onDestroyView()
    }

    // The listing agent's card opens the contact sheet, as the gallery's sticky card does.
    override fun onAgentCallClicked(agent: Agent) {
        val state = content ?: return
        ViewUtils.showFragment(
            ContactAgentBottomSheetFragment.newInstance(
                contactAgentModel = ContactAgentModel.fromListingDetails(state.listingDetails, isListingAgent = true, isPresentedBy = state.isPresentedBy),
                chatStatus = state.chatStatus,
            ),
            childFragmentManager,
            "CONTACT_AGENT_BOTTOM_SHEET_FRAGMENT",
        )
    }

    // The similar listings' cards, the agent and broker rows, the mortgage item and the AVM
    // disclaimer open their screens in the tab, as the agent's and broker's details do.
    override fun onSimilarListingClick(listing: Listing, cid: String?) {
        requireTabContainer().navigateTo(
            if (listing.status == ListingStatus.HOME_VALUE) {
                ListingDetailsFragment.create(harId = listing.harId, cid = cid)
            } else {
                ListingDetailsFragment.create(mlsNumber = listing.mlsNumber, isLikeSold = listing.status.isLikeSold(), cid = cid)
            }
        )
    }

    override fun onAgentClick(agent: Agent) {
        requireTabContainer().navigateTo(AgentDetailsFragment.newInstance(agent.agentKey))
    }

    override fun onBrokerSelected(broker: ListingDetails.Broker) {
        requireTabContainer().navigateTo(BrokerDetailsFragment.create(broker.brokerKey ?: return))
    }

    // The calculator starts from the listing's price, tax rate and estimated payment.
    override fun onMortgageSelected(mortgage: ListingDetails.Mortgage) {
        requireTabContainer().navigateTo(MortgageCalculatorFragment.create(viewModel.detailsPublic ?: return))
    }

    // The view model shortens the share URL; its effect opens the share chooser (eventLiveData).
    override fun onShareClick() = viewModel.shareUrl()

    // A school row opens the school's page, as the schools of the explore tab do.
    override fun onUriSelected(url: Uri) {
        requireTabContainer().navigateTo(WebViewFragment.newInstanceWithUrl(title = getString(R.string.schoolDetailsTitle), url = url.toString()))
    }

    // The favorites row's chevron and folder chips show or fold its list of folders.
    override fun onToggleFolders() = viewModel.toggleFlag()

    // The favorites row's add-folder, edit and note buttons open the folder sheet, as a search card's heart does.
    override fun onAddFolder() = showFolderSheet()

    override fun onEditFolders() = showFolderSheet()

    override fun onNotes() = showFolderSheet()

    private fun showFolderSheet() {
        val details = viewModel.detailsPublic ?: return
        ManageFavoriteFoldersSheet.newInstance(details.mlsNumber.orEmpty(), details.id, details.bookmarkNote.orEmpty(), details.bookmarkFolders, details.bookmarkAlert)
            .show(childFragmentManager, "FAVORITE_FOLDERS_SHEET")
    }

    // The header's virtual tour badge opens the gallery at its tours.
    override fun onTourRequested() {
        (parentFragment as? ListingDetailsFragment)?.addFragmentToStack(ListingGalleryFragment.create(GalleryTabsItem.Tours))
    }

    // The header's badge of the listing's sale or lease counterpart opens that listing.
    override fun onRelatedListingSelected(relatedListing: ListingDetails.RelatedListing) {
        requireTabContainer().navigateTo(ListingDetailsFragment.create(mlsNumber = relatedListing.id.toString()))
    }

    // The neighborhood row opens the subdivision's page, as the explore tab's neighborhoods do.
    override fun onNeighborhoodSelected(neighborhoodInfo: ListingDetails.NeighborhoodInfo) {
        requireTabContainer().navigateTo(WebViewFragment.newInstance(neighborhoodInfo.subdivisionName, neighborhoodInfo.detailsUrl))
    }

    // The alert opens its page, when it has one.
    override fun onAlertSelected(alertMessage: String, uri: Uri?) {
        requireTabContainer().navigateTo(WebViewFragment.newInstance(alertMessage, uri ?: return))
    }

    // The source row opens the listing on its source's site; the source's logo, the source's site.
    override fun onSourceSelected(source: ListingDetails.Source) {
        requireTabContainer().navigateTo(WebViewFragment.newInstance(source.name, source.listingUrl ?: return))
    }

    override fun onSourceClicked(source: ListingDetails.Source) {
        requireTabContainer().navigateTo(WebViewFragment.newInstance(source.name, source.url ?: return))
    }

    // The video's thumbnail plays it in the device's player, as the gallery's videos do.
    override fun onGmaVideoSelected(gmaVideo: ListingDetails.GmaVideo) = tracker.openWebsite(gmaVideo.videoUrl)

    // The sell-your-home row opens the listing agent's sell form, as the agent's own card does.
    override fun onSellYourHomeSelected(sellYourHome: ListingDetails.SellYourHome, agent: Agent?) {
        requireTabContainer().navigateTo(SellYourHomeFragment.newInstance(agent?.agentKey ?: return))
    }

    // A guest's traffic row: sign in, or create an account.
    override fun onSignInClicked() {
        requireTabContainer().navigateTo(LoginFragment.newInstance(), backStackName = LoginFragment.BACK_STACK_NAME)
    }

    override fun onSignUpClicked() {
        requireTabContainer().navigateTo(LoginFragment.newInstance(LoginScreen.CREATE_ACCOUNT), backStackName = LoginFragment.BACK_STACK_NAME)
    }

    // The footer's Terms of Use link opens the terms, as the account tab's Terms row does.
    override fun onTermsOfUseClick() {
        requireTabContainer().navigateTo(WebViewFragment.newInstanceWithUrl(getString(R.string.terms_of_use), "https://www.listings.example/content/termsofuse?appview=1"))
    }

    override fun onAvmDisclaimerClick() {
        requireTabContainer().navigateTo(AvmDisclaimerFragment())
    }

    override fun onMapExpand() {
        val details = viewModel.detailsPublic ?: return
        val latLng = details.latLng ?: return
        (parentFragment as? ListingDetailsFragment)?.addFragmentToStack(
            LocationMapFragment.newInstance(
                latLng = latLng,
                title = details.address.orEmpty(),
                addressOne = details.address.orEmpty(),
                addressTwo = "${details.city.orEmpty()}, ${details.state.orEmpty()} ${details.zipCode.orEmpty()}",
            ),
        )
    }

    override fun onDocumentClick(document: ListingDetails.Document) {
        startActivity(PdfViewerActivity.newIntent(requireContext(), document.name, document.url.toString()))
    }

    override fun onFloorPlanClick(floorPlan: ListingDetails.FloorPlan) = tracker.openFloorPlan(floorPlan)

    // The tax row opens the listing's tax screen over the sections.
    override fun onTaxSelected(tax: ListingTax) {
        (parentFragment as? ListingDetailsFragment)?.addFragmentToStack(ListingTaxFragment())
    }

    override fun onMeasurementUnitSelected(unit: MeasurementUnit) = viewModel.setMeasurementUnit(unit)

    // The commute section's place search.
    override fun onQuerySubmitted(query: String) = viewModel.searchAutocomplete(query)

    // The similar listings load when their placeholder row is shown.
    override fun onLoadingPlaceholderVisible(key: String) = viewModel.onSimilarKeyRequested(key)

    // The recommendation row: the statuses the view model sends (open, interested, notinterest).
    override fun onInterestedClicked() = viewModel.updateRecommendationStatus("interested", notify = true)

    override fun onNotInterestedClicked() = viewModel.updateRecommendationStatus("notinterest")

    override fun onChangeInterestedRequested() = viewModel.updateRecommendationStatus("open")

    override fun onChangeNotInterestedRequested() = viewModel.updateRecommendationStatus("open")

    override fun onCancelScheduledRequested() = viewModel.dismissScheduled()

    override fun onShowingRequested() {
        val details = viewModel.detailsPublic ?: return
        if (details.agent?.agentKey == null) return
        tracker.requestListingDetailsShowing(details, forVirtual = false)
    }

    private fun updateToolbarTitle(listing: ListingDetails?) {
        binding.title.text = listing?.fullAddress ?: ""
    }

    inner class RetryAction: () -> Unit {
        override fun invoke() = viewModel.loadDetails()
    }

    inner class StickyHeaderScrollListener: RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // dy is 0 when the list is laid out or changed without a user scroll. This keeps the
            // title in sync then too.
            if ((dy == 0) && getFirstVisiblePosition() > 0) {
                updateStickyHeader()
            }
        }

        /**
         * On idle, the title shows the listing address when scrolled past the first item and is
         * cleared at the top.
         */
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE && getFirstVisiblePosition() > 0) {
                updateStickyHeader()
            }
            if (newState == RecyclerView.SCROLL_STATE_IDLE && getFirstVisiblePosition() == 0) {
                clearStickyHeader()
            }
        }

        private fun updateStickyHeader() {
            updateToolbarTitle(viewModel.detailsPublic)
        }

        private fun clearStickyHeader() {
            updateToolbarTitle(null)
        }

        private fun getFirstVisiblePosition(): Int = layoutManager.findFirstVisibleItemPosition()
    }

    inner class OpenHousesAttachListener : RecyclerView.OnChildAttachStateChangeListener {
        override fun onChildViewAttachedToWindow(view: View) {
            // Header animations run only while the section is attached, so off-screen rows do not
            // keep animating.
            if (view is OpenHousesSectionView) {
                view.startHeaderAnimations()
            }
        }

        override fun onChildViewDetachedFromWindow(view: View) {
            if (view is OpenHousesSectionView) {
                view.stopHeaderAnimations()
            }
        }
    }
}
