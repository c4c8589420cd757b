/*
 * Shows listings as a list page and a map page inside a non-swipeable ViewPager2, with a bar view
 * that switches pages, opens a sort dialog and shows the result count. Arguments built by
 * createArguments decide which pages exist and whether a dashboard bottom bar is involved.
 * onCreate reads them, and onViewCreated then builds the pager adapter from them. Insets from
 * setInsets and from the window meet in applyWindowInsets and go to whichever page is current.
 * View model LiveData drives the result text, the loader, one-shot UI events and favorite or
 * not-interested updates for the optional listener, while fragment results go to the listener
 * first and fall back to the view model.
 */
package com.melrerex.ui.listings.listmap

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.view.ActionMode
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.melrerex.API.models.Listing
import com.melrerex.Utils.AppHelpers
import com.melrerex.ViewUtils
import com.melrerex.showDialog
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.ListingsFragmentListMapBinding
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeHost
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.ui.dashboard.requireDashboardFragment
import com.melrerex.ui.dashboard.requireTabContainer
import com.melrerex.ui.favorites.ManageFavoriteFoldersSheet
import com.melrerex.ui.favorites.OpenFavoriteFoldersDialogFragment
import timber.log.Timber

/**
 * As an ActionModeHost it hides the bar view while an action mode runs and shows it again
 * afterwards. It also answers whether that mode may be dismissed, deferring to the current page
 * when a bottom bar is supported.
 */
class ListingsListMapFragment2 : HiltListMapBaseFragment(R.layout.listings_fragment_list_map), ActionModeHost {

