/*
 * Shows one agent's profile screen, made of a list of detail rows, a sticky contact card and a
 * toolbar, all driven by AgentDetailsViewModel. The view model's state LiveData decides which of
 * the loading, content or error layouts is visible and supplies the rows for DetailsAdapter.
 * Separate LiveData streams carry one-off actions, loader messages and toast messages. Row taps
 * come back through the DetailsListener callbacks, which mostly read the loaded details from the
 * view model and then push a screen onto the tab container, open a dialog or start an external
 * intent. Fragment results from the photo and invite dialogs make the view model reload, and
 * window insets plus the sticky card's height set the margins and padding around the content.
 */
package com.melrerex.ui.details.agent

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowInsets
import android.widget.FrameLayout
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.melrerex.API.models.AgentDetails
import com.melrerex.API.models.AgentRecommendation
import com.melrerex.API.models.BlogPost
import com.melrerex.API.models.Designation
import com.melrerex.API.models.Listing
import com.melrerex.API.models.ListingStatus
import com.melrerex.API.models.NeighborhoodServed
import com.melrerex.API.models.Team
import com.melrerex.API.models.TeamDetails
import com.melrerex.Utils.AppHelpers
import com.melrerex.Utils.UserSession
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.BottomsheetNeighborhoodServedBinding
import com.melrerex.androidapp.databinding.DetailsFragmentAgentBinding
import com.melrerex.data.TrackingRepository
import com.melrerex.setVisible
import com.melrerex.showDialog
import com.melrerex.ui.account_settings.UploadPhotoDialog
import com.melrerex.ui.agent_branded.customer.AbaCustomerFragment
import com.melrerex.ui.agent_branded.customer.InviteRequest
import com.melrerex.ui.agent_branded.customer.InviteRequestBottomSheetFragment
import com.melrerex.ui.agent_branded.customer.PremiumInfoBottomSheet
import com.melrerex.ui.agent_branded.recommendations.RecommendedListingsFragment
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.ui.dashboard.explore.sell_your_home.SellYourHomeFragment
import com.melrerex.ui.dashboard.requireTabContainer
import com.melrerex.ui.details.AgentDetailsDialogFragment
import com.melrerex.ui.details.AgentRecommendationsFragment
import com.melrerex.ui.details.ContactActions
import com.melrerex.ui.details.DescriptionFragment
import com.melrerex.ui.details.DetailsListingsFragment
import com.melrerex.ui.details.DetailsListingsType
import com.melrerex.ui.details.adapter.DetailsAdapter
import com.melrerex.ui.details.adapter.DetailsButton
import com.melrerex.ui.details.adapter.DetailsLink
import com.melrerex.ui.details.adapter.DetailsListingsOwner
import com.melrerex.ui.details.adapter.ListingType2
import com.melrerex.ui.details.broker.BrokerDetailsFragment
import com.melrerex.ui.details.listing.ListingDetailsFragment
import com.melrerex.ui.details.team.TeamDetailsFragment
import com.melrerex.ui.findapro.claimprofile.ClaimProfileFragment
import com.melrerex.ui.LocationMapFragment
import com.melrerex.ui.web_view.WebViewFragment
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject

/**
 * Each DetailsListener callback below ends in one of three ways: navigation through
 * requireTabContainer(), a dialog, or a startActivity call. Callbacks that take no arguments read
 * the currently loaded details from the view model and do nothing when none are loaded yet.
 */
