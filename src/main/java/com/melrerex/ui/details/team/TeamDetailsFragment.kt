/*
 * Shows a team's detail screen and sends each tap on it to another screen in the current tab
 * container. The view model supplies a state stream (loading, content, error), one-shot share
 * events, loader message ids and a refresh count, all observed in onViewCreated and drawn into the
 * toolbar, the layouts and a DetailsAdapter. Adapter callbacks come back through
 * DetailsAdapter.DetailsListener, and most of them end in requireTabContainer().showScreen.
 * Listing searches for a team, a neighborhood or both are built as string query maps and passed
 * through openListings. Window insets move the toolbar below the status bar and move the content
 * below the toolbar.
 */
package com.melrerex.ui.details.team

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
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melrerex.API.models.Agent
import com.melrerex.API.models.AgentDetails
import com.melrerex.API.models.AgentRecommendation
import com.melrerex.API.models.Designation
import com.melrerex.API.models.Listing
import com.melrerex.API.models.ListingStatus
import com.melrerex.API.models.NeighborhoodServed
import com.melrerex.API.models.TeamDetails
import com.melrerex.Utils.UserSession
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.DetailsFragmentTeamBinding
import com.melrerex.androidapp.databinding.BottomsheetNeighborhoodServedBinding
import com.melrerex.data.TrackingRepository
import com.melrerex.setVisible
import com.melrerex.ui.LocationMapFragment
import com.melrerex.ui.base.viewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.ui.dashboard.requireTabContainer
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
import com.melrerex.ui.details.adapter.TeamDetailsViewHolder
import com.melrerex.ui.details.agent.AgentDetailsFragment
import com.melrerex.ui.details.broker.BrokerDetailsFragment
import com.melrerex.ui.details.listing.ListingDetailsFragment
import com.melrerex.ui.web_view.WebViewFragment
import java.util.Locale
import javax.inject.Inject

/**
 * The fragment is its own ActionModeListener and adapter listener, so the adapter created in
 * onViewCreated calls back into the override methods below.
 */