    /**
     * ARG_ keys are read back by this class. ARG_BOTTOM_SHEET_FRAGMENT is never a bundle key; it
     * serves only as the tag of the favorite-folders dialog.
     */
    companion object {
        private const val ARG_SUPPORT_LIST_VIEW = "SUPPORT_LIST_VIEW"
        private const val ARG_SUPPORT_MAP_VIEW = "SUPPORT_MAP_VIEW"
        private const val ARG_SUPPORT_BOTTOM_BAR = "SUPPORT_BOTTOM_BAR"
        private const val ARG_NAME_BY = "NAME_BY"
        private const val ARG_NAME_IN = "NAME_IN"
        private const val ARG_SORT_BUTTON_ENABLED = "SORT_BUTTON_ENABLED"
        private const val ARG_BOTTOM_SHEET_FRAGMENT = "BOTTOM_SHEET_FRAGMENT"

        /**
         * @param supportListView [Boolean] support list view or don't, if both [supportListView] and [supportMapView] are
         * false this will cause an exception to be thrown.
         */
        @JvmStatic
        fun createArguments(
            supportListView: Boolean = true,
            supportMapView: Boolean = true,
            supportBottomBar: Boolean = false,
            supportPullToRefresh: Boolean = false,
            showAds: Boolean = false,
            supportMultiSelection: Boolean = true,
            isMultiSelectionActionsOnly: Boolean = false,
            supportStatusFilters: Boolean = false,
            cid: String? = null,
            isForSold: Boolean = false,
            isForShowings: Boolean = false,
            nameBy: String? = null,
            nameIn: String? = null,
            sortButtonEnabled: Boolean = true,
            isForRecommendations: Boolean = false,
            isForNotInterested: Boolean = false,
            isForMlsScreen: Boolean = false,
        ): Bundle {
            // At least one page is required, because the pager adapter is built from the supported
            // pages and would otherwise have no items. The check runs before any bundle is built.
            if (supportListView == false && supportMapView == false) {
                throw RuntimeException("Both supportListView and supportMapView are false!")
            }
            // The bundle mixes this class's ARG_ keys with ListingsListMapViewModel key constants;
            // this class reads none of the latter.
            return bundleOf(
                ARG_SUPPORT_LIST_VIEW to supportListView,
                ARG_SUPPORT_MAP_VIEW to supportMapView,
                ARG_SUPPORT_BOTTOM_BAR to supportBottomBar,
                ListingsListMapViewModel.KEY_SUPPORT_PULL_TO_REFRESH to supportPullToRefresh,
                ListingsListMapViewModel.KEY_SHOW_ADS to showAds,
                ListingsListMapViewModel.KEY_SUPPORT_MULTI_SELECTION to supportMultiSelection,
                ListingsListMapViewModel.KEY_IS_MULTI_SELECTION_ACTIONS_ONLY to isMultiSelectionActionsOnly,
                ListingsListMapViewModel.KEY_SUPPORT_STATUS_FILTERS to supportStatusFilters,
                ListingsListMapViewModel.KEY_CID to cid,
                ListingsListMapViewModel.KEY_IS_FOR_SOLD to isForSold,
                ListingsListMapViewModel.KEY_IS_FOR_SHOWINGS to isForShowings,
                ARG_NAME_BY to nameBy,
                ARG_NAME_IN to nameIn,
                ARG_SORT_BUTTON_ENABLED to sortButtonEnabled,
                ListingsListMapViewModel.KEY_IS_FOR_RECOMMENDATIONS to isForRecommendations,
                ListingsListMapViewModel.KEY_IS_FOR_NOT_INTERESTED to isForNotInterested,
                ListingsListMapViewModel.KEY_IS_FOR_MLS_SCREEN to isForMlsScreen,
            )
        }

        /**
         * Arguments are forwarded to createArguments by position, so the two parameter lists must
         * stay in the same order. Many adjacent parameters are Booleans, and a swap between them
         * would still compile.
         */
        @JvmStatic
        fun newInstance(
            supportListView: Boolean = true,
            supportMapView: Boolean = true,
            supportBottomBar: Boolean = false,
            supportPullToRefresh: Boolean = false,
            showAds: Boolean = false,
            supportMultiSelection: Boolean = true,
            isMultiSelectionActionsOnly: Boolean = false,
            supportStatusFilters: Boolean = false,
            cid: String? = null,
            isForSold: Boolean = false,
            isForShowings: Boolean = false,
            nameBy: String? = null,
            nameIn: String? = null,
            sortButtonEnabled: Boolean = true,
            isForRecommendations: Boolean = false,
            isForNotInterested: Boolean = false,
            isForMlsScreen: Boolean = false,
        ): ListingsListMapFragment2 {
            val fragment = ListingsListMapFragment2()
            fragment.arguments = createArguments(
                supportListView,
                supportMapView,
                supportBottomBar,
                supportPullToRefresh,
                showAds,
                supportMultiSelection,
                isMultiSelectionActionsOnly,
                supportStatusFilters,
                cid,
                isForSold,
                isForShowings,
                nameBy,
                nameIn,
                sortButtonEnabled,
                isForRecommendations,
                isForNotInterested,
                isForMlsScreen,
            )
            return fragment
        }
    }

    /**
     * A page's position in the pager is its index in the supported-tab list, not its ordinal. With
     * only MAP supported, position 0 is the map.
     */
    private enum class ListingsTab {
        LIST, MAP
    }

    private val binding by fragmentViewBinding(ListingsFragmentListMapBinding::bind)
    val viewModel: ListingsListMapViewModel by viewModels()
    /**
     * Offsets supplied through setInsets, added on top of the system-bar inset that
     * applyWindowInsets reads itself.
     */
    private var topInset = 0
    private var bottomInset = 0
    /**
     * Null until onViewCreated creates the adapter, so page lookups before then return null.
     */
    private var pagerAdapter: ListingsPagerAdapter? = null
    /**
     * Optional; every call uses a safe call. When it is null, no sort option is checked and
     * favorite or not-interested results fall through to the view model.
     */
    var listener: ListingsMapListener? = null
    /**
     * These three flags stay false until onCreate reads them from the arguments.
     */
    private var supportListView = false
    private var supportMapView = false
    private var supportBottomBar = false