@AndroidEntryPoint
class AgentDetailsFragment : AgentDetailsBaseFragment(R.layout.details_fragment_agent), ActionModeListener,
    DetailsAdapter.DetailsListener {
    @Inject
    lateinit var analyticsRepository: TrackingRepository
    internal val binding by fragmentViewBinding(DetailsFragmentAgentBinding::bind)
    private val viewModel: AgentDetailsViewModel by viewModels()
    /**
     * Built on first use because it needs the attached activity. requireActivity throws if this
     * property is first touched while the fragment is detached.
     */
    private val contactActions: ContactActions by lazy {
        ContactActions(
            requireActivity(), this,
            analyticsRepository
        )
    }
    /**
     * Nullable so that onDestroyView can drop it together with the view. Every use goes through ?.
     * so a state emission arriving without an adapter is ignored.
     */
    private var adapter: DetailsAdapter? = null

    companion object {
        /**
         * The agent key is the only argument set, stored under "AGENT_KEY".
         */
        @JvmStatic
        fun newInstance(agentKey: String): AgentDetailsFragment {
            return AgentDetailsFragment().apply {
                arguments = bundleOf("AGENT_KEY" to agentKey)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This listener is on childFragmentManager because the upload dialog in onEditPhotoClick is
        // shown there. A result posted to another manager would not reach it.
        childFragmentManager.setFragmentResultListener(
            "UPLOAD_PHOTO_REQUEST_KEY", this
        ) { _, _ ->
            viewModel.refreshBestPhoto()
        }
        // Registered on the tab container's child manager, so only results posted there under this
        // key reach it. Either way the view model reloads the best photo.
        requireTabContainer().childFragmentManager
            .setFragmentResultListener(
                "AGENT_PHOTO_REQUEST_KEY",
                this
            ) { _, _ ->
                viewModel.refreshBestPhoto()
            }
        // The invite sheets opened by onNotConnectedAgentClick and onConnectAgentClick are shown
        // on this same manager. The agent is reloaded only when the result carries no
        // InviteRequest under "INVITE_PARAM_REQUEST"; a result that does carry one is ignored
        // here.
        requireTabContainer().childFragmentManager
            .setFragmentResultListener(
                "INVITE_REQUEST_KEY",
                this
            ) { _, bundle ->
                val inviteRequest = bundle
                    .getParcelable<InviteRequest?>("INVITE_PARAM_REQUEST")
                if (inviteRequest == null) {
                    viewModel.refresh()
                }
            }
    }

    override fun onDestroyView() {
        // Cleared before super so this fragment keeps no adapter bound to a view that is being
        // torn down.
        adapter = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Paired with onViewShown in onResume, so the view model hears each time the screen leaves
        // or returns to the foreground.
        viewModel.onViewHidden()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onViewShown()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setOnApplyWindowInsetsListener(::onApplyWindowInsets)
        binding.toolbar.setNavigationOnClickListener(::onNavigationClick)
        binding.toolbar.inflateMenu(R.menu.agent_details)
        binding.toolbar.setOnMenuItemClickListener(::onMenuItemClick)
        // The scroll listener is attached only between the view's onStart and onStop. The same
        // instance is added and removed, so repeated starts never stack duplicate listeners.
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            val listener = StickyScrollListener()

            override fun onStart(owner: LifecycleOwner) {
                binding.recyclerView.addOnScrollListener(listener)
            }

            override fun onStop(owner: LifecycleOwner) {
                binding.recyclerView.removeOnScrollListener(listener)
            }
        })
        binding.swipeRefreshLayout.setOnRefreshListener(::onRefresh)
        // The card gets the child manager so any dialogs it opens belong to this fragment.
        binding.agentStickyCard.fragmentManager = childFragmentManager
        // Start with the sticky card moved off screen.
        binding.agentStickyCard.translationY = AppHelpers.dpToPx(1000).toFloat()
        adapter = DetailsAdapter(this@AgentDetailsFragment)
        binding.recyclerView.adapter = adapter
        viewModel.getState().observe(viewLifecycleOwner) { state ->
            binding.swipeRefreshLayout.isRefreshing = false
            when (state) {
                // Loading hides the bio menu item, the content and the error layout, and empties
                // the rows.
                AgentState.Loading -> {
                    updateBioMenu(details = null)
                    setVisible(binding.contentLayout, false)
                    setVisible(binding.loadingLayout, true)
                    setVisible(binding.swipeRefreshLayout, false)
                    adapter?.submitList(emptyList())
                }

                is AgentState.Content -> {
                    // In the content state the rows are submitted and the sticky card is rebound.
                    // The recycler padding is then recomputed because the card's new content can
                    // change its height.
                    updateBioMenu(state.agentDetails)
                    setVisible(binding.contentLayout, true)
                    setVisible(binding.loadingLayout, false)
                    setVisible(binding.swipeRefreshLayout, false)
                    adapter?.submitList(state.adapterItems)
                    binding.agentStickyCard.bindAgentDetails(state.agentDetails, state.chatStatus)
                    updateRecyclerPadding()
                }

                is AgentState.Error -> {
                    updateBioMenu(details = null)
                    setVisible(binding.contentLayout, false)
                    setVisible(binding.loadingLayout, false)
                    // The refresh layout is shown only in the error state, so pull-to-refresh,
                    // which calls onRefresh, can only be reached from the error screen.
                    setVisible(binding.swipeRefreshLayout, true)
                    // The message comes from state.error, with the generic network message used as
                    // the fallback.
                    binding.errorView.showContent(
                        R.drawable.ic_error,
                        AppHelpers.getErrorMessage(
                            state.error,
                            resources.getString(R.string.network_error_message)
                        )
                    )
                    adapter?.submitList(emptyList())
                }
            }
        }
        viewModel.getActionEvents().observe(viewLifecycleOwner, ::onActionEvent)
        // The value is either 0, which hides the loader, or a string resource id that becomes the
        // loader's text.
        viewModel.getRefreshTrigger().observe(viewLifecycleOwner) { value ->
            if (value == 0) {
                dismissLoader()
            } else {
                showLoader(getString(value))
            }
        }
        // Only positive values are shown. Each one is a string resource id, because Toast.makeText
        // with an Int reads it as a resource. The trigger is reset through the view model before
        // the toast appears.
        viewModel.getScrollTrigger().observe(viewLifecycleOwner) { scrollTrigger ->
            if (scrollTrigger > 0) {
                viewModel.resetScrollTrigger()
                Toast.makeText(requireContext(), scrollTrigger, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Shows the sticky card once the first row has scrolled out of view and hides it when
     * scrolling settles with that row back at the top. Nothing changes during active scroll steps,
     * only on idle or on a zero-dy callback.
     */
    private inner class StickyScrollListener : RecyclerView.OnScrollListener() {
        private val isCardVisible: Boolean
            get() {
                // findFirstVisibleItemPosition returns NO_POSITION (-1) for an empty list. In that
                // case this is false and the == 0 check in onScrollStateChanged is false too, so
                // the card keeps its current state.
                return getFirstVisiblePosition() > 0
            }

        private fun getFirstVisiblePosition(): Int {
            // The cast requires the recycler to use a LinearLayoutManager; any other layout
            // manager throws ClassCastException here.
            val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
            return layoutManager.findFirstVisibleItemPosition()
        }

        private fun showStickyCard() {
            binding.agentStickyCard.show()
        }

        private fun hideStickyCard() {
            binding.agentStickyCard.hide()
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // RecyclerView reports onScrolled with dy 0 after a layout pass, for example when new
            // rows arrive while the list is already scrolled down. Real scroll steps, where dy is
            // not 0, are ignored. This path can only show the card, never hide it.
            if (dy == 0) {
                if (isCardVisible) {
                    showStickyCard()
                }
            }
        }

        /**
         * When scrolling goes idle: position 3 shows the card, position 0 hides it, and -1 (empty
         * list) does neither.
         */
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                if (isCardVisible) {
                    showStickyCard()
                }
            }
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                if (getFirstVisiblePosition() == 0) {
                    hideStickyCard()
                }
            }
        }
    }

    /**
     * The bio item is visible only when the loaded details have a bioUrl. Passing null details, as
     * the loading and error states do, hides it.
     */
    private fun updateBioMenu(details: AgentDetails?) {
        binding.toolbar.menu.findItem(R.id.view_bio).isVisible =
            details?.bioUrl != null
    }

    private fun onMenuItemClick(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.view_bio -> {
                // The URL is not opened here; the view model is asked for it.
                viewModel.requestBioUrl()
                true
            }

            else -> false
        }
    }

    /**
     * Called by the pull-to-refresh gesture. It uses loadAgentDetailsWithoutReset, while the
     * invite-result path in onCreate uses refresh.
     */
    override fun onRefresh() {
        viewModel.loadAgentDetailsWithoutReset()
    }

    private fun onActionEvent(action: AgentAction) {
        // Back does nothing and returns before clearAction. OpenShareAgent and Close are handled
        // first and then cleared.
        when (action) {
            AgentAction.Back -> return
            is AgentAction.OpenShareAgent -> {
                val subject = getString(R.string.agent_share_subject)
                // A plain-text send intent with the agent URL as its text. The same subject string
                // is used both as the subject extra and as the chooser title.
                val sharingIntent = Intent(Intent.ACTION_SEND)
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
                sharingIntent.putExtra(Intent.EXTRA_TEXT, action.urlString)
                sharingIntent.type = "text/plain"
                sharingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(Intent.createChooser(sharingIntent, subject))
            }

            AgentAction.Close -> {
                Toast.makeText(requireContext(), R.string.agent_action_failed, Toast.LENGTH_LONG).show()
            }
        }
        viewModel.clearAction()
    }

    private fun onNavigationClick(view: View) {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    /**
     * The top system-bar inset becomes the toolbar's top margin. The content, loading and refresh
     * layouts then take a top margin equal to toolbar.bottom. For example, a 24px inset above a
     * 56px toolbar gives a bottom of 80, so those layouts start 80px down. The insets are returned
     * unchanged, so they still reach other views.
     */
    private fun onApplyWindowInsets(view: View, windowInsets: WindowInsets): WindowInsets {
        val windowInsetsCompat = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, view)
        val insets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars())
        // Push the toolbar below the top system bar inset.
        binding.toolbar.layoutParams = (binding.toolbar.layoutParams
            .apply {
                (this as AppBarLayout.LayoutParams)
                    .setMargins(leftMargin, insets.top, rightMargin, bottomMargin)
            })
        // toolbar.bottom can be trusted only after the toolbar has been laid out with no layout
        // pending. Setting the margin above requests a layout, so this check often falls through
        // to the listener below.
        if (ViewCompat.isLaidOut(binding.toolbar) && !binding.toolbar.isLayoutRequested) {
            binding.contentLayout.layoutParams = (binding.contentLayout.layoutParams
                .apply {
                    (this as FrameLayout.LayoutParams).setMargins(
                        leftMargin, binding.toolbar.bottom,
                        rightMargin, bottomMargin
                    )
                })
            binding.loadingLayout.layoutParams = (binding.loadingLayout.layoutParams
                .apply {
                    (this as FrameLayout.LayoutParams).setMargins(
                        leftMargin, binding.toolbar.bottom,
                        rightMargin, bottomMargin
                    )
                })
            binding.swipeRefreshLayout.layoutParams = (binding.swipeRefreshLayout.layoutParams
                .apply {
                    (this as FrameLayout.LayoutParams).setMargins(
                        leftMargin, binding.toolbar.bottom,
                        rightMargin, bottomMargin
                    )
                })
        } else {
            // A one-shot listener: it removes itself on the toolbar's next layout and then copies
            // the new toolbar.bottom into all three layouts. Each inset pass that reaches this
            // branch adds a listener of its own.
            binding.toolbar.addOnLayoutChangeListener(object :
                View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    v.removeOnLayoutChangeListener(this)
                    binding.contentLayout.layoutParams = (binding.contentLayout.layoutParams
                        .apply {
                            (this as FrameLayout.LayoutParams).setMargins(
                                leftMargin,
                                binding.toolbar.bottom, rightMargin, bottomMargin
                            )
                        })
                    binding.loadingLayout.layoutParams = (binding.loadingLayout.layoutParams
                        .apply {
                            (this as FrameLayout.LayoutParams).setMargins(
                                leftMargin,
                                binding.toolbar.bottom, rightMargin, bottomMargin
                            )
                        })
                    binding.swipeRefreshLayout.layoutParams = (binding.swipeRefreshLayout.layoutParams
                        .apply {
                            (this as FrameLayout.LayoutParams).setMargins(
                                leftMargin,
                                binding.toolbar.bottom, rightMargin, bottomMargin
                            )
                        })
                }
            })
        }
        // Keep the error view and the sticky card above the bottom system bar inset.
        binding.errorView.updatePadding(bottom = insets.bottom)
        // Padding the card changes its height, which is why the recycler padding is recomputed
        // right after.
        binding.agentStickyCard.updatePadding(bottom = insets.bottom)
        updateRecyclerPadding()
        return windowInsets
    }

    /**
     * Sets the recycler's bottom padding to the card height plus 8dp, so the last row can scroll
     * clear of the card. For example, a 180px card at density 2 gives 180 + 16 = 196px. The card's
     * height already includes its inset padding. If the card's size is not settled yet, the update
     * waits for its next layout, as with the toolbar.
     */
    private fun updateRecyclerPadding() {
        if (ViewCompat.isLaidOut(binding.agentStickyCard) && !binding.agentStickyCard.isLayoutRequested) {
            binding.recyclerView.updatePadding(
                bottom = binding.agentStickyCard.height
                        + AppHelpers.dpToPx(8)
            )
        } else {
            binding.agentStickyCard.addOnLayoutChangeListener(object :
                View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removed on the first layout so the padding is set once per call of
                    // updateRecyclerPadding.
                    view.removeOnLayoutChangeListener(this)
                    binding.recyclerView.updatePadding(bottom = view.height + AppHelpers.dpToPx(8))
                }
            })
        }
    }

    override fun onAbaIntroClick() {
        // Shown on the tab container's child manager, not on this fragment's own.
        showDialog(
            PremiumInfoBottomSheet.newInstance(),
            requireTabContainer().childFragmentManager,
            "ABA_INTRO_BOTTOM_SHEET_DIALOG_FRAGMENT",
        )
    }

    override fun onDesignationClick(designation: Designation) {
        // A tap on a designation with a blank description is ignored. Otherwise the description is
        // shown as HTML together with the designation's logo.
        if (designation.description.isNotBlank()) {
            requireTabContainer().navigateTo(
                DescriptionFragment.create(
                    title = designation.name,
                    logoUrl = designation.logo,
                    description = designation.description,
                    isHtml = true,
                ),
            )
        }
    }

    override fun onRecommendationClick(
        agentKey: String?,
        teamId: Int?,
        recommendation: AgentRecommendation
    ) {
        // The screen is built from the view model's loaded details rather than from the values
        // passed in. Nothing happens when no details are loaded.
        val details = viewModel.getAgentDetails() ?: return
        requireTabContainer().navigateTo(
            AgentRecommendationsFragment.newInstance(details),
        )
    }

    override fun onDirectionsClick() {
        requireTabContainer().navigateTo(AbaCustomerFragment.newInstance())
    }

    override fun onEmailAgentClick() {
        val details = viewModel.getAgentDetails() ?: return
        contactActions.emailAgent(details)
    }

    /**
     * Always false, so ActionModeListener callers see this screen's action mode as not
     * dismissible.
     */
    override fun isActionModeDismissible(): Boolean = false

    override fun onNotConnectedAgentClick(agentDetails: AgentDetails) {
        // Shows the same sheet with the same tag as onConnectAgentClick, on the manager where
        // onCreate listens for INVITE_REQUEST_KEY.
        showDialog(
            InviteRequestBottomSheetFragment.newInstance(
                agentDetails.memberNumber,
                agentDetails.agentKey,
            ),
            requireTabContainer().childFragmentManager,
            "INVITE_REQUEST_BOTTOM_SHEET_DIALOG_FRAGMENT",
        )
    }

    override fun onRatingStarsClick() {
        val details = viewModel.getAgentDetails() ?: return
        // Uses parentFragmentManager, unlike the bottom sheets above that go to the tab
        // container's manager.
        showDialog(
            AgentDetailsDialogFragment.newInstance(details),
            parentFragmentManager,
            "BOTTOM_SHEET_FRAGMENT",
        )
    }

    override fun onAgentRatingsClick(agentDetails: AgentDetails) {
        requireTabContainer().navigateTo(
            WebViewFragment.newInstanceWithUrl(
                title = getString(R.string.agent_ratings),
                url = agentDetails.ratingUrl.toString(),
            ),
        )
    }

    override fun onHomeValuationClick(agentDetails: AgentDetails) {
        requireTabContainer().navigateTo(
            WebViewFragment.newInstanceWithUrl(
                title = getString(R.string.home_valuation),
                url = agentDetails.homeValuationUrl.toString(),
            ),
        )
    }

    override fun onListingDescriptionClick(
        headerRes: Int,
        headerArg: String,
        content: String,
        showEditOption: Boolean,
        videoUrl: Uri?,
    ) {
        // headerArg is formatted into the header resource. The description screen gets no logo and
        // renders the content as HTML.
        val header = getString(headerRes, headerArg)
        requireTabContainer().navigateTo(
            DescriptionFragment.create(
                header,
                null,
                content,
                true,
                showEditOption,
                videoUrl,
            ),
        )
    }

    override fun onTeamClick(team: Team) {
        requireTabContainer().navigateTo(
            TeamDetailsFragment.newInstance(team.id)
        )
    }

    override fun onLoadMoreClick() {
        requireTabContainer().navigateTo(
            RecommendedListingsFragment.newInstance()
        )
    }

    override fun onSocialLinkClick(socialLink: AgentDetails.SocialLink) {
        // Hands the link's URI to whatever app handles ACTION_VIEW for it.
        startActivity(Intent(Intent.ACTION_VIEW, socialLink.url))
    }

    override fun onPreviousClick() {
        requireTabContainer().navigateTo(
            ClaimProfileFragment.create(),
        )
    }

    override fun onPlatinumFlagClick() {
        // Opens a fixed page that does not depend on the agent's details.
        requireTabContainer().navigateTo(
            WebViewFragment.newInstanceWithUrl(
                title = getString(R.string.platinum_agent),
                url = "https://www.realtyportal.example/content/platinum_agent?appview=1",
            ),
        )
    }

    override fun onChatWithAgentClick() {
        // Chat needs both the details and a chat status; if either is missing, nothing happens.
        val details = viewModel.getAgentDetails() ?: return
        val chatStatus = viewModel.getChatStatus() ?: return
        contactActions.chatWithAgent(details, chatStatus)
    }

    override fun onCommunityActivityClick(communityActivities: AgentDetails.CommunityActivities) {
        val title = getString(R.string.community_activities)
        val url = communityActivities.detailUrl.toString()
        requireTabContainer().navigateTo(
            WebViewFragment.newInstanceWithUrl(
                title = title,
                url = url,
            ),
        )
    }

    /**
     * Four button kinds are handled here; any other DetailsButton is ignored.
     */
    override fun onDetailsButtonClick(button: DetailsButton) {
        if (button is DetailsButton.AllAgentRecommendationsButton) {
            requireTabContainer().navigateTo(
                AgentRecommendationsFragment.newInstance(button.agentDetails)
            )
        } else if (button is DetailsButton.AgentBrokerMap) {
            val broker = button.broker
            val address = broker.address
            // Missing parts become empty strings. For example, city "Austin", state null and zip
            // "78701" give "Austin,  78701".
            val townStateZip = String.format(
                "%s, %s %s",
                broker.city ?: "", broker.state ?: "", broker.zipCode ?: ""
            )
            // The map opens only when the broker has coordinates; otherwise the tap does nothing.
            if (broker.latLng != null) {
                requireTabContainer().navigateTo(
                    LocationMapFragment.newInstance(
                        broker.latLng, broker.name,
                        address ?: "", townStateZip
                    )
                )
            }
        } else if (button is DetailsButton.ViewAgentBlogs) {
            val title = getString(R.string.agent_blogs)
            requireTabContainer().navigateTo(
                WebViewFragment.newInstanceWithUrl(
                    title = title,
                    url = button.agentDetails.blogPostsUrl.toString(),
                ),
            )
        } else if (button is DetailsButton.ViewAgentReviews) {
            val title = getString(R.string.agent_reviews)
            requireTabContainer().navigateTo(
                WebViewFragment.newInstanceWithUrl(
                    title = title,
                    url = button.agentDetails.reviewsUrl.toString(),
                ),
            )
        }
    }

    override fun onAgentWebsiteClick() {
        val details = viewModel.getAgentDetails() ?: return
        contactActions.openAgentWebsite(details)
    }

    override fun onSimilarListingClick(listing: Listing, cid: String?) {
        requireTabContainer().navigateTo(
            if (listing.status == ListingStatus.HOME_VALUE) {
                ListingDetailsFragment.create(
                    harId = listing.harId,
                    cid = cid,
                )
            } else {
                ListingDetailsFragment.create(
                    mlsNumber = listing.mlsNumber,
                    isLikeSold = listing.status.isLikeSold(),
                    cid = cid,
                )
            }
        )
    }

    override fun onSellYourHomeClick(agentDetails: AgentDetails) {
        requireTabContainer().navigateTo(
            SellYourHomeFragment.newInstance(agentDetails.agentKey)
        )
    }

    override fun onContactFormClick() {
        val details = viewModel.getAgentDetails() ?: return
        // Opens the same ratingUrl page as onAgentRatingsClick, but only when the loaded details
        // have one.
        val ratingUrl = details.ratingUrl ?: return
        val title = getString(R.string.agent_ratings)
        val url = ratingUrl.toString()
        requireTabContainer().navigateTo(
            WebViewFragment.newInstanceWithUrl(
                title = title,
                url = url,
            ),
        )
    }

    override fun onImageClick(videoUrl: Uri) {
        startActivity(Intent(Intent.ACTION_VIEW, videoUrl))
    }

    override fun onAgentBrokerClick(broker: AgentDetails.Broker) {
        requireTabContainer().navigateTo(
            BrokerDetailsFragment.create(broker.brokerKey)
        )
    }

    override fun onAgentPhotoClick() {
        // Needs both loaded details and a best photo; if either is missing, the tap does nothing.
        val details = viewModel.getAgentDetails() ?: return
        val bestPhoto = details.getBestPhoto() ?: return
        requireTabContainer().navigateTo(
            AgentPhotoFragment.newInstance(details.memberNumber, details.fullName, bestPhoto)
        )
    }

    override fun onAgentProfileClick(agentDetails: AgentDetails) {
        // requestContact runs only on confirm. Cancel has no listener and just closes the dialog.
        MaterialAlertDialogBuilder(requireActivity())
            .setMessage(R.string.request_contact_message)
            .setPositiveButton(R.string.request_contact_confirm) { _, _ ->
                viewModel.requestContact(agentDetails)
            }
            .setNegativeButton(R.string.request_contact_cancel, null)
            .show()
    }

    override fun onDetailsLinkClick(link: DetailsLink, url: Uri) {
        val title = getString(link.label)
        requireTabContainer().navigateTo(
            WebViewFragment.newInstanceWithUrl(
                title = title,
                url = url.toString(),
            ),
        )
    }

    override fun onOwnerClick(
        owner: DetailsListingsOwner,
        type: ListingType2,
        cid: String?,
        shareUrl: Uri?,
    ) {
        // Only Agent owners are handled; any other owner returns without navigating.
        val details = if (owner is DetailsListingsOwner.Agent) {
            owner.agentDetails
        } else {
            return
        }
        // Showings are listed by member number with no neighborhood filter. memberNumber!! throws
        // when the agent has no member number.
        if (type == ListingType2.Showings) {
            val title = type.title?.let { getString(it) }
            val subtitle = type.subtitle?.let { getString(it) }
            openListings(
                title,
                subtitle,
                null,
                details.fullName,
                DetailsListingsType.AgentShowings(details.memberNumber!!, null),
                cid,
                shareUrl,
            )
        } else {
            // Sold and Leased both map to the Sold listing type, and every other type maps to
            // Active. for_sale follows type.forSale: a type with forSale true sends "1", otherwise
            // "0".
            val isSold = listOf(ListingType2.Sold, ListingType2.Leased).contains(type)
            val params = hashMapOf(
                "AGENTLISTID" to details.agentKey,
                "for_sale" to if (type.forSale) "1" else "0"
            )
            val listingsType = if (isSold) {
                DetailsListingsType.Sold(params)
            } else {
                DetailsListingsType.Active(params)
            }
            val title = type.title?.let { getString(it) }
            val subtitle = type.subtitle?.let { getString(it) }
            openListings(
                title,
                subtitle,
                null,
                details.fullName,
                listingsType,
                cid,
                shareUrl,
            )
        }
    }

    override fun onBlogPostClick(blogPost: BlogPost) {
        val title = getString(R.string.blog_post)
        requireTabContainer().navigateTo(
            WebViewFragment.newInstanceWithUrl(
                title = title,
                url = blogPost.url.toString(),
            ),
        )
    }

    override fun onClaimProfileClick() {
        val details = viewModel.getAgentDetails() ?: return
        requireTabContainer().navigateTo(
            ClaimProfileFragment.create(
                details.fullName,
                details.photo
            )
        )
    }

    override fun onEditPhotoClick() {
        showDialog(UploadPhotoDialog(), childFragmentManager, "UPLOAD_PHOTO")
    }

    override fun onContactAgentClick() {
        val details = viewModel.getAgentDetails() ?: return
        // The chat status may be null here, unlike in onChatWithAgentClick.
        val chatStatus = viewModel.getChatStatus()
        contactActions.contactAgent(details, chatStatus)
    }

    override fun onNeighborhoodServedClick(
        agentDetails: AgentDetails?,
        teamDetails: TeamDetails?,
        neighborhoodServed: NeighborhoodServed,
    ) {
        // Precondition: agentDetails must be non-null, or this throws NullPointerException despite
        // the nullable parameter.
        agentDetails!!
        val activity = requireActivity()
        // A connected user gets null; otherwise the agent's key is used. The value is passed into
        // openListings in the cid position by every path below.
        val agentKey = if (UserSession.isUserConnected()) {
            null
        } else {
            agentDetails.agentKey
        }
        // When hasAny is false the sheet is skipped and all active listings for the neighborhood
        // id open directly.
        if (!neighborhoodServed.hasAny()) {
            val params = hashMapOf("nid" to neighborhoodServed.neighborhoodId.toString())
            val category = requireContext().getString(R.string.neighborhood_all_listings)
            openListings(
                category,
                null,
                neighborhoodServed.name,
                null,
                DetailsListingsType.Active(params),
                agentKey,
            )
        } else {
            val dialog = BottomSheetDialog(activity)
            val sheetBinding = BottomsheetNeighborhoodServedBinding.inflate(dialog.layoutInflater, null, false)
            sheetBinding.bottomsheetTitle.text = neighborhoodServed.name
            // Each category button is visible only when its count is above 0, for example forSale
            // 0 hides the sale button. The all-listings button is not toggled here.
            setVisible(sheetBinding.bottomsheetSaleListingsButton, neighborhoodServed.forSale > 0)
            sheetBinding.bottomsheetSaleListingsButton.setOnClickListener { view ->
                onSaleListingsClick(
                    neighborhoodServed, agentDetails, agentKey, dialog, view
                )
            }
            setVisible(sheetBinding.bottomsheetRentListingsButton, neighborhoodServed.forRent > 0)
            sheetBinding.bottomsheetRentListingsButton.setOnClickListener { view ->
                onRentListingsClick(
                    neighborhoodServed, agentDetails, agentKey, dialog, view
                )
            }
            setVisible(sheetBinding.bottomsheetSoldListingsButton, neighborhoodServed.sold > 0)
            sheetBinding.bottomsheetSoldListingsButton.setOnClickListener { view ->
                onSoldListingsClick(
                    neighborhoodServed, agentDetails, agentKey, dialog, view
                )
            }
            setVisible(sheetBinding.bottomsheetLeasedListingsButton, neighborhoodServed.leased > 0)
            sheetBinding.bottomsheetLeasedListingsButton.setOnClickListener { view ->
                onLeasedListingsClick(
                    neighborhoodServed, agentDetails, agentKey, dialog, view
                )
            }
            setVisible(sheetBinding.bottomsheetShowingsListingsButton, neighborhoodServed.showings > 0)
            sheetBinding.bottomsheetShowingsListingsButton.setOnClickListener { view ->
                onShowingsClick(
                    neighborhoodServed, agentDetails, agentKey, dialog, view
                )
            }
            sheetBinding.bottomsheetAllListingsButton.setOnClickListener { view ->
                onAllListingsClick(neighborhoodServed, agentKey, dialog, view)
            }
            // Each button handler below dismisses this dialog after it navigates.
            dialog.setContentView(sheetBinding.root)
            dialog.show()
        }
    }

    /**
     * Filters by neighborhood id only, with no agent filter and no nameBy, the same as the direct
     * path in onNeighborhoodServedClick.
     */
    private fun onAllListingsClick(
        neighborhoodServed: NeighborhoodServed,
        agentKey: String?,
        dialog: BottomSheetDialog,
        view: View,
    ) {
        val params = hashMapOf(
            "nid" to neighborhoodServed.neighborhoodId.toString(),
        )
        val category = requireContext().getString(R.string.neighborhood_all_listings)
        openListings(
            category,
            null,
            neighborhoodServed.name,
            null,
            DetailsListingsType.Active(params),
            agentKey,
        )
        dialog.dismiss()
    }

    /**
     * Showings are limited to this neighborhood's id. memberNumber!! throws when it is null.
     */
    private fun onShowingsClick(
        neighborhoodServed: NeighborhoodServed,
        agentDetails: AgentDetails,
        agentKey: String?,
        dialog: BottomSheetDialog,
        view: View,
    ) {
        val title = requireContext().getString(R.string.neighborhood_showings_title)
        val subtitle = requireContext().getString(R.string.neighborhood_showings_subtitle)
        openListings(
            title,
            subtitle,
            neighborhoodServed.name,
            agentDetails.fullName,
            DetailsListingsType.AgentShowings(agentDetails.memberNumber!!, neighborhoodServed.neighborhoodId),
            agentKey,
        )
        dialog.dismiss()
    }

    /**
     * Leased listings use the Sold type with for_sale "0". They are filtered by marketarea, which
     * is the neighborhood name lowercased with Locale.US so the result does not depend on the
     * device language; for example "North Park" becomes "north park".
     */
    private fun onLeasedListingsClick(
        neighborhoodServed: NeighborhoodServed,
        agentDetails: AgentDetails,
        agentKey: String?,
        dialog: BottomSheetDialog,
        view: View,
    ) {
        val params = hashMapOf(
            "marketarea" to neighborhoodServed.name.lowercase(Locale.US),
            "AGENTLISTID" to agentDetails.agentKey,
            "for_sale" to "0",
        )
        val title = requireContext().getString(R.string.neighborhood_leased_listings)
        openListings(
            title,
            null,
            neighborhoodServed.name,
            agentDetails.fullName,
            DetailsListingsType.Sold(params),
            agentKey,
        )
        dialog.dismiss()
    }

    /**
     * Same query as onLeasedListingsClick except that for_sale is "1".
     */
    private fun onSoldListingsClick(
        neighborhoodServed: NeighborhoodServed,
        agentDetails: AgentDetails,
        agentKey: String?,
        dialog: BottomSheetDialog,
        view: View,
    ) {
        val params = hashMapOf(
            "marketarea" to neighborhoodServed.name.lowercase(Locale.US),
            "AGENTLISTID" to agentDetails.agentKey,
            "for_sale" to "1",
        )
        val title = requireContext().getString(R.string.neighborhood_sold_listings)
        openListings(
            title,
            null,
            neighborhoodServed.name,
            agentDetails.fullName,
            DetailsListingsType.Sold(params),
            agentKey,
        )
        dialog.dismiss()
    }

    /**
     * Rentals are filtered by neighborhood id, not marketarea, and use the Active type with
     * for_sale "0".
     */
    private fun onRentListingsClick(
        neighborhoodServed: NeighborhoodServed,
        agentDetails: AgentDetails,
        agentKey: String?,
        dialog: BottomSheetDialog,
        view: View,
    ) {
        val params = hashMapOf(
            "nid" to neighborhoodServed.neighborhoodId.toString(),
            "AGENTLISTID" to agentDetails.agentKey,
            "for_sale" to "0",
        )
        val title = requireContext().getString(R.string.neighborhood_for_rent_listings)
        openListings(
            title,
            null,
            neighborhoodServed.name,
            agentDetails.fullName,
            DetailsListingsType.Active(params),
            agentKey,
        )
        dialog.dismiss()
    }

    /**
     * Same query as onRentListingsClick except that for_sale is "1".
     */
    private fun onSaleListingsClick(
        neighborhoodServed: NeighborhoodServed,
        agentDetails: AgentDetails,
        agentKey: String?,
        dialog: BottomSheetDialog,
        view: View,
    ) {
        val params = hashMapOf(
            "nid" to neighborhoodServed.neighborhoodId.toString(),
            "AGENTLISTID" to agentDetails.agentKey,
            "for_sale" to "1",
        )
        val title = requireContext().getString(R.string.neighborhood_for_sale_listings)
        openListings(
            title,
            null,
            neighborhoodServed.name,
            agentDetails.fullName,
            DetailsListingsType.Active(params),
            agentKey,
        )
        dialog.dismiss()
    }

    /**
     * Shows the same invite sheet, with the same tag and manager, as onNotConnectedAgentClick.
     */
    override fun onConnectAgentClick(agentDetails: AgentDetails) {
        showDialog(
            InviteRequestBottomSheetFragment.newInstance(
                agentDetails.memberNumber,
                agentDetails.agentKey
            ),
            requireTabContainer().childFragmentManager,
            "INVITE_REQUEST_BOTTOM_SHEET_DIALOG_FRAGMENT",
        )
    }

    /**
     * shareUrl defaults to null, which the neighborhood paths rely on by leaving it out.
     */
    private fun openListings(
        title: String?,
        subtitle: String?,
        nameIn: String?,
        nameBy: String?,
        type: DetailsListingsType,
        cid: String?,
        shareUrl: Uri? = null,
    ) {
        requireTabContainer().navigateTo(
            DetailsListingsFragment.create(
                title,
                subtitle,
                nameIn,
                nameBy,
                type,
                cid,
                shareUrl
            ),
        )
    }

}