class TeamDetailsFragment : TeamDetailsFragmentBase(R.layout.details_fragment_team),
    ActionModeListener, DetailsAdapter.DetailsListener {

    /**
     * Injected before use; it is read only when presenterDelegate is first built.
     */
    @Inject
    lateinit var analyticsRepository: TrackingRepository

    /**
     * Scoped to this fragment, so the view model and its teamDetails outlive view re-creation.
     */
    private val viewModelDelegate by viewModels<TeamDetailsViewModel>()

    /**
     * Lazy because requireActivity() throws until the fragment is attached; it is first used from
     * a click after the view exists.
     */
    private val presenterDelegate by lazy { ContactActions(requireActivity(), this, analyticsRepository) }

    private val binding by viewBinding(DetailsFragmentTeamBinding::bind)

    /**
     * Nullable so the adapter can be dropped with the view; the observers use adapter?. and skip
     * submitting once it is null.
     */
    private var adapter: DetailsAdapter? = null

    /**
     * Releases the adapter before the view goes away, because the fragment itself outlives its
     * view.
     */
    override fun onDestroyView() {
        adapter = null
        super.onDestroyView()
    }

    /**
     * Shows the bio menu item only when a bioUrl is present; a null details, as passed in the
     * loading and error states, always hides it.
     */
    private fun setDetails(details: TeamDetails?) {
        binding.toolbar.menu.findItem(R.id.menu_bio).isVisible = details?.bioUrl != null
    }

    /**
     * Does nothing until the view model has loaded team details.
     */
    override fun onEmailTeamClick() {
        val teamDetails = viewModelDelegate.teamDetails ?: return
        presenterDelegate.emailTeam(teamDetails)
    }

    /**
     * Opens a bottom sheet with one button per listing category for a neighborhood the team
     * serves, or jumps straight to all listings if there is nothing to choose from.
     */
    override fun onNeighborhoodServedClick(
        agentDetails: AgentDetails?,
        teamDetails: TeamDetails?,
        neighborhoodServed: NeighborhoodServed
    ) {
        // Team details must be non-null on this path, since every button below needs the team id
        // and name; agentDetails is not read here.
        val teamDetails = teamDetails!!
        val activity = requireActivity()

        // The team leader's key is passed on as the referrer only for signed-out users; for
        // example, with no session and a leader whose agentKey is "A1" the referrer is "A1", and
        // it is null when signed in or when there is no leader.
        val referrerKey = when {
            UserSession.isLoggedIn() || teamDetails.teamLeader == null -> null
            else -> teamDetails.teamLeader?.agentKey
        }

        // When hasAny() is false no sheet is built, so onAllListingsClicked gets null for both the
        // dialog and the view.
        if (!neighborhoodServed.hasAny()) {
            onAllListingsClicked(neighborhoodServed, referrerKey, null, null)
            return
        }

        // The dialog is created first so its inflater can inflate the sheet layout, and each click
        // handler gets it back to dismiss it.
        val bottomSheetDialog = BottomSheetDialog(activity)
        val binding = BottomsheetNeighborhoodServedBinding.inflate(bottomSheetDialog.layoutInflater, null, false)

        binding.bottomsheetTitle.text = neighborhoodServed.name

        // Each category button shows only when its count is above zero; for example forRent = 0
        // hides the rent button. The all-listings button further down is always shown.
        binding.bottomsheetSaleListingsButton.setVisible(neighborhoodServed.forSale > 0)
        binding.bottomsheetSaleListingsButton.setOnClickListener { view ->
            onSaleListingsClicked(neighborhoodServed, teamDetails, referrerKey, bottomSheetDialog, view)
        }

        binding.bottomsheetRentListingsButton.setVisible(neighborhoodServed.forRent > 0)
        binding.bottomsheetRentListingsButton.setOnClickListener { view ->
            onRentListingsClicked(neighborhoodServed, teamDetails, referrerKey, bottomSheetDialog, view)
        }

        binding.bottomsheetSoldListingsButton.setVisible(neighborhoodServed.sold > 0)
        binding.bottomsheetSoldListingsButton.setOnClickListener { view ->
            onSoldListingsClicked(neighborhoodServed, teamDetails, referrerKey, bottomSheetDialog, view)
        }

        binding.bottomsheetLeasedListingsButton.setVisible(neighborhoodServed.leased > 0)
        binding.bottomsheetLeasedListingsButton.setOnClickListener { view ->
            onLeasedListingsClicked(neighborhoodServed, teamDetails, referrerKey, bottomSheetDialog, view)
        }

        binding.bottomsheetShowingsListingsButton.setVisible(neighborhoodServed.showings > 0)
        binding.bottomsheetShowingsListingsButton.setOnClickListener { view ->
            onShowingsClicked(neighborhoodServed, teamDetails, referrerKey, bottomSheetDialog, view)
        }

        binding.bottomsheetAllListingsButton.setOnClickListener { view ->
            onAllListingsClicked(neighborhoodServed, referrerKey, bottomSheetDialog, view)
        }

        bottomSheetDialog.setContentView(binding.root)
        bottomSheetDialog.show()
    }

    /**
     * Returns false for any item other than the bio entry so the toolbar treats it as unhandled.
     */
    private fun onMenuItemSelected(item: MenuItem): Boolean {
        var handled = true
        when (item.itemId) {
            R.id.menu_bio -> viewModelDelegate.openBioUrl()
            else -> handled = false
        }
        return handled
    }

    /**
     * Searches the team's active listings in one neighborhood, for example nid "12", teamid "42",
     * for_sale "1", then closes the sheet.
     */
    private fun onSaleListingsClicked(
        neighborhoodServed: NeighborhoodServed,
        teamDetails: TeamDetails,
        referrerKey: String?,
        bottomSheetDialog: BottomSheetDialog,
        view: View
    ) {
        val fragmentView = neighborhoodServed
        val neighborhoodId = fragmentView.neighborhoodId
        val teamId = teamDetails.teamId
        val searchQuery = hashMapOf(
            "nid" to "$neighborhoodId",
            "teamid" to "$teamId",
            "for_sale" to "1",
        )
        openListings(
            getString(R.string.saleListingsTitle),
            null,
            neighborhoodServed.name,
            teamDetails.name,
            DetailsListingsType.Active(searchQuery),
            referrerKey,
        )
        bottomSheetDialog.dismiss()
    }

    /**
     * Same search as sale listings but with for_sale "0" and the rent title.
     */
    private fun onRentListingsClicked(
        neighborhoodServed: NeighborhoodServed,
        teamDetails: TeamDetails,
        referrerKey: String?,
        bottomSheetDialog: BottomSheetDialog,
        view: View
    ) {
        val fragmentView = neighborhoodServed
        val neighborhoodId = fragmentView.neighborhoodId
        val teamId = teamDetails.teamId
        val searchQuery = hashMapOf(
            "nid" to "$neighborhoodId",
            "teamid" to "$teamId",
            "for_sale" to "0",
        )
        openListings(
            getString(R.string.rentListingsTitle),
            null,
            neighborhoodServed.name,
            teamDetails.name,
            DetailsListingsType.Active(searchQuery),
            referrerKey,
        )
        bottomSheetDialog.dismiss()
    }

    /**
     * Sold searches match the area by its lowercased name instead of by neighborhood id; for
     * example the name "Midtown" becomes marketarea "midtown". Locale.US keeps the lowercasing the
     * same whatever the device locale.
     */
    private fun onSoldListingsClicked(
        neighborhoodServed: NeighborhoodServed,
        teamDetails: TeamDetails,
        referrerKey: String?,
        bottomSheetDialog: BottomSheetDialog,
        view: View
    ) {
        val fragmentView = neighborhoodServed
        val marketArea = fragmentView.name.lowercase(Locale.US)
        val teamId = teamDetails.teamId
        val searchQuery = hashMapOf(
            "marketarea" to marketArea,
            "teamid" to "$teamId",
            "for_sale" to "1",
        )
        openListings(
            getString(R.string.soldListingsTitle),
            null,
            neighborhoodServed.name,
            teamDetails.name,
            DetailsListingsType.Sold(searchQuery),
            referrerKey,
        )
        bottomSheetDialog.dismiss()
    }

    /**
     * Shares the sold query and DetailsListingsType.Sold, and differs from it only in for_sale "0"
     * and the leased title.
     */
    private fun onLeasedListingsClicked(
        neighborhoodServed: NeighborhoodServed,
        teamDetails: TeamDetails,
        referrerKey: String?,
        bottomSheetDialog: BottomSheetDialog,
        view: View
    ) {
        val fragmentView = neighborhoodServed
        val marketArea = fragmentView.name.lowercase(Locale.US)
        val teamId = teamDetails.teamId
        val searchQuery = hashMapOf(
            "marketarea" to marketArea,
            "teamid" to "$teamId",
            "for_sale" to "0",
        )
        openListings(
            getString(R.string.leasedListingsTitle),
            null,
            neighborhoodServed.name,
            teamDetails.name,
            DetailsListingsType.Sold(searchQuery),
            referrerKey,
        )
        bottomSheetDialog.dismiss()
    }

    /**
     * Showings are not a query-map search: the team id and neighborhood id go straight into
     * DetailsListingsType.TeamShowings, and the screen gets both a title and a subtitle.
     */
    private fun onShowingsClicked(
        neighborhoodServed: NeighborhoodServed,
        teamDetails: TeamDetails,
        referrerKey: String?,
        bottomSheetDialog: BottomSheetDialog,
        view: View
    ) {
        openListings(
            getString(R.string.showingsTitle),
            getString(R.string.showingsSubtitle),
            neighborhoodServed.name,
            teamDetails.name,
            DetailsListingsType.TeamShowings(teamDetails.teamId, neighborhoodServed.neighborhoodId),
            referrerKey,
        )
        bottomSheetDialog.dismiss()
    }

    /**
     * Searches active listings by neighborhood id alone with no team filter, so the team name
     * subtitle is null as well. The dialog is nullable because onNeighborhoodServedClick calls
     * this without a sheet.
     */
    private fun onAllListingsClicked(
        neighborhoodServed: NeighborhoodServed,
        referrerKey: String?,
        bottomSheetDialog: BottomSheetDialog?,
        view: View?
    ) {
        val fragmentView = neighborhoodServed
        val neighborhoodId = fragmentView.neighborhoodId
        val searchQuery = hashMapOf(
            "nid" to "$neighborhoodId",
        )
        openListings(
            getString(R.string.allListingsTitle),
            null,
            neighborhoodServed.name,
            null,
            DetailsListingsType.Active(searchQuery),
            referrerKey,
        )
        bottomSheetDialog?.dismiss()
    }

    /**
     * Opens the selected agent's detail screen in the same tab container.
     */
    override fun onAgentSelected(agent: Agent) {
        requireTabContainer().showScreen(
            AgentDetailsFragment.newInstance(agent.agentKey),
        )
    }

    override fun onTeamBrokerClick(broker: TeamDetails.Broker) {
        requireTabContainer().showScreen(
            BrokerDetailsFragment.create(broker.brokerKey),
        )
    }

    /**
     * Home-value entries are opened by harId, while all other listings are opened by MLS number
     * together with whether their status counts as sold; both pass the referrer as cid.
     */
    override fun onSimilarListingClick(listing: Listing, referrerKey: String?) {
        requireTabContainer().showScreen(
            if (listing.status == ListingStatus.HOME_VALUE) {
                ListingDetailsFragment.create(harId = listing.harId, cid = referrerKey)
            } else {
                ListingDetailsFragment.create(
                    mlsNumber = listing.mlsNumber,
                    isLikeSold = listing.status.isLikeSold(),
                    cid = referrerKey
                )
            }
        )
    }

    /**
     * Shows the team's ratings page in a web view titled with the ratings string.
     */
    override fun onTeamRatingsClick(teamDetails: TeamDetails) {
        val string = getString(R.string.ratingsTitle)
        requireTabContainer().showScreen(
            WebViewFragment.newInstanceWithUrl(
                string,
                "${teamDetails.ratingsUrl}"
            )
        )
    }

    /**
     * Opens a team's full listings for a given category; any owner that is not a team is ignored.
     */
    override fun onOwnerClick(
        owner: DetailsListingsOwner,
        listingType: ListingType2,
        referredBy: String?,
        listingUrl: Uri?
    ) {
        if (owner !is DetailsListingsOwner.Team) {
            return
        }
        val teamId: Int = owner.teamDetails.teamId
        // Showings go to TeamShowings with a null neighborhood, meaning team-wide; title and
        // subtitle are resolved only when the type has resource ids.
        if (listingType === ListingType2.Showings) {
            val combinedTitle: String? = listingType.title?.let { getString(it) }
            val combinedSubtitle: String? = listingType.subtitle?.let { getString(it) }
            openListings(
                combinedTitle,
                combinedSubtitle,
                null,
                owner.teamDetails.name,
                DetailsListingsType.TeamShowings(teamId, null),
                referredBy,
                listingUrl
            )
            return
        }
        // Sold and Leased use the Sold search type and every other type uses Active, while
        // for_sale follows listingType.forSale; for example teamId 42 with a type whose forSale is
        // false yields teamid "42", for_sale "0".
        val isSoldSearch = listOf(ListingType2.Sold, ListingType2.Leased).contains(listingType)
        val query = hashMapOf("teamid" to "$teamId", "for_sale" to if (listingType.forSale) "1" else "0")
        val combinedTitle: String? = listingType.title?.let { getString(it) }
        val combinedSubtitle: String? = listingType.subtitle?.let { getString(it) }
        val searchType = if (isSoldSearch) DetailsListingsType.Sold(query) else DetailsListingsType.Active(query)
        openListings(
            combinedTitle,
            combinedSubtitle,
            null,
            owner.teamDetails.name,
            searchType,
            referredBy,
            listingUrl
        )
    }

    /**
     * Opens the link in a web view titled with the link's label resource.
     */
    override fun onDetailsLinkClick(detailsLink: DetailsLink, url: Uri) {
        val string = getString(detailsLink.label)
        requireTabContainer().showScreen(
            WebViewFragment.newInstanceWithUrl(string, url.toString())
        )
    }

    /**
     * Does nothing until the view model has loaded team details.
     */
    override fun onCallTeamClick() {
        val teamDetails = viewModelDelegate.teamDetails ?: return
        presenterDelegate.callTeam(teamDetails)
    }

    /**
     * Always false, so this screen never lets its action mode be dismissed.
     */
    override fun isActionModeDismissible(): Boolean {
        return false
    }

    /**
     * Single exit to the listings screen for every listing path here; listingUrl defaults to null
     * because only onOwnerClick has one to pass.
     */
    private fun openListings(
        combinedTitle: String?,
        combinedSubtitle: String?,
        neighborhoodName: String?,
        subTitle: String?,
        searchType: DetailsListingsType,
        referredBy: String?,
        listingUrl: Uri? = null,
    ) {
        requireTabContainer().showScreen(
            DetailsListingsFragment.create(
                combinedTitle,
                combinedSubtitle,
                neighborhoodName,
                subTitle,
                searchType,
                referredBy,
                listingUrl,
            )
        )
    }

    /**
     * Pushes the toolbar down by the top system-bar inset, then places the content, loading and
     * refresh layouts right below it and pads the error and list views by the bottom inset.
     */
    private fun onApplyInsets(view: View, insets: WindowInsets): WindowInsets {
        val statusBarInsets = WindowInsetsCompat.toWindowInsetsCompat(insets, view)
            .getInsets(WindowInsetsCompat.Type.systemBars())

        // The cast assumes the toolbar sits in an AppBarLayout; setting layoutParams back is what
        // requests the new layout.
        val toolbarLayoutParams = binding.toolbar.layoutParams as AppBarLayout.LayoutParams
        toolbarLayoutParams.setMargins(
            toolbarLayoutParams.leftMargin,
            statusBarInsets.top,
            toolbarLayoutParams.rightMargin,
            toolbarLayoutParams.bottomMargin,
        )
        binding.toolbar.layoutParams = toolbarLayoutParams

        // The content views start below the toolbar, so wait for its layout before reading its bottom.
        if (!ViewCompat.isLaidOut(binding.toolbar) || binding.toolbar.isLayoutRequested) {
            // The toolbar's bottom is only valid after a layout pass, so the margins are applied
            // from a one-time layout listener.
            binding.toolbar.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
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
                    // Removed at once so later toolbar layouts do not re-apply the margins.
                    v.removeOnLayoutChangeListener(this)
                    // All three layouts get the same top margin so whichever is visible starts
                    // right below the toolbar; for example a toolbar bottom of 200 px gives each a
                    // top margin of 200.
                    val contentLayoutParams = binding.contentLayout.layoutParams as FrameLayout.LayoutParams
                    contentLayoutParams.setMargins(
                        contentLayoutParams.leftMargin,
                        binding.toolbar.bottom,
                        contentLayoutParams.rightMargin,
                        contentLayoutParams.bottomMargin,
                    )
                    binding.contentLayout.layoutParams = contentLayoutParams

                    val loadingLayoutParams = binding.loadingLayout.layoutParams as FrameLayout.LayoutParams
                    loadingLayoutParams.setMargins(
                        loadingLayoutParams.leftMargin,
                        binding.toolbar.bottom,
                        loadingLayoutParams.rightMargin,
                        loadingLayoutParams.bottomMargin,
                    )
                    binding.loadingLayout.layoutParams = loadingLayoutParams

                    val refreshLayoutLayoutParams = binding.swipeRefreshLayout.layoutParams as FrameLayout.LayoutParams
                    refreshLayoutLayoutParams.setMargins(
                        refreshLayoutLayoutParams.leftMargin,
                        binding.toolbar.bottom,
                        refreshLayoutLayoutParams.rightMargin,
                        refreshLayoutLayoutParams.bottomMargin,
                    )
                    binding.swipeRefreshLayout.layoutParams = refreshLayoutLayoutParams
                }
            })
        } else {
            // The toolbar is already laid out, so its bottom can be read right away.
            val contentLayoutParams = binding.contentLayout.layoutParams as FrameLayout.LayoutParams
            contentLayoutParams.setMargins(
                contentLayoutParams.leftMargin,
                binding.toolbar.bottom,
                contentLayoutParams.rightMargin,
                contentLayoutParams.bottomMargin,
            )
            binding.contentLayout.layoutParams = contentLayoutParams

            val loadingLayoutParams = binding.loadingLayout.layoutParams as FrameLayout.LayoutParams
            loadingLayoutParams.setMargins(
                loadingLayoutParams.leftMargin,
                binding.toolbar.bottom,
                loadingLayoutParams.rightMargin,
                loadingLayoutParams.bottomMargin,
            )
            binding.loadingLayout.layoutParams = loadingLayoutParams

            val refreshLayoutLayoutParams = binding.swipeRefreshLayout.layoutParams as FrameLayout.LayoutParams
            refreshLayoutLayoutParams.setMargins(
                refreshLayoutLayoutParams.leftMargin,
                binding.toolbar.bottom,
                refreshLayoutLayoutParams.rightMargin,
                refreshLayoutLayoutParams.bottomMargin,
            )
            binding.swipeRefreshLayout.layoutParams = refreshLayoutLayoutParams
        }

        // Only the bottom padding changes, so the last list rows and the error content can scroll
        // clear of the navigation bar.
        binding.errorView.setPadding(
            binding.errorView.paddingLeft,
            binding.errorView.paddingTop,
            binding.errorView.paddingRight,
            statusBarInsets.bottom,
        )
        binding.recyclerView.setPadding(
            binding.recyclerView.paddingLeft,
            binding.recyclerView.paddingTop,
            binding.recyclerView.paddingRight,
            statusBarInsets.bottom,
        )

        // Returned unchanged, not consumed.
        return insets
    }

    /**
     * The toolbar's navigation icon behaves like the system back button.
     */
    private fun onNavigationClick(view: View?) {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Wired to the swipe-refresh layout, which is shown only in the error state.
     */
    private fun onRefreshRequested() {
        viewModelDelegate.reloadDetails()
    }

    /**
     * Called as list rows are recycled; only team rows have a logo to clear.
     */
    private fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is TeamDetailsViewHolder) {
            holder.clearLogo()
        }
    }

    /**
     * Designations with a blank description open nothing.
     */
    override fun onDesignationClick(designation: Designation) {
        if (!designation.description.isBlank()) {
            requireTabContainer().showScreen(
                DescriptionFragment.create(
                    title = designation.name,
                    logoUrl = designation.logo,
                    description = designation.description,
                    isHtml = true,
                )
            )
        }
    }

    /**
     * The title resource is formatted with the name, and the description is always treated as
     * HTML.
     */
    override fun onListingDescriptionClick(
        title: Int,
        name: String,
        descriptionHtml: String,
        showEditOption: Boolean,
        listingUrl: Uri?
    ) {
        val tabContainer = requireTabContainer()
        tabContainer.showScreen(
            DescriptionFragment.create(
                getString(title, name),
                null,
                descriptionHtml,
                true,
                showEditOption,
                listingUrl,
            )
        )
    }

    /**
     * Button types not listed here are ignored.
     */
    override fun onDetailsButtonClick(button: DetailsButton) {
        when (button) {
            is DetailsButton.AllTeamRecommendationsButton -> {
                requireTabContainer().showScreen(
                    AgentRecommendationsFragment.newInstance(button.teamDetails),
                )
            }
            is DetailsButton.TeamBrokerMap -> {
                val brokerDetails = button.broker
                val brokerLocation = brokerDetails.latLng
                // The map opens only when the broker has coordinates; the second line is built as
                // "city, state zip" with missing parts empty, for example "Austin, TX 78701".
                if (brokerLocation != null) {
                    requireTabContainer().showScreen(
                        LocationMapFragment.newInstance(
                            brokerLocation,
                            brokerDetails.name,
                            brokerDetails.address.orEmpty(),
                            "${brokerDetails.city.orEmpty()}, ${brokerDetails.state.orEmpty()} ${brokerDetails.zipCode.orEmpty()}",
                        ),
                    )
                }
            }
            is DetailsButton.ViewTeamAgents -> {
                requireTabContainer().showScreen(
                    AgentsRosterFragment.newInstance(button.agents),
                )
            }
            else -> Unit
        }
    }

    /**
     * The specific recommendation and the ids are not used; the click opens the full
     * recommendations list for the loaded team, and nothing happens before it has loaded.
     */
    override fun onRecommendationClick(
        harId: String?,
        integer: Int?,
        recommendation: AgentRecommendation,
    ) {
        val teamDetails = viewModelDelegate.teamDetails ?: return
        requireTabContainer().showScreen(
            AgentRecommendationsFragment.newInstance(teamDetails),
        )
    }

    /**
     * The listeners and the adapter are set before the observers are added, because LiveData can
     * deliver a stored value as soon as it is observed and the observers submit to the adapter.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Insets are applied on every dispatch, so the margins follow changes to the system bars.
        view.setOnApplyWindowInsetsListener(::onApplyInsets)
        binding.toolbar.setNavigationOnClickListener(::onNavigationClick)
        binding.toolbar.inflateMenu(R.menu.team_menu)
        binding.toolbar.setOnMenuItemClickListener(::onMenuItemSelected)
        binding.swipeRefreshLayout.setOnRefreshListener(::onRefreshRequested)
        binding.recyclerView.addRecyclerListener(::onViewRecycled)
        adapter = DetailsAdapter(this)
        binding.recyclerView.adapter = adapter
        // Every state first stops the refresh spinner; only the error state shows the
        // swipe-refresh layout, so pull-to-refresh is reachable from the error screen only.
        viewModelDelegate.state.observe(viewLifecycleOwner) { uiState ->
            binding.swipeRefreshLayout.isRefreshing = false
            when (uiState) {
                TeamUiState.Loading -> {
                    setDetails(details = null)
                    binding.contentLayout.setVisible(false)
                    binding.loadingLayout.setVisible(true)
                    binding.swipeRefreshLayout.setVisible(false)
                    // The list is emptied while loading and on error so rows from an earlier load
                    // are not kept.
                    adapter?.submitList(emptyList())
                }
                is TeamUiState.Content -> {
                    setDetails(uiState.teamDetails)
                    binding.contentLayout.setVisible(true)
                    binding.loadingLayout.setVisible(false)
                    binding.swipeRefreshLayout.setVisible(false)
                    adapter?.submitList(uiState.adapterItems)
                }
                is TeamUiState.Error -> {
                    setDetails(details = null)
                    binding.contentLayout.setVisible(false)
                    binding.loadingLayout.setVisible(false)
                    binding.swipeRefreshLayout.setVisible(true)
                    binding.errorView.setError(uiState.error)
                    adapter?.submitList(emptyList())
                }
                else -> Unit
            }
        }

        // Each delivered event is passed to handleShareEvent, which also clears it.
        viewModelDelegate.events.observe(viewLifecycleOwner) { uiEvent ->
            handleShareEvent(uiEvent)
        }
        // A message id of 0 means no loader; any other value is a string resource shown in the
        // loader.
        viewModelDelegate.messageId.observe(viewLifecycleOwner) { messageId ->
            when {
                messageId == 0 -> dismissLoader()
                else -> showLoader(getString(messageId))
            }
        }
        // Only a positive count is handled, and the counter is reset before the toast is shown.
        viewModelDelegate.refreshCounter.observe(viewLifecycleOwner) { counter ->
            if (counter > 0) {
                viewModelDelegate.resetRefreshCounter()
                Toast.makeText(requireContext(), counter, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Pairs with onResume, so the view model's onStart and onStop calls bracket the time the
     * fragment is resumed.
     */
    override fun onPause() {
        super.onPause()
        viewModelDelegate.onStop()
    }

    override fun onResume() {
        super.onResume()
        viewModelDelegate.onStart()
    }

    /**
     * Opens the system share chooser for a team's link; a Dismiss event returns before clearEvent,
     * while every other event, null included, is cleared.
     */
    private fun handleShareEvent(e: TeamRosterAction?) {
        when (e) {
            TeamRosterAction.Dismiss -> return
            is TeamRosterAction.OpenShareTeam -> {
                val shareTitle = getString(R.string.shareTitle)
                // Sends the link as plain text with the share title as its subject, and the
                // chooser reuses the same title.
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareTitle)
                shareIntent.putExtra(Intent.EXTRA_TEXT, e.urlString)
                shareIntent.type = "text/plain"
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(Intent.createChooser(shareIntent, shareTitle))
            }
            else -> Unit
        }
        viewModelDelegate.clearEvent()
    }

    companion object {

        /**
         * The team id is stored in the arguments under the key "TEAM_ID".
         */
        @JvmStatic
        fun newInstance(teamId: Int) = TeamDetailsFragment().apply {
            arguments = bundleOf("TEAM_ID" to teamId)
        }
    }
}
