/*
 * Shows a list of listings inside a parent fragment and lets the user pick several of them in an
 * action mode to share, favorite, recommend, hide or compare them. The view model is scoped to the
 * parent, and its uiState decides whether loading, content or error is shown. In content, ad
 * placeholders are swapped for ad containers that are inflated in the background when ads are on.
 * While the action mode is active, taps toggle selection instead of opening details, and
 * pull-to-refresh is off. Bottom-sheet results come back through the child fragment manager and
 * close the mode; lifecycle callbacks pause, resume and destroy the ads.
 */
package com.melrerex.ui.listings.listmap

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import androidx.fragment.app.viewModels
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elviza.android.ads.BannerAdListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.melrerex.API.models.Listing
import com.melrerex.API.models.ListingStatus
import com.melrerex.API.models.UserAcl
import com.melrerex.Utils.UserSession
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.ListingsFragmentListBinding
import com.melrerex.isVisible
import com.melrerex.showBottomSheet
import com.melrerex.ui.agent_branded.agent.recommendlistings.RecommendListingsBottomSheetFragment
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.ui.dashboard.favorites.notinterested.AddListingsToNotInterestedDialog
import com.melrerex.ui.dashboard.requireTabContainer
import com.melrerex.ui.details.agent.AgentDetailsFragment
import com.melrerex.ui.details.listing.ListingDetailsFragment
import com.melrerex.ui.favorites.AddListingsToFavoritesFoldersDialog
import com.melrerex.ui.listing_details.AdViewContainer
import com.melrerex.ui.listings.ListingAdapter
import com.melrerex.ui.listings.ListingItem
import com.melrerex.ui.listings.MappedListingsFragment
import com.melrerex.ui.multiselect.MultiSelectListing
import com.melrerex.ui.multiselect.MultiSelectOptionsFragment
import timber.log.Timber

