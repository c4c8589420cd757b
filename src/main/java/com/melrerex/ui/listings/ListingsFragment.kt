/*
 * Hosts a scrolling list of property listings that the view model fills with listing rows and ad
 * placeholders, and switches into a multi-select mode. In that mode the selected listings appear
 * in a strip above the list, and an action mode offers a compare screen. The view model's
 * `loading` LiveData turns that mode on and off, and its `uiState` chooses between the content,
 * error and progress views. Three ad containers are inflated off the main thread and reused across
 * ad positions. Favorite and not-interested changes that come back from other screens go first to
 * an optional `ListingsListener`, and reach the view model only if the listener declines them.
 * Arguments are read in `onCreate`; views, observers and ads are built in `onViewCreated` and torn
 * down in `onDestroyView`.
 */
package com.melrerex.ui.listings

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.annotation.UiThread
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import androidx.core.os.bundleOf
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elviza.android.ads.BannerAdListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.melrerex.API.models.Listing
import com.melrerex.API.models.ListingStatus
import com.melrerex.Utils.AppHelpers
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.ListingsFragmentBinding
import com.melrerex.isVisible
import com.melrerex.showBottomSheet
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.requireTabContainer
import com.melrerex.ui.dashboard.search.SelectListingsView
import com.melrerex.ui.details.agent.AgentDetailsFragment
import com.melrerex.ui.details.listing.ListingDetailsFragment
import com.melrerex.ui.favorites.ManageFavoriteFoldersSheet
import com.melrerex.ui.favorites.OpenFavoriteFoldersDialogFragment
import com.melrerex.ui.listing_details.AdViewContainer
import com.melrerex.ui.multiselect.MultiSelectListing
import com.melrerex.ui.multiselect.MultiSelectOptionsFragment
import io.reactivex.rxjava3.disposables.CompositeDisposable
import timber.log.Timber

/**
 * Acts as its own adapter listener, so every row tap, long press and button press is routed
 * through the overrides below.
 */
open class ListingsFragment : HiltListingsFragment(R.layout.listings_fragment), ListingAdapter.ListingListener {

    val viewModel: ListingsViewModel by viewModels()
    /**
     * Valid only between `onViewCreated` and `onDestroyView`, which is why posted callbacks check
     * `view` before touching it.
     */
    protected val binding by fragmentViewBinding(ListingsFragmentBinding::bind)

    private var actionMode: ActionMode? = null
    /**
     * Created in `onViewCreated` and nulled in `onDestroyView`, so the `submitList` calls do
     * nothing while there is no view.
     */
    private var adapter: ListingAdapter? = null
    /**
     * Keyed by ad slot 0 until `AD_SLOT_COUNT`; a slot holds null until its asynchronous inflation
     * finishes.
     */
    private val adViewContainers = mutableMapOf<Int, AdViewContainer?>()

    private var supportPullToRefresh = false
    private var supportMultiSelection = true
    /**
     * Gets the first chance to handle favorite and not-interested changes, and also receives
     * load-more and action-mode callbacks.
     */
    var listener: ListingsListener? = null

    private var cid: String? = null

    /**
     * True while multi-select mode is active: item taps then toggle selection, the strip is shown
     * and the action mode is open; the `!!` throws if the LiveData has no value yet.
     */
    val isLoading: Boolean
        get() = viewModel.loading.value!!

    /**
     * Starts a banner load for one slot. The non-null `bannerAdListener` marks a load in flight,
     * so a repeated call before that load ends is ignored; both the loaded and the failed
     * callbacks clear it, so a later call can load again.
     */
    @UiThread
    private fun loadAd(position: Int) {
        val container = adViewContainers[position] ?: return
        if (container.bannerAdListener != null) {
            return
        }
        container.bannerAdListener = object : BannerAdListener {
            override fun onBannerAdLoaded(ad: View, placementReference: String?) {
                container.bannerAdListener = null
            }

            override fun onBannerAdFailed(ad: View, placementReference: String?, code: Int) {
                container.bannerAdListener = null
            }

            override fun onBannerAdClicked(ad: View, placementReference: String?) {/*no-op*/
            }

            override fun onBannerAdClosed(ad: View, placementReference: String?) {/*no-op*/
            }
        }
        container.loadAd()
    }