    /**
     * The adapter binds to viewLifecycleOwner, so it can only be constructed once the view exists,
     * as it is in onViewCreated. Being inner lets it reach this fragment's childFragmentManager.
     */
    private inner class ListingsPagerAdapter(val tabs: List<ListingsTab>) :
        FragmentStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle) {

        /**
         * A new page fragment is returned each time; the adapter, not this code, keeps track of
         * the instances.
         */
        override fun createFragment(position: Int): Fragment {
            val tab = tabs.get(position)
            return when (tab) {
                ListingsTab.LIST -> ListingsListMapFragment()
                ListingsTab.MAP -> ListingMapFragment()
            }
        }

        override fun getItemCount(): Int = tabs.size

        /**
         * Looks a page up by class, not by pager id: it returns the first child fragment whose
         * type matches the tab at that position. For tabs [LIST, MAP] and position 1, that is the
         * first ListingMapFragment found. It returns null if that page has not been created yet. A
         * position outside tabs throws from tabs.get.
         */
        fun findFragmentForTab(position: Int): Fragment? {
            for (fragment in childFragmentManager.fragments) {
                when (tabs.get(position)) {
                    ListingsTab.LIST -> if (fragment is ListingsListMapFragment) {
                        return fragment
                    }

                    ListingsTab.MAP -> if (fragment is ListingMapFragment) {
                        return fragment
                    }
                }
            }
            return null
        }
    }

    /**
     * Starts disabled and is enabled only while the pager is past page 0, so Back from the map
     * returns to the first page instead of leaving the screen.
     */
    private val backPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            binding.listingsViewPager.setCurrentItem(0, false)
        }
    }

    private fun findCurrentPageFragment(): Fragment? {
        val adapter = pagerAdapter
        return adapter?.findFragmentForTab(binding.listingsViewPager.currentItem)
    }

    /**
     * Null when there is no current page or when that page does not implement ActionModeListener.
     */
    private fun findCurrentDashboardFragment(): ActionModeListener? {
        return findCurrentPageFragment() as? ActionModeListener
    }

    /**
     * The checked row is the index of the listener's current value among the option values. It is
     * -1, with nothing checked, when there is no listener, no value or no match. For values [a, b,
     * c] and a current value of b, row 1 is checked. Tapping row 1 again only returns to page 0
     * and dismisses without notifying the listener.
     */
    private fun showSortOptionsDialog() {
        val listOfOptions = viewModel.sortOptions
        val options = listOfOptions.map { it.label }.toTypedArray<CharSequence>()
        val values = listOfOptions.map { it.value }
        val currentOption = listener?.getCurrentSortOption()
        val checkedItem = currentOption?.let { values.indexOf(it) } ?: -1
        MaterialAlertDialogBuilder(requireActivity())
            .setTitle(R.string.listings_sort_by)
            .setSingleChoiceItems(options, checkedItem) { di, which ->
                if (checkedItem != which) {
                    listener?.onSortOptionChanged(values[which])
                }
                binding.listingsViewPager.setCurrentItem(0, false)
                di.dismiss()
            }
            .setNegativeButton(R.string.listings_sort_cancel, null)
            .show()
    }

    private fun applyWindowInsets() {
        // This local shadows the field. It starts as the system-bar bottom inset and, with a
        // bottom bar, grows by its height: a 48 px inset plus a 56 px bar gives 104. With a field
        // value of 20, the page receives 124 at the bottom, and its top is topInset plus the bar
        // view's height.
        var bottomInset = WindowInsetsCompat.toWindowInsetsCompat(binding.root.rootWindowInsets, binding.root)
            .getInsets(WindowInsetsCompat.Type.systemBars())
            .bottom
        if (supportBottomBar) {
            bottomInset += resources.getDimension(R.dimen.bottom_bar_height).toInt()
        }
        binding.appBarLayout.updateLayoutParams<FrameLayout.LayoutParams> {
            setMargins(leftMargin, topInset, rightMargin, bottomMargin)
        }
        // Only pages that are also ActionModeListeners match here; the when branches then pick the
        // page's concrete type. Any other page receives no insets.
        when (val currentFragment = findCurrentDashboardFragment()) {
            is ListingsListMapFragment -> currentFragment.setInsets(
                top = topInset + binding.barView.height,
                bottom = this@ListingsListMapFragment2.bottomInset + bottomInset
            )

            is ListingMapFragment -> currentFragment.setMapPadding(
                top = topInset + binding.barView.height,
                bottom = this@ListingsListMapFragment2.bottomInset + bottomInset
            )
        }
    }

    override fun onActionModeFinished(mode: ActionMode) {
        binding.barView.show()
    }

    /**
     * Without a bottom bar the action mode is never dismissible. With one, it is dismissible
     * unless the current page says otherwise, and also when there is no current page.
     */
    override fun isActionModeDismissible(): Boolean {
        if (!supportBottomBar) {
            return false
        }

        val fragment = findCurrentDashboardFragment()
        if (fragment != null && !fragment.isActionModeDismissible()) {
            return false
        }

        return true
    }

    override fun onActionModeStarted(mode: ActionMode) {
        binding.barView.hide()
        Timber.d("onActionModeStarted($mode)")
    }

    /**
     * Page 0 is always the list when the list is supported, because LIST is added to the tabs
     * first. The refresh is posted so it runs after the page switch, and it runs only while the
     * view's lifecycle is at least CREATED, so it cannot touch a destroyed view.
     */
    fun scrollListToTop() {
        if (!supportListView) return
        binding.listingsViewPager.setCurrentItem(0, false)
        val pager = binding.listingsViewPager
        pager.post {
            if (pager.findViewTreeLifecycleOwner()?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.CREATED) == true) {
                val currentFragment = findCurrentPageFragment()
                if (currentFragment is ListingsListMapFragment) {
                    currentFragment.refreshList()
                }
            }
        }
    }

    /**
     * Acts only when both pages exist. It then passes the same flag to the listener's
     * setRefreshing and shows or hides the bar. The posted block checks the lifecycle in the same
     * way as scrollListToTop.
     */
    fun notifyBarVisibility(visible: Boolean) {
        if (!supportListView) return
        if (!supportMapView) return
        val root = binding.root
        root.post {
            if (root.findViewTreeLifecycleOwner()?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.CREATED) == true) {
                listener?.setRefreshing(visible)
                if (visible) {
                    binding.barView.show()
                } else {
                    binding.barView.hide()
                }
            }
        }
    }

    /**
     * The dashboard's bottom bar is touched only when this screen was created with bottom-bar
     * support.
     */
    fun updateDashboardState(visible: Boolean) {
        if (!supportBottomBar) return
        requireDashboardFragment().setBottomBarVisible(visible)
    }

    /**
     * The three resources are passed to the list page's empty state, and only when the current
     * page is the list page.
     */
    fun updateListInsets(@DrawableRes iconRes: Int, @StringRes titleRes: Int, @StringRes descRes: Int) {
        val root = binding.root
        root.post {
            if (root.findViewTreeLifecycleOwner()?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.CREATED) == true) {
                val currentFragment = findCurrentDashboardFragment()
                if (currentFragment is ListingsListMapFragment) {
                    currentFragment.setEmptyState(iconRes, titleRes, descRes)
                }
            }
        }
    }

    /**
     * A null argument resets that offset to 0, and the insets are reapplied straight away.
     */
    fun setInsets(top: Int? = null, bottom: Int? = null) {
        topInset = top ?: 0
        bottomInset = bottom ?: 0
        applyWindowInsets()
    }

    /**
     * Each handled event is followed by resetUiEvent, so the same event is not handled again when
     * the LiveData redelivers it to a new observer. NoOpEvent returns before that reset.
     */
    private fun onUiEvent(listingsEvent: ListingsEvent) {
        when (listingsEvent) {
            ListingsEvent.NoOpEvent -> return
            is ListingsEvent.ShowErrorToast -> {
                // The error and the resolved default string are both handed to
                // AppHelpers.getErrorMessage, which chooses the text shown.
                val errorMessage = AppHelpers.getErrorMessage(
                    listingsEvent.error,
                    getString(listingsEvent.defaultMessageResId)
                )
                Toast.makeText(requireContext(), errorMessage, Toast.LENGTH_SHORT).show()
            }

            ListingsEvent.ClearEvent -> {
                MaterialAlertDialogBuilder(requireActivity())
                    .setTitle(R.string.listings_clear_dialog_title)
                    .setMessage(R.string.listings_clear_dialog_message)
                    .setNegativeButton(R.string.listings_clear_dialog_close, null)
                    .show()
            }

            is ListingsEvent.ShowNotInterestedConfirmationDialog -> {
                // The listing is passed to setNotInterested with false only when the user
                // confirms; Cancel just closes the dialog.
                MaterialAlertDialogBuilder(requireActivity())
                    .setTitle(R.string.listings_not_interested_dialog_title)
                    .setMessage(R.string.listings_not_interested_dialog_message)
                    .setPositiveButton(R.string.listings_not_interested_dialog_confirm) { dialog, _ ->
                        viewModel.setNotInterested(listingsEvent.listing, false)
                        dialog.dismiss()
                    }
                    .setNegativeButton(R.string.listings_not_interested_dialog_cancel, null)
                    .show()
            }

            is ListingsEvent.OpenFavoriteFoldersManagement -> {
                val fragment =
                    OpenFavoriteFoldersDialogFragment.newInstance(listingsEvent.listing.mlsNumber)
                // Shown on the parent fragment manager under ARG_BOTTOM_SHEET_FRAGMENT as the tag.
                fragment.showDialog(parentFragmentManager, ARG_BOTTOM_SHEET_FRAGMENT)
            }

            is ListingsEvent.OpenShareListings -> {
                val title = getString(R.string.listings_share_title)
                // A plain-text send intent that carries the listing URL as the text and the share
                // title as the subject; the same title heads the chooser.
                val intent = Intent(Intent.ACTION_SEND).apply {
                    putExtra(Intent.EXTRA_SUBJECT, title)
                    putExtra(Intent.EXTRA_TEXT, listingsEvent.urlString)
                    type = "text/plain"
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                startActivity(Intent.createChooser(intent, title))
            }
        }
        viewModel.resetUiEvent()
    }

    /**
     * Arguments are read here, before onViewCreated relies on them. The back callback and both
     * result listeners take this fragment as their lifecycle owner, so they go away when the
     * fragment is destroyed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        supportListView = requireArguments().getBoolean(ARG_SUPPORT_LIST_VIEW, true)
        supportMapView = requireArguments().getBoolean(ARG_SUPPORT_MAP_VIEW, true)
        supportBottomBar = requireArguments().getBoolean(ARG_SUPPORT_BOTTOM_BAR, false)

        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)

        // Results arrive on the tab container's child fragment manager. A missing MLS number
        // becomes the empty string. updated takes precedence over deleted, and when neither is set
        // nothing happens. The view model toggles the favorite only when the listener is absent or
        // does not return true.
        requireTabContainer().childFragmentManager.setFragmentResultListener(
            ManageFavoriteFoldersSheet.REQUEST_KEY, this
        ) { _, bundle ->
            val mlsNumber = bundle.getString(ManageFavoriteFoldersSheet.PARAM_MLS_NUMBER) ?: ""
            val updatedToFavorites = bundle.getBoolean(ManageFavoriteFoldersSheet.PARAM_UPDATED)
            val deletedFromFavorites = bundle.getBoolean(ManageFavoriteFoldersSheet.PARAM_DELETED)
            if (updatedToFavorites) {
                if (listener?.onFavoritesChanged(listOf(mlsNumber), true) != true) {
                    viewModel.toggleFavoriteByMls(mlsNumber, true)
                }
            } else if (deletedFromFavorites) {
                if (listener?.onFavoritesChanged(listOf(mlsNumber), false) != true) {
                    viewModel.toggleFavoriteByMls(mlsNumber, false)
                }
            }
        }

        // Both values are applied on every result, not-interested first and favored second, and a
        // missing flag counts as false. Each change goes to the view model only when the listener
        // does not return true.
        requireTabContainer().childFragmentManager.setFragmentResultListener(
            "LISTING_DETAILS_REQUEST_KEY", this
        ) { _, bundle ->
            val mlsNumber = bundle.getString("LISTING_DETAILS_PARAM_MLS_NUMBER") ?: ""
            val notInterested = bundle.getBoolean("LISTING_DETAILS_PARAM_NOT_INTERESTED")
            val favored = bundle.getBoolean("LISTING_DETAILS_PARAM_FAVORED")
            if (listener?.onNotInterestedChanged(listOf(mlsNumber), notInterested) != true) {
                viewModel.setNotInterestedByMls(mlsNumber, notInterested)
            }
            if (listener?.onFavoritesChanged(listOf(mlsNumber), favored) != true) {
                viewModel.toggleFavoriteByMls(mlsNumber, favored)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Insets are reapplied on each dispatch, and the window insets are returned unconsumed.
        view.setOnApplyWindowInsetsListener { _, windowInsets ->
            applyWindowInsets()
            windowInsets
        }

        binding.barView.forShowings = viewModel.isForShowings
        binding.barView.nameBy = requireArguments().getString(ARG_NAME_BY)
        binding.barView.nameIn = requireArguments().getString(ARG_NAME_IN)
        val sortButtonEnabled: Boolean = requireArguments().getBoolean(ARG_SORT_BUTTON_ENABLED, true)

        // Visibility is set only on first creation. After a restore, the bar keeps whatever
        // visibility it already has.
        if (savedInstanceState == null) {
            ViewUtils.setVisible(binding.barView, supportListView && supportMapView)
        }
        binding.barView.listener = object : ListingsBarView.Listener {
            override fun onSortByClick() {
                showSortOptionsDialog()
            }

            // Index 1 is the map only when both pages exist, which is the only case in which the
            // bar is first made visible.
            override fun onMapViewClick() {
                binding.listingsViewPager.setCurrentItem(1, false)
            }

            override fun onListViewClick() {
                binding.listingsViewPager.setCurrentItem(0, false)
            }
        }

        // The bar's height is part of the top inset, so applying insets waits for a layout pass.
        // The listener removes itself after the first layout.
        if (!binding.barView.isLaidOut || binding.barView.isLayoutRequested) {
            binding.barView.addOnLayoutChangeListener(object :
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
                    oldBottom: Int,
                ) {
                    view.removeOnLayoutChangeListener(this)
                    applyWindowInsets()
                }
            })
        } else {
            applyWindowInsets()
        }

        // Back is enabled past page 0. The sort button follows the argument, the map button
        // appears on page 0 when the map is supported, and the list button appears on page 1. With
        // both pages and position 0, only sort and map show.
        val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                backPressedCallback.isEnabled = binding.listingsViewPager.currentItem > 0
                binding.barView.updateButtonVisibility(
                    sortButtonEnabled,
                    supportMapView && position == 0,
                    supportListView && position == 1
                )

                val actionModeListener = if (supportBottomBar) {
                    findCurrentDashboardFragment()
                } else {
                    null
                }
                // The bottom bar is shown only with a bottom bar and a current page whose
                // action mode can be dismissed.
                if (actionModeListener != null && actionModeListener.isActionModeDismissible()) {
                    updateDashboardState(true)
                } else {
                    updateDashboardState(false)
                }

                applyWindowInsets()
            }
        }

        // The page callback is registered only between start and stop, so page changes while the
        // fragment is stopped run none of the callback's updates.
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                binding.listingsViewPager.registerOnPageChangeCallback(pageChangeCallback)
            }

            override fun onStop(owner: LifecycleOwner) {
                binding.listingsViewPager.unregisterOnPageChangeCallback(pageChangeCallback)
            }
        })

        backPressedCallback.isEnabled = binding.listingsViewPager.currentItem > 0
        // One offscreen page keeps the other page alive. Swiping is off, so pages change only
        // through the bar, Back, the sort dialog or scrollListToTop.
        binding.listingsViewPager.offscreenPageLimit = 1
        binding.listingsViewPager.isUserInputEnabled = false

        // List is added before map, which fixes page 0 as the list whenever the list is supported.
        val supportedTabs = mutableListOf<ListingsTab>()
        if (supportListView) supportedTabs.add(ListingsTab.LIST)
        if (supportMapView) supportedTabs.add(ListingsTab.MAP)
        pagerAdapter = ListingsPagerAdapter(supportedTabs.toList()).also {
            binding.listingsViewPager.adapter = it
        }

        // Loading and Error clear the result text, and Content shows the total. Insets are
        // reapplied only while the fragment is visible.
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            when (state) {
                ListMapState.Loading -> {
                    binding.barView.updateResultsText(null)
                }

                is ListMapState.Content -> {
                    binding.barView.updateResultsText(state.totalCount)
                }

                is ListMapState.Error -> {
                    binding.barView.updateResultsText(null)
                }
            }
            if (isVisible) {
                applyWindowInsets()
            }
        }

        // Null updates are skipped, and the listener's return value is ignored here.
        viewModel.notInterestedUpdates.observe(viewLifecycleOwner) { notInterestedUpdate ->
            notInterestedUpdate?.let {
                listener?.onNotInterestedChanged(listOf(it.mlsNumber), it.notInterested)
            }
        }

        viewModel.favoriteUpdates.observe(viewLifecycleOwner) { favoriteUpdate ->
            favoriteUpdate?.let {
                listener?.onFavoritesChanged(listOf(it.mlsNumber), it.isFavored)
            }
        }

        viewModel.uiEvents.observe(viewLifecycleOwner) {
            onUiEvent(it)
        }

        // 0 hides the loader, any other value is the string resource of the loader message
        viewModel.position.observe(viewLifecycleOwner) {
            if (it != 0) {
                showLoader(getString(it!!))
            } else {
                dismissLoader()
            }
        }
    }

    override fun onSelectionCleared() {
        super.onSelectionCleared()
    }

    /**
     * Every member has a default, so implementers override only what they need. The Boolean
     * methods return true when they handled a change, and a true result stops the view model
     * fallback in the result listeners.
     */
    interface ListingsMapListener {
        fun getCurrentSortOption(): String? = null
        fun onPullToRefresh() {}
        fun onSearchCleared() {}
        fun setRefreshing(refreshing: Boolean) {}
        fun onSortOptionChanged(sortOption: String) {}
        fun onMapBoundsChanged(latLngBounds: LatLngBounds) {}
        fun onMapModeEntered() {}
        fun onListingDetailsOpened(listing: Listing, placeInResults: Int, date: String) {}
        fun onFavoritesChanged(mlsNumbers: List<String>, value: Boolean): Boolean = false
        fun onNotInterestedChanged(mlsNumbers: List<String>, value: Boolean): Boolean = false
        fun onSelectionModeDestroyed(mode: ActionMode) {}
        fun onSelectionModeCreated(mode: ActionMode, menu: Menu) {}
        fun onSelectionModeUpdated(mode: ActionMode, menu: Menu) {}
        fun onSelectionActionClicked(
            mode: ActionMode,
            item: MenuItem,
            selectedListings: List<Listing>,
        ): Boolean = false
    }
}