class ListingsListMapFragment : HiltListMapFragment(R.layout.listings_fragment_list), ActionModeListener,
    ListingAdapter.ListingListener {

    companion object {
        /**
         * Number of ad container slots. Placeholder positions are folded onto these slots by
         * modulo, so the list reuses at most this many ad views.
         */
        private const val AD_COUNT = 3
    }

    private val binding by fragmentViewBinding(ListingsFragmentListBinding::bind)

    /**
     * Both insets start at 0 and are only changed by setInsets, which turns a null argument into
     * 0.
     */
    private var topInset: Int = 0
    private var bottomInset: Int = 0

    /**
     * Read anew from the parent on every access and null when there is no parent fragment. Every
     * call on it uses a safe call, so a null listener just skips that callback.
     */
    private val listener: ListingsListMapFragment2.ListingsMapListener?
        get() = (parentFragment as ListingsListMapFragment2?)?.listener

    /**
     * Set to null in onDestroyView so it does not outlive the view; every use of it goes through a
     * safe call.
     */
    private var adapter: ListingAdapter? = null
    /**
     * Non-null exactly while the selection action mode is active. Refresh, item clicks, favorite
     * toggling and dismissibility all branch on it.
     */
    private var actionMode: ActionMode? = null

    /**
     * Resolved once, on first use; requireParentFragment throws if this fragment is not nested in
     * another.
     */
    private val parentOwner by lazy(LazyThreadSafetyMode.NONE) { requireParentFragment() }

    /**
     * Uses the parent as owner, and its extras and factory when it provides them. Selection and
     * state therefore survive this fragment's view being recreated and are shared with the parent.
     * Otherwise it falls back to empty extras and this fragment's own factory.
     */
    private val viewModel: ListingsListMapViewModel by viewModels(
        ownerProducer = { parentOwner },
        extrasProducer = {
            (parentOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        },
        factoryProducer = {
            (parentOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: defaultViewModelProviderFactory
        },
    )

    private inner class ActionModeCallback : ActionMode.Callback {

        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
            // The mode is stored first so that updateTitle can show the count and
            // updateRefreshState sees an active mode and turns pull-to-refresh off.
            actionMode = mode
            updateTitle()

            mode.menuInflater?.inflate(R.menu.listings_selection, menu)
            listener?.onSelectionModeCreated(mode, menu)

            updateRefreshState()

            return true
        }

        override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
            // In multi-selection-only mode only the multi-select item shows. Otherwise share and
            // show-listings need at least one selected listing, favorites and not-interested also
            // need a logged-in user, and recommend needs the BrandedApp ACL. The hidden item never
            // shows, and the listener adjusts the menu last.
            val multiSelectionActionsOnly = viewModel.multiSelectionActionsOnly
            val hasSelection = viewModel.getSelectedListings().isNotEmpty()

            menu.findItem(R.id.action_multi_select).isVisible = multiSelectionActionsOnly
            menu.findItem(R.id.action_share).isVisible = !multiSelectionActionsOnly && hasSelection
            menu.findItem(R.id.action_show_listings).isVisible = !multiSelectionActionsOnly && hasSelection
            menu.findItem(R.id.action_add_to_favorites).isVisible =
                !multiSelectionActionsOnly && hasSelection && UserSession.isLoggedIn()
            menu.findItem(R.id.action_not_interested).isVisible =
                !multiSelectionActionsOnly && hasSelection && UserSession.isLoggedIn()
            menu.findItem(R.id.action_hidden).isVisible = false
            menu.findItem(R.id.action_recommend).isVisible =
                !multiSelectionActionsOnly && hasSelection && UserSession.hasAcl(UserAcl.BrandedApp)

            listener?.onSelectionModeUpdated(mode, menu)

            return true
        }

        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
            // The listener can handle a click first; only a true result skips the default
            // handling, and a null listener falls through to it.
            if (listener?.onSelectionActionClicked(
                    mode,
                    item,
                    viewModel.getSelectedListings()
                ) == true
            ) {
                return true
            }
            // Actions that open another screen end the mode at once. Favorites and not-interested
            // keep it open until their result arrives, and multi-select ends it itself only when
            // enough listings are selected.
            return when (item.itemId) {
                R.id.action_recommend -> {
                    showRecommendations()
                    mode.finish()
                    true
                }

                R.id.action_multi_select -> {
                    showMultiSelect()
                    true
                }

                R.id.action_share -> {
                    shareListings()
                    mode.finish()
                    true
                }

                R.id.action_show_listings -> {
                    showListings()
                    mode.finish()
                    true
                }

                R.id.action_add_to_favorites -> {
                    showFavorites()
                    true
                }

                R.id.action_not_interested -> {
                    showNotInterested()
                    true
                }

                else -> false
            }
        }

        override fun onDestroyActionMode(mode: ActionMode) {
            actionMode = null

            // The mode can end after this fragment's view is gone, and updateRefreshState reads
            // the binding.
            if (view != null) {
                updateRefreshState()
            }

            listener?.onSelectionModeDestroyed(mode)

            // Selection is cleared however the mode ends, so the next mode starts empty.
            viewModel.clearSelection()
        }
    }

    /**
     * Keys are slot indexes from 0 until AD_COUNT. A null value means the slot's layout is still
     * being inflated.
     */
    private val adContainers = mutableMapOf<Int, AdViewContainer?>()

    /**
     * Returns early if the slot is not inflated yet or a load is already running; a non-null
     * bannerAdListener marks a running load. The listener is cleared on load or failure so a later
     * call can load again.
     */
    private fun loadAdAt(index: Int) {
        val container = adContainers[index] ?: return
        if (container.bannerAdListener != null) {
            return
        }
        container.bannerAdListener = object : BannerAdListener {
            override fun onBannerAdLoaded(view: View, placement: String?) {
                container.bannerAdListener = null
            }

            override fun onBannerAdFailed(view: View, placement: String?, errorCode: Int) {
                container.bannerAdListener = null
            }

            override fun onBannerAdClicked(view: View, placement: String?) {}

            override fun onBannerAdClosed(view: View, placement: String?) {}
        }

        container.loadAd()
    }

    private fun showMultiSelect() {
        val multiSelectListings =
            viewModel.getSelectedListings().mapTo(arrayListOf()) { MultiSelectListing.fromListing(it) }
        // Fewer than two selected listings gets a message instead. One listing shows the dialog;
        // two or more end the mode and open the options screen.
        if (multiSelectListings.size in 0..1) {
            MaterialAlertDialogBuilder(requireActivity())
                .setMessage(R.string.multi_select_not_enough_listings)
                .setPositiveButton(R.string.ok, null)
                .show()
        } else {
            actionMode?.finish()

            val fragment = MultiSelectOptionsFragment.newInstance(multiSelectListings, false)
            requireTabContainer().showFragment(fragment)
        }
    }

    private fun showFavorites() {
        showBottomSheet(
            AddListingsToFavoritesFoldersDialog.newInstance(viewModel.getSelectedListings()),
            childFragmentManager,
            "ADD_LISTINGS_TO_FAVORITES_BOTTOM_SHEET_FRAGMENT"
        )
    }

    private fun showListings() {
        val fragment =
            MappedListingsFragment.create(
                viewModel.getSelectedListings(),
                cid = viewModel.cid,
            )
        requireTabContainer().showFragment(fragment)
    }

    private fun showRecommendations() {
        showBottomSheet(
            RecommendListingsBottomSheetFragment.fromListings(viewModel.getSelectedListings()),
            childFragmentManager,
            "RECOMMEND_LISTINGS_BOTTOM_SHEET_FRAGMENT"
        )
    }

    private fun showNotInterested() {
        showBottomSheet(
            AddListingsToNotInterestedDialog.createWithSoldListings(viewModel.getSelectedListings()),
            childFragmentManager,
            "ADD_LISTINGS_TO_NOT_INTERESTED_BOTTOM_SHEET_FRAGMENT"
        )
    }

    private fun shareListings() {
        viewModel.shareSelectedListings()
    }

    /**
     * On success the listener gets the MLS numbers first. If there is no listener or it returns
     * false, the view model marks each one as a favorite. A missing list counts as empty, and the
     * mode ends whether or not the action succeeded.
     */
    private fun onFavoritesFoldersResult(requestKey: String, bundle: Bundle) {
        val succeeded =
            bundle.getBoolean(AddListingsToFavoritesFoldersDialog.PARAM_SUCCEEDED)
        val mlsNumbers = bundle.getStringArrayList(AddListingsToFavoritesFoldersDialog.PARAM_MLS_NUMBERS)
            ?: emptyList()
        if (succeeded) {
            val l = listener
            if (l == null || !l.onFavoritesChanged(mlsNumbers, true)) {
                mlsNumbers.forEach { viewModel.toggleFavoriteByMls(it, true) }
            }
        }
        actionMode?.finish()
    }

    private fun onNotInterestedResult(requestKey: String, bundle: Bundle) {
        // Only a successful result ends the mode; after a failure the selection stays so the user
        // can try again.
        if (bundle.getBoolean("ADD_LISTINGS_TO_NOT_INTERESTED_PARAM_SUCCEEDED")) {
            actionMode?.finish()
        }
    }

    private fun onRefreshRequested() {
        if (actionMode == null) {
            listener?.onPullToRefresh()
        } else {
            // Pull-to-refresh is ignored while the action mode is active.
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    /**
     * Each slot is set to null before its background inflation so the map already holds the key.
     * The callback then stores the container and starts its ad. The recycler view is passed only
     * as the parent for layout parameters.
     */
    private fun inflateAdViews() {
        if (!viewModel.showAds) {
            return
        }
        for (i in 0 until AD_COUNT) {
            adContainers[i] = null
            AsyncLayoutInflater(requireContext()).inflate(
                R.layout.ad_view_container,
                binding.recyclerView,
            ) { view, _, _ ->
                adContainers[i] = view as AdViewContainer
                loadAdAt(i)
            }
        }
    }

    /**
     * The error view inside the scroll view becomes the empty view, and the list is cleared so
     * that it shows.
     */
    private fun showError(throwable: Throwable) {
        binding.errorView.setError(throwable)
        binding.recyclerView.setEmptyView(binding.scrollView)
        adapter?.submitList(null)
        updateRefreshState()
    }

    /**
     * An empty list shows the empty-state layout. Otherwise the empty view is removed and
     * placeholders become ads.
     */
    private fun showListings(listings: List<ListingItem>) {
        if (listings.isEmpty()) {
            binding.recyclerView.setEmptyView(binding.includeBinding.root)
        } else {
            binding.recyclerView.setEmptyView(null)
        }

        adapter?.let {
            it.submitList(
                listings.map { item ->
                    when (item) {
                        is ListingItem.AdPlaceholder -> {
                            // Slot is position modulo AD_COUNT, for example position 7 gives slot
                            // 1. If that slot has not finished inflating, the ad item carries a
                            // null container.
                            var index = item.position
                            while (index >= AD_COUNT) {
                                index %= AD_COUNT
                            }
                            ListingItem.Ad(item.position, adContainers[index])
                        }

                        is ListingItem.Ad -> {
                            // The incoming list must hold only placeholders; an already built ad
                            // item throws.
                            throw RuntimeException("Item type unsupported.")
                        }

                        else -> item
                    }
                }
            )
        }
        updateRefreshState()
    }

    private fun showEmpty() {
        // While loading, the progress bar stands in as the empty view.
        binding.recyclerView.setEmptyView(binding.progressBar)
        adapter?.submitList(null)
        updateRefreshState()
    }

    private fun updateTitle() {
        // The title is the selected count, for example "3" when three listings are selected.
        actionMode?.title = viewModel.getSelectedListings().size.toString()
    }

    /**
     * Brings the list back to its first item (ListingsListMapFragment2.scrollListToTop).
     */
    fun refreshList() {
        binding.recyclerView.scrollToPosition(0)
    }

    /**
     * Lets the parent start the action mode without a long press.
     */
    fun startSelectionMode() {
        viewModel.onListingClicked()
        (requireActivity() as AppCompatActivity).startSupportActionMode(
            ActionModeCallback()
        )
    }

    fun setEmptyState(@DrawableRes iconRes: Int, @StringRes titleRes: Int, @StringRes descRes: Int) {
        binding.includeBinding.icon.setImageResource(iconRes)
        binding.includeBinding.title.setText(titleRes)
        binding.includeBinding.message.setText(descRes)
    }

    /**
     * Calling with no arguments resets both insets to 0. The refresh spinner ends at the top
     * inset, and the list gets the insets as top and bottom padding while keeping its side
     * padding.
     */
    fun setInsets(top: Int? = null, bottom: Int? = null) {
        topInset = top ?: 0
        bottomInset = bottom ?: 0

        binding.swipeRefreshLayout.setProgressViewOffset(
            /* scale = */ false,
            /* start = */ 0,
            /* end = */ topInset,
        )
        binding.recyclerView.apply {
            setPadding(
                paddingLeft,
                topInset,
                paddingRight,
                bottomInset,
            )
        }
    }

    private fun updateRefreshState() {
        // Any running spinner is stopped. Refresh is allowed only if the view model supports it,
        // nothing is loading, and no action mode is active.
        binding.swipeRefreshLayout.also {
            it.isRefreshing = false
            it.isEnabled =
                viewModel.supportPullToRefresh && !binding.progressBar.isVisible() && actionMode == null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered on the child fragment manager, the same one the bottom sheets are shown on,
        // and tied to this fragment's lifecycle.
        childFragmentManager.setFragmentResultListener(
            AddListingsToFavoritesFoldersDialog.REQUEST_KEY,
            this
        ) { requestKey, bundle ->
            onFavoritesFoldersResult(
                requestKey,
                bundle
            )
        }

        childFragmentManager.setFragmentResultListener(
            "ADD_LISTINGS_TO_NOT_INTERESTED_REQUEST_KEY",
            this
        ) { requestKey, bundle ->
            onNotInterestedResult(
                requestKey,
                bundle
            )
        }
    }

    /**
     * Ads are destroyed and the slots cleared before super, so the next onViewCreated inflates
     * fresh containers.
     */
    override fun onDestroyView() {
        adapter = null
        adContainers.values.forEach { it?.destroyAd() }
        adContainers.clear()
        super.onDestroyView()
    }

    override fun onPause() {
        adContainers.values.forEach { it?.pause() }
        super.onPause()
    }

    override fun onResume() {
        adContainers.values.forEach { it?.resume() }
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Inflation runs in the background, so content that arrives before it finishes maps its
        // placeholders to null containers.
        inflateAdViews()

        updateRefreshState()

        binding.swipeRefreshLayout.setOnRefreshListener { onRefreshRequested() }

        binding.recyclerView.apply {
            setHasFixedSize(true)
            (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val visibleItemCount = layoutManager.childCount
                    val totalItemCount = layoutManager.itemCount
                    val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

                    // True when the last item is on screen. For example, first visible 17 with 3
                    // visible out of 20 gives 20, which matches. This fires on every scroll event
                    // while the end stays visible, and the call is posted so it runs after the
                    // scroll pass.
                    if (totalItemCount > 0 && firstVisibleItemPosition + visibleItemCount == totalItemCount) {
                        recyclerView.post { listener?.onSearchCleared() }
                    }
                }
            })
        }

        // hasCid is true whenever the view model holds a cid.
        adapter = ListingAdapter(
            requireContext(),
            this,
            hasCid = viewModel.cid != null,
            viewModel.isForRecommendations,
            viewModel.isForNotInterested
        ).also {
            binding.recyclerView.adapter = it
        }

        // If the shared view model still holds a selection when the view is rebuilt, the action
        // mode is restarted and the parent is told to hide its bar.
        if (viewModel.getSelectedListings().isNotEmpty()) {
            Timber.d("recreate ActionMode !!!")

            (requireActivity() as AppCompatActivity).startSupportActionMode(
                ActionModeCallback()
            )
            (parentFragment as ListingsListMapFragment2?)?.notifyBarVisibility(false)
        }

        // Observed with the view's lifecycle so updates stop once the view is destroyed.
        viewModel.uiState.observe(viewLifecycleOwner) {
            when (it) {
                is ListMapState.Loading -> showEmpty()
                is ListMapState.Content -> showListings(it.adapterItems)
                is ListMapState.Error -> showError(it.error)
            }
        }
    }

    override fun onItemClicked(
        holder: ListingAdapter.ListingViewHolder,
        position: Int,
        listing: Listing
    ) {
        // Outside selection mode a tap opens details: HOME_VALUE listings by harId, others by MLS
        // number and sold-like status. Inside it, the tap toggles selection and invalidates the
        // mode so onPrepareActionMode recomputes which items show.
        if (actionMode == null) {
            requireTabContainer().showFragment(
                if (listing.status == ListingStatus.HOME_VALUE) {
                    ListingDetailsFragment.create(
                        harId = listing.harId,
                        recommendationId = listing.recommendationStatus?.id,
                        cid = viewModel.cid,
                        openMlsScreenOnLoad = viewModel.isForMlsScreen
                    )
                } else {
                    ListingDetailsFragment.create(
                        listing.mlsNumber,
                        listing.status.isLikeSold(),
                        recommendationId = listing.recommendationStatus?.id,
                        cid = viewModel.cid,
                        openMlsScreenOnLoad = viewModel.isForMlsScreen
                    )
                }
            )
        } else {
            viewModel.toggleSelection(listing)
            updateTitle()
            actionMode?.invalidate()
        }
    }

    override fun onDateSelected(listing: Listing, position: Int, selectedDate: String) {
        listener?.onListingDetailsOpened(listing, position, selectedDate)
    }

    override fun isActionModeDismissible(): Boolean = actionMode == null

    override fun onItemLongClicked(
        holder: ListingAdapter.ListingViewHolder,
        position: Int,
        listing: Listing
    ): Boolean {
        // A long press starts the mode only when multi-selection is supported and no mode is
        // active. It always returns true so the press is consumed either way.
        if (viewModel.supportMultiSelection && actionMode == null) {
            viewModel.onListingClicked(listing)

            (requireActivity() as AppCompatActivity).startSupportActionMode(
                ActionModeCallback()
            )
        }
        return true
    }

    override fun onRemoveClicked(listing: Listing) {
        viewModel.onNotInterestedClicked(listing)
    }

    override fun onEditClicked(listing: Listing) {
        // Favorite toggling is ignored while listings are being selected.
        if (actionMode != null) return
        viewModel.toggleFavorite(listing, listing.isFavored)
    }

    override fun onRelistClicked(listing: Listing) {
        // Nothing opens when the listing has no agentKey.
        listing.agentKey?.let {
            requireTabContainer().showFragment(
                AgentDetailsFragment.newInstance(it)
            )
        }
    }
}