    /**
     * Shows the selection count as the action mode title, with an empty or missing selection shown
     * as "0"; this does nothing while no action mode is open.
     */
    private fun updateSelectionTitle() {
        actionMode?.apply {
            title = (viewModel.selectedListings.value?.size ?: 0).toString()
        }
    }

    /**
     * Turns each `AdPlaceholder` into an `Ad` row that shares one of the pooled containers, then
     * hands the list to the adapter.
     */
    fun showListings(listings: List<ListingItem>) {
        // An empty list shows the empty layout; a non-empty one clears the empty view so the list
        // is not hidden.
        if (listings.isEmpty()) {
            binding.recyclerView.emptyView = binding.emptyLayout.root
        } else {
            binding.recyclerView.emptyView = null
        }
        adapter?.submitList(listings.map {
            when (it) {
                is ListingItem.AdPlaceholder -> {
                    // Folds the position onto a slot, for example position 7 gives 7 % 3 = 1, so
                    // with 3 slots the positions 1, 4 and 7 share one container.
                    var adViewIndex = it.position
                    while (adViewIndex >= AD_SLOT_COUNT) {
                        adViewIndex %= AD_SLOT_COUNT
                    }
                    // The container may still be null if inflation has not finished yet, and then
                    // the row gets no ad view.
                    ListingItem.Ad(it.position, adViewContainers[adViewIndex])
                }
                is ListingItem.Ad -> throw RuntimeException("Item type unsupported.")
                else -> it
            }
        })

        // Stops any running refresh spinner now that content has arrived.
        updateRefreshState()
    }

    /**
     * Inflates one container per slot off the main thread; the callbacks can finish in any order,
     * and each one fills only its own slot.
     */
    private fun setupAdViews() {
        if (!viewModel.isShowAds) {
            return
        }
        for (i in 0 until AD_SLOT_COUNT) {
            adViewContainers[i] = null
            // Captured at the start so a callback that finishes after this view was destroyed can
            // detect it and skip the work.
            val owner = viewLifecycleOwner
            // The recycler view is passed as the parent only for layout parameters; the container
            // is not attached here, and the adapter places it later.
            AsyncLayoutInflater(requireContext()).inflate(
                R.layout.ad_view_listings, binding.recyclerView
            ) { view, _, _ ->
                if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) return@inflate
                // The ad layout's root view must be an `AdViewContainer`, or this cast throws.
                val adViewContainer = view as AdViewContainer
                adViewContainers[i] = adViewContainer

                // Starts the banner as soon as its container exists, even before any row shows it.
                loadAd(i)
            }
        }
    }

    /**
     * Clears the list so `binding.emptyView` takes its place, after the error view has been given
     * the error.
     */
    fun showError(error: Throwable) {
        binding.errorView.setError(error)
        binding.recyclerView.emptyView = binding.emptyView
        adapter?.submitList(null)
        updateRefreshState()
    }

    fun showEmpty() {
        // With no rows, the progress bar is used as the empty view, so it shows while data loads.
        binding.recyclerView.emptyView = binding.progressBar
        adapter?.submitList(null)
        updateRefreshState()
    }

    /**
     * Applies the given side paddings to the list, progress, empty and error views; a side left
     * null keeps each view's current padding.
     */
    fun applyPadding(
        left: Int? = null,
        top: Int? = null,
        right: Int? = null,
        bottom: Int? = null,
    ) {
        // The root view's tag remembers the last top value passed in, so later calls with no
        // arguments can restore it; for example `applyPadding(top = 48)` followed by
        // `applyPadding()` in normal mode gives a top of 48 again.
        binding.root.tag = top ?: binding.root.tag
        // In multi-select mode the content starts below the selection strip's bottom edge;
        // otherwise it uses the stored top, or 0 if no top was ever passed.
        val newTop = when {
            isLoading -> binding.selectListingsView.bottom
            else -> binding.root.tag?.toString()?.toIntOrNull() ?: 0
        }
        listOf(binding.progressBar, binding.recyclerView, binding.emptyLayout.root, binding.errorView).forEach {
            it.updatePadding(
                left = left ?: it.paddingLeft,
                top = newTop,
                right = right ?: it.paddingRight,
                bottom = bottom ?: it.paddingBottom
            )
        }
    }

    private fun updateRefreshState() {
        binding.swipeRefresh.isRefreshing = false
        // Pull to refresh works only if the arguments allowed it and no progress bar is showing;
        // for example, it is off while `showEmpty` shows the progress bar.
        binding.swipeRefresh.isEnabled = supportPullToRefresh && !binding.progressBar.isVisible
    }

    /**
     * Delegates to the view model's `loadListing`; a long press also goes through this method.
     */
    fun reloadListings() {
        viewModel.loadListing()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Missing arguments read as false or null here, but `requireArguments` throws if the
        // fragment has no arguments at all, so create instances through `create` or
        // `createArguments`.
        supportPullToRefresh = requireArguments().getBoolean(PULL_TO_REFRESH_KEY)
        supportMultiSelection = requireArguments().getBoolean(MULTI_SELECTION_KEY)
        cid = requireArguments().getString(CID_KEY)
        Timber.d(
            "supportPullToRefresh: %s, showAds: %s, supportMultiSelection: %s, supportStatusFilters: %s, CID: %s",
            supportPullToRefresh,
            viewModel.isShowAds,
            supportMultiSelection,
            viewModel.isSupportStatusFilters,
            cid
        )

        // Registered on the tab container's child fragment manager, because the favorites sheet
        // delivers its result there; passing `this` as owner ties the listener to this fragment's
        // lifecycle.
        requireTabContainer().childFragmentManager.setFragmentResultListener(
            ManageFavoriteFoldersSheet.REQUEST_KEY,
            this
        ) { _, bundle: Bundle ->
            val mlsNumber = bundle.getString(ManageFavoriteFoldersSheet.PARAM_MLS_NUMBER) ?: ""
            // If the sheet reports both flags, `updated` wins and `deleted` is ignored.
            val updated = bundle.getBoolean(ManageFavoriteFoldersSheet.PARAM_UPDATED)
            val deleted = bundle.getBoolean(ManageFavoriteFoldersSheet.PARAM_DELETED)
            // The view model is updated when no listener is attached or it returns false
            if (updated) {
                val currentListener = listener
                if (currentListener == null || !currentListener.onFavoritesChanged(listOf(mlsNumber), true)) {
                    viewModel.setFavoriteByMls(mlsNumber, true)
                }
            } else if (deleted) {
                val currentListener = listener
                if (currentListener == null || !currentListener.onFavoritesChanged(listOf(mlsNumber), false)) {
                    viewModel.setFavoriteByMls(mlsNumber, false)
                }
            }
        }
        // Results from the listing details screen; a missing MLS number becomes an empty string,
        // and missing flags read as false.
        requireTabContainer().childFragmentManager.setFragmentResultListener(
            "LISTING_DETAILS_REQUEST_KEY",
            this
        ) { _, bundle: Bundle ->
            val mlsNumber = bundle.getString("LISTING_DETAILS_PARAM_MLS_NUMBER") ?: ""
            val notInterested = bundle.getBoolean("LISTING_DETAILS_PARAM_NOT_INTERESTED")
            val favored = bundle.getBoolean("LISTING_DETAILS_PARAM_FAVORED")

            // Each change goes to the view model only if the listener is absent or returns false;
            // the two checks are independent, so one may be handled by the listener and the other
            // by the view model.
            if (listener?.onNotInterestedChanged(mlsNumber, notInterested) != true) {
                viewModel.setNotInterestedByMls(mlsNumber, notInterested)
            }
            if (listener?.onFavoritesChanged(listOf(mlsNumber), favored) != true) {
                viewModel.setFavoriteByMls(mlsNumber, favored)
            }
        }
    }

    /**
     * Tears down in dependency order: the adapter goes first so it no longer serves rows, then
     * each ad is destroyed before the map is emptied so no container is left with a live ad.
     */
    override fun onDestroyView() {
        adapter = null
        adViewContainers.forEach {
            it.value?.destroyAd()
        }
        adViewContainers.clear()
        // `clear` disposes the current subscriptions; `onViewCreated` creates a new composite for
        // the next view.
        compositeDisposable.clear()
        super.onDestroyView()
    }

    /**
     * Pauses every inflated ad while the fragment is not in the foreground.
     */
    override fun onPause() {
        adViewContainers.forEach {
            it.value?.pause()
        }
        viewModel.noOp()
        super.onPause()
    }

    /**
     * Resumes ads before the view model's selection subscription is set up again.
     */
    override fun onResume() {
        adViewContainers.forEach {
            it.value?.resume()
        }
        viewModel.subscribeToSelections()
        super.onResume()
    }

    private lateinit var compositeDisposable: CompositeDisposable

    /**
     * Builds the view layer in order: ads, padding, selection strip, refresh, list, adapter, and
     * then the observers that push state into them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        compositeDisposable = CompositeDisposable()

        setupAdViews()

        // Padding depends on the strip's measured bottom edge, so it is applied now only if the
        // strip is already laid out; otherwise it waits for the first layout pass.
        if (binding.selectListingsView.isLaidOut && !binding.selectListingsView.isLayoutRequested) {
            applyPadding()
            if (isLoading) {
                // Shifts the content down by the strip's height so the top rows are not hidden
                // behind the strip.
                binding.recyclerView.scrollBy(0, -binding.selectListingsView.height)
            }
        } else {
            binding.selectListingsView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int,
                ) {
                    // One-shot listener: it removes itself so later layout passes do not run this
                    // first-layout adjustment again.
                    v.removeOnLayoutChangeListener(this)
                    applyPadding()
                    if (isLoading) {
                        binding.recyclerView.scrollBy(0, -binding.selectListingsView.height)
                    }
                }
            })
        }

        // The list starts below the selection strip, whose height follows its selected listings.
        binding.selectListingsView.addOnLayoutChangeListener { v, _, _, _, bottom, _, _, _, oldBottom ->
            if (bottom != oldBottom) v.post { if (this@ListingsFragment.view != null) applyPadding() }
        }
        // Tapping a listing in the strip removes it from the selection.
        binding.selectListingsView.listener = object : SelectListingsView.SelectionListener {
            override fun onListingSelected(listing: MultiSelectListing) {
                viewModel.deselectByMls(listing.mlsNumber)
            }
        }
        updateRefreshState()
        // A pull gesture calls `onSelectionCleared` on the listener only outside multi-select
        // mode; `updateRefreshState` later stops the spinner.
        binding.swipeRefresh.setOnRefreshListener {
            if (!isLoading) {
                listener?.onSelectionCleared()
            }
        }

        // Change animations are turned off so rows updated in place, such as selection toggles,
        // redraw without a cross-fade.
        binding.recyclerView.setHasFixedSize(true)
        (binding.recyclerView.itemAnimator as DefaultItemAnimator)
            .supportsChangeAnimations = false
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager

                val visibleItemCount = layoutManager.childCount
                val totalItemCount = layoutManager.itemCount
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

                // Fires when the last adapter item is on screen; for example, with 20 items, the
                // first visible at 14 and 6 children, 14 + 6 = 20 calls `onLoadMore`.
                if (totalItemCount > 0
                    && firstVisibleItemPosition + visibleItemCount == totalItemCount
                ) {
                    // Posted so the listener runs after the current scroll callback returns, not
                    // inside it; later scroll events may post it again.
                    recyclerView.post {
                        listener?.onLoadMore()
                    }
                }
            }
        })

        // `hasCid` tells the adapter whether a CID argument was given.
        adapter = ListingAdapter(
            context = requireContext(),
            listener = this,
            hasCid = cid != null
        )
        binding.recyclerView.adapter = adapter

        // Keeps the action mode in step with `loading`: it is opened when the mode turns on and
        // finished when it turns off. The null checks on `actionMode` prevent a second open or a
        // second finish.
        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading!! && actionMode == null) {
                (requireActivity() as AppCompatActivity).startSupportActionMode(ActionModeCallback())
            } else if (!isLoading && actionMode != null) {
                actionMode?.finish()
            }
            // Read before the strip's visibility changes, so the scroll below runs only when the
            // strip has just appeared.
            val needsOffset = !binding.selectListingsView.isVisible
            binding.selectListingsView.isVisible = isLoading
            applyPadding()
            if (needsOffset && isLoading) {
                binding.recyclerView.scrollBy(0, -binding.selectListingsView.height)
            }
        }
        // A null selection is shown as an empty strip; `invalidate` re-runs `onPrepareActionMode`
        // so the compare item can update.
        viewModel.selectedListings.observe(viewLifecycleOwner) { selectedListings ->
            binding.selectListingsView.setListings(selectedListings?.toList() ?: listOf())
            updateSelectionTitle()
            actionMode?.invalidate()
        }
        // Each UI state maps to exactly one of the three display methods.
        viewModel.uiState.observe(viewLifecycleOwner) { uiState ->
            when (uiState) {
                is ListingsUiState.Content -> showListings(uiState.adapterItems)
                is ListingsUiState.Error -> showError(uiState.error)
                is ListingsUiState.Loading -> showEmpty()
            }
        }
        viewModel.events.observe(viewLifecycleOwner) { event ->
            if (event == ListMapEvent.Refresh) {
                // A Refresh event is left as is, without the `showNothing` call made after other
                // events.
                return@observe
            }
            when (event) {
                is ListMapEvent.ShowErrorToast -> {
                    // Prefers a message taken from the error, with the event's string resource as
                    // the fallback.
                    val message = AppHelpers.getErrorMessage(event.error, getString(event.defaultMessageResId))
                    Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
                }
                is ListMapEvent.OpenFavoriteFoldersManagement -> {
                    val bottomSheetFragment = OpenFavoriteFoldersDialogFragment.newInstance(
                        event.listing.mlsNumber
                    )
                    // Shown through the parent fragment manager under a fixed tag.
                    showBottomSheet(bottomSheetFragment, parentFragmentManager, BOTTOM_SHEET_TAG)
                }
                // Informational dialog with only a cancel button; it changes no state.
                ListMapEvent.Dismiss -> {
                    MaterialAlertDialogBuilder(requireActivity())
                        .setTitle(R.string.not_interested_dialog_title)
                        .setMessage(R.string.not_interested_dialog_message)
                        .setNegativeButton(R.string.not_interested_dialog_cancel, null)
                        .show()
                }
                is ListMapEvent.ShowNotInterestedConfirmationDialog -> {
                    MaterialAlertDialogBuilder(requireActivity())
                        .setTitle(R.string.not_interested_confirm_dialog_title)
                        .setMessage(R.string.not_interested_confirm_dialog_message)
                        .setPositiveButton(R.string.not_interested_confirm_dialog_confirm) { dialogInterface, _ ->
                            viewModel.toggleNotInterested(event.listing, false)
                            // Confirming calls `toggleNotInterested` with `false` for the listing
                            // in the event before the dialog closes.
                            dialogInterface.dismiss()
                        }
                        .setNegativeButton(R.string.not_interested_confirm_dialog_brag, null)
                        .show()
                }
                else -> {}
            }
            // Called after every event that is not a Refresh, including ones that match no branch.
            viewModel.showNothing()
        }
    }

    /**
     * Outside multi-select mode a tap opens the details screen; inside it, the tap toggles the
     * listing's selection.
     */
    override fun onItemClicked(holder: ListingAdapter.ListingViewHolder, position: Int, listing: Listing) {
        if (!isLoading) {
            // Home-value listings are opened by `harId`; all other statuses use the MLS number and
            // pass along whether the status counts as sold.
            val fragment = if (listing.status == ListingStatus.HOME_VALUE) {
                ListingDetailsFragment.create(harId = listing.harId, cid = cid)
            } else {
                ListingDetailsFragment.create(mlsNumber = listing.mlsNumber, isLikeSold = listing.status.isLikeSold(), cid = cid)
            }
            requireTabContainer().navigate(fragment)
        } else {
            viewModel.toggleSelection(listing)
        }
    }

    override fun onItemLongClicked(holder: ListingAdapter.ListingViewHolder, position: Int, listing: Listing): Boolean {
        // A long press calls `reloadListings` only when multi-selection is allowed and the mode is
        // not already on.
        if (supportMultiSelection && !isLoading) {
            reloadListings()
        }
        // Always returns true, which consumes the long press even when nothing else happens.
        return true
    }

    override fun onStatusFilterChanged(listingStatusFilterOption: ListingStatusGroup) {
        viewModel.setStatusFilter(listingStatusFilterOption)
    }

    /**
     * Ignored in multi-select mode; otherwise the view model gets the listing together with its
     * current favored flag.
     */
    override fun onEditClicked(listing: Listing) {
        if (isLoading) {
            return
        }
        viewModel.toggleFavorite(listing, listing.isFavored)
    }

    override fun onRemoveClicked(listing: Listing) {
        viewModel.onListingTapped(listing)
    }

    /**
     * Listings without an agent key do nothing.
     */
    override fun onRelistClicked(listing: Listing) {
        listing.agentKey?.let { agentKey ->
            requireTabContainer().navigate(AgentDetailsFragment.newInstance(agentKey))
        }
    }

    /**
     * Every method has a default body, so implementers override only what they need.
     */
    interface ListingsListener {
        /**
         * @return true if handled by caller, false otherwise
         */
        @UiThread
        fun onFavoritesChanged(mlsNumbers: List<String>, favored: Boolean): Boolean {
            // The default returns false, meaning not handled, so the fragment updates the view
            // model itself.
            return false
        }

        /**
         * @return true if handled by caller, false otherwise
         */
        @UiThread
        fun onNotInterestedChanged(mlsNumber: String, notInterested: Boolean): Boolean {
            return false
        }

        /**
         * Called from a posted runnable each time the end of the list becomes visible.
         */
        @UiThread
        fun onLoadMore() {
        }

        @UiThread
        fun onCreateActionMode(mode: ActionMode, menu: Menu) {
        }

        @UiThread
        fun onPrepareActionMode(mode: ActionMode, menu: Menu) {
        }

        @UiThread
        fun onSelectionCleared() {
        }

        @UiThread
        fun onActionModeStarted(mode: ActionMode) {
        }
    }

    /**
     * Its lifecycle keeps the `actionMode` field set exactly while the action mode is shown.
     */
    private inner class ActionModeCallback : ActionMode.Callback {
        /**
         * Calls `stopLoading` on the view model and clears the field, so the `loading` observer
         * does not try to finish an action mode that has already ended.
         */
        override fun onDestroyActionMode(mode: ActionMode) {
            listener?.onActionModeStarted(mode)
            viewModel.stopLoading()
            actionMode = null
        }

        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
            // Stored first so `updateSelectionTitle` and the observers can reach this mode.
            actionMode = mode
            updateSelectionTitle()
            mode.menuInflater?.inflate(R.menu.multi_select_listings_action_modes, menu)
            listener?.onCreateActionMode(mode, menu)
            return true
        }

        override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
            // The compare item shows once anything is selected; `openCompareScreen` still needs at
            // least two.
            menu.findItem(R.id.compare_menu).isVisible = viewModel.selectedListings.value?.isNotEmpty() == true
            listener?.onPrepareActionMode(mode, menu)
            return true
        }

        /**
         * Returns false for any other item, so the listener or the system can handle it.
         */
        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
            when (item.itemId) {
                R.id.compare_menu -> {
                    openCompareScreen()
                    return true
                }
            }
            return false
        }
    }

    /**
     * With fewer than two selected listings (for example one), a dialog explains and nothing else
     * happens.
     */
    private fun openCompareScreen() {
        val selectedListings = viewModel.selectedListings.value.orEmpty()
        if (selectedListings.size < 2) {
            MaterialAlertDialogBuilder(requireActivity())
                .setMessage(R.string.select_two_properties)
                .setPositiveButton(R.string.dialog_okay, null)
                .show()
            return
        }

        // `stopLoading` is called on the view model before the compare screen opens, with the
        // selected listings copied into a list.
        viewModel.stopLoading()
        requireTabContainer().navigate(
            MultiSelectOptionsFragment.newInstance(
                listings = selectedListings.toList(),
                forSelectMode = true
            )
        )
    }

    companion object {
        private const val PULL_TO_REFRESH_KEY = "SUPPORT_PULL_TO_REFRESH"
        private const val MULTI_SELECTION_KEY = "SUPPORT_MULTI_SELECTION"
        private const val CID_KEY = "CID"
        private const val BOTTOM_SHEET_TAG = "BOTTOM_SHEET_FRAGMENT"
        /**
         * Number of pooled ad containers; ad positions are folded onto this many slots.
         */
        private const val AD_SLOT_COUNT = 3

        /**
         * Builds the argument bundle. The show-ads and status-filter flags use keys defined in
         * `ListingsViewModel`, and the fragment itself reads only the other three keys.
         */
        @JvmStatic
        fun createArguments(
            supportPullToRefresh: Boolean = false,
            showAds: Boolean = false,
            supportMultiSelection: Boolean = true,
            supportStatusFilters: Boolean = false,
            cid: String? = null
        ): Bundle {
            // A null `cid` is stored as a null value, which `getString` reads back as null, so
            // `hasCid` becomes false.
            return bundleOf(
                PULL_TO_REFRESH_KEY to supportPullToRefresh,
                ListingsViewModel.SHOW_ADS_KEY to showAds,
                MULTI_SELECTION_KEY to supportMultiSelection,
                ListingsViewModel.SUPPORT_STATUS_FILTERS_KEY to supportStatusFilters,
                CID_KEY to cid
            )
        }

        /**
         * @param supportPullToRefresh whether pull to refresh is enabled
         * @param supportMultiSelection whether multi selection is supported
         * @param supportStatusFilters whether status filters are supported
         */
        @JvmStatic
        fun create(
            supportPullToRefresh: Boolean = false,
            showAds: Boolean = false,
            supportMultiSelection: Boolean = true,
            supportStatusFilters: Boolean = false,
            cid: String? = null
        ): ListingsFragment {
            // Creates a new instance with these arguments attached; `onCreate` reads them back
            // from there.
            return ListingsFragment().apply {
                arguments = createArguments(
                    supportPullToRefresh,
                    showAds,
                    supportMultiSelection,
                    supportStatusFilters,
                    cid
                )
            }
        }
    }
}
