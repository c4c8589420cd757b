/*
 * Runs the property search screen: a two-page pager with a map page and a list page, plus a
 * draggable header sheet over them. Clicks, fragment results, deep links from DeepLinkRelay, and
 * pager or sheet callbacks all go into SearchViewModel. The view model's LiveData streams and
 * one-shot SearchAction events come back here and become UI changes. A current-location search
 * first records a request in the view model, then passes through a permission prompt and a
 * location-settings activity before a view-model search call runs. Result listeners are set up in
 * onCreate, view wiring in onViewCreated, and the deep-link subscription and quick-search listener
 * in onResume; each is torn down in the matching destroy or pause callback.
 */
package com.melrerex.ui.dashboard.search

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.LevelListDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.view.ActionMode
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.melrerex.API.models.HarDeepLink
import com.melrerex.API.models.SavedSearch
import com.melrerex.Utils.AppHelpers
import com.melrerex.Utils.SavedSearchUtils
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.DashboardFragmentSearchBinding
import com.melrerex.androidapp.databinding.SearchFiltersTooltipBinding
import com.melrerex.data.filters.SearchFilter
import com.melrerex.disposeSafely
import com.melrerex.hasAnyPermission
import com.melrerex.safeShow
import com.melrerex.setVisible
import com.melrerex.shouldShowAnyRationale
import com.melrerex.ui.base.LocationSettingsRequestActivity
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeHost
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.ui.dashboard.DashboardAdapter
import com.melrerex.ui.dashboard.DashboardItem
import com.melrerex.ui.dashboard.DashboardListener
import com.melrerex.ui.dashboard.DashboardNavigator
import com.melrerex.ui.dashboard.DeepLinkRelay
import com.melrerex.ui.dashboard.PhotoButton
import com.melrerex.ui.dashboard.account.BusinessCardFragment
import com.melrerex.ui.dashboard.account.RecentlyVisitedListingsFragment
import com.melrerex.ui.dashboard.requireDashboardFragment
import com.melrerex.ui.dashboard.requireTabContainer
import com.melrerex.ui.dashboard.search.filters.SearchFiltersFragment
import com.melrerex.ui.dashboard.search.filters.forms.DriveTimeFilterDialogFragment
import com.melrerex.ui.dashboard.search.history.SearchHistoryFragment
import com.melrerex.ui.dashboard.search.quick_search.QuickSearchFragment
import com.melrerex.ui.dashboard.search.quick_search.QuickSearchResult
import com.melrerex.ui.favorites.OpenFavoriteFoldersDialogFragment
import com.melrerex.ui.login.LoginFragment
import com.melrerex.ui.homevalues.HomeValuesMapFragment
import com.melrerex.ui.overflowmenu.OverflowImageButton
import com.melrerex.ui.overflowmenu.OverflowMenuFragment
import com.melrerex.ui.overflowmenu.OverflowMenuItem
import com.melrerex.ui.saved_search.ManageSavedSearchesDialogFragment
import com.skydoves.balloon.Balloon
import io.reactivex.rxjava3.disposables.Disposable
import java.util.Locale
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import timber.log.Timber
import com.melrerex.ui.favorites.ManageFavoriteFoldersSheet
import com.melrerex.ui.saved_search.SaveSearchDialog

/**
 * Implements ActionModeHost by forwarding selection and action-mode calls to whichever pager page
 * is showing, and DashboardListener for the dashboard menu rendered inside the header sheet.
 */
class SearchFragment : SearchListFragmentBase(R.layout.dashboard_fragment_search), ActionModeHost, DashboardListener {
    private val binding: DashboardFragmentSearchBinding by fragmentViewBinding(DashboardFragmentSearchBinding::bind)
    private val viewModel: SearchViewModel by viewModels()
    /**
     * View-scoped: created in onViewCreated and set to null in onDestroyView, so
     * findActiveFragment returns null outside that window.
     */
    private var pagerAdapter: SearchPagerAdapter? = null
    /**
     * Set in onViewCreated and cleared in onDestroyView together with the callback below; every
     * access uses ?. so sheet calls made without a view do nothing.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    private var bottomSheetCallback: BottomSheetCallback? = null
    private var menuAdapter: DashboardAdapter? = null
    /**
     * Collapsed sheet height in pixels, always topInset + extraPeekOffset; also the upper bound of
     * the offset passed to setSheetOffset.
     */
    private var peekHeight: Int = 0
    private var topInset: Int = 0
    private var extraPeekOffset: Int = 0
    /**
     * Kept so onDestroy can unregister exactly the callbacks registered on the tab container's
     * child manager in onCreate.
     */
    private var childFragmentManagerListener: FragmentManager.FragmentLifecycleCallbacks? = null
    /**
     * Deep-link subscription, live only between onResume and onPause.
     */
    private var subscription: Disposable? = null
    /**
     * Starts disabled; updateBackCallbackEnabled turns it on when the list page is showing or the
     * sheet is expanded, and otherwise back goes to the dispatcher's next handler.
     */
    private val backPressedCallback =
        object : OnBackPressedCallback(false) {
            override fun handleOnBackPressed() {
                // An expanded sheet is handled first: the header scrolls to its top and the sheet
                // collapses, and the page stays as it is. Otherwise the list page is showing, so
                // back returns to the map page at index 0.
                if (bottomSheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED) {
                    binding.headerPanel.scrollView.fullScroll(View.FOCUS_UP)
                    bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                } else {
                    binding.viewPager.setCurrentItem(0, false)
                }
            }
        }

    /**
     * Receives the location permission prompt launched by requestNearbySearch and
     * handleQuickSearch; registered as a property initializer so it exists before the fragment is
     * created, as the activity result API requires.
     */
    private val searchLocationPermissionCallback =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            // Either the coarse or the fine location permission is enough.
            if (result.isNotEmpty() && result.values.any { it }) {
                requestLocationSettings()
            } else {
                // Toasts only when the activity reports that a rationale should be shown for one
                // of the requested permissions; in both cases the view model's
                // searchAtCurrentLocation runs next.
                if (requireActivity().shouldShowAnyRationale(*result.keys.toTypedArray())) {
                    Toast.makeText(requireContext(), R.string.location_permission_denied, Toast.LENGTH_LONG).show()
                }

                viewModel.searchAtCurrentLocation()
            }
        }

    @SuppressLint("MissingPermission")
    private val fullscreenSearchLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            if (activityResult.resultCode == Activity.RESULT_OK) {
                viewModel.searchNearDeviceLocation()
            } else {
                Toast.makeText(requireContext(), R.string.location_services_disabled, Toast.LENGTH_LONG).show()
                viewModel.searchAtCurrentLocation()
            }
        }

    /**
     * Takes a View so it fits setOnClickListener as a method reference; the view itself is unused.
     */
    private fun onFilterSearchClicked(view: View) {
        viewModel.showFilterSheet()
    }

    /**
     * Builds a fresh sort dialog from the filter's labels with selectedIndex pre-checked. For
     * example, labels [A, B, C] with selectedIndex 1 open with B checked, and -1 opens with
     * nothing checked.
     */
    private fun showSingleChoiceDialog(item: SearchFilter.SingleChoice) {
        val alert = MaterialAlertDialogBuilder(requireActivity())
        val labels = item.labels
        val selectedIndex = item.selectedIndex
        alert.setTitle(R.string.search_sort_title)
        alert.setSingleChoiceItems(
            labels.toTypedArray(),
            selectedIndex,
        ) { di: DialogInterface, i: Int ->
            if (view == null || !viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                return@setSingleChoiceItems
            }

            // Picking an option stores it, switches to the list page at index 1 and closes the
            // dialog; the cancel button has no listener and only dismisses.
            viewModel.setSortOption(i)
            binding.viewPager.setCurrentItem(1, false)
            di.dismiss()
        }
        alert.setNegativeButton(R.string.search_sort_cancel, null)
        val dialog = alert.create()
        dialog.show()
    }

    /**
     * The local binding shadows the fragment's, so this.binding refers to the screen and binding
     * to the tooltip layout.
     */
    private fun showFilterBalloon() {
        val binding = SearchFiltersTooltipBinding.inflate(LayoutInflater.from(this.binding.root.context))
        // Width is 0.7 of the screen width, and the lifecycle owner comes from the view tree, so
        // the balloon follows the view's lifecycle rather than the fragment's.
        val balloon =
            Balloon
                .Builder(this.binding.root.context)
                .setWidthRatio(0.7f)
                .setBackgroundColor(Color.parseColor("#4A4A4A"))
                .setCornerRadius(4f)
                .setArrowColorMatchBalloon(true)
                .setArrowPositionRules(com.skydoves.balloon.ArrowPositionRules.ALIGN_ANCHOR)
                .setMarginHorizontal(16)
                .setMarginBottom(16)
                .setPadding(16)
                .setLayout(binding.root)
                .setBalloonAnimation(com.skydoves.balloon.BalloonAnimation.FADE)
                .setLifecycleOwner(this.binding.root.findViewTreeLifecycleOwner())
                .build()
        // The tooltip's action button runs the filter prompt and closes the balloon in one step.
        binding.actionButton.setOnClickListener {
            onBalloonClicked(balloon, it)
        }
        balloon.showAlignBottom(this.binding.filtersButton)
    }

    private fun onBalloonClicked(
        balloon: Balloon,
        view: View,
    ) {
        viewModel.openFilterPrompt()
        balloon.dismiss()
    }

    /**
     * Skipped unless resumed, so sheet callbacks during start-up or pause are not forwarded. The
     * offset is view.height - view.top clamped to 0..peekHeight. For example, with height 1200 and
     * peekHeight 168, top 1100 gives 100, top 900 gives 300 clamped to 168, and top 1300 gives
     * -100 clamped to 0.
     */
    private fun updateSheetOffset() {
        if (!isResumed) {
            return
        }
        val view = binding.headerPanel.root
        viewModel.setSheetOffset((view.height - view.top).coerceIn(0, peekHeight))
    }

    /**
     * Switches the sheet background's level list to level 1 when expanded and 0 for every other
     * state; a background of any other drawable type is left alone.
     */
    private fun updateSheetIndicator(sheetState: Int) {
        val background = binding.headerPanel.root.background
        val levelListDrawable = if (background is LevelListDrawable) background else null
        levelListDrawable?.level = if (sheetState == BottomSheetBehavior.STATE_EXPANDED) 1 else 0
    }

    /**
     * The badge shows the count and is hidden at zero or below; 3 shows "3", and 0 hides it.
     */
    private fun updateFiltersBadge(filterCount: Int) {
        binding.filtersButtonBadgeText.text = filterCount.toString()
        binding.filtersButtonBadgeText.setVisible(filterCount > 0)
    }

    /**
     * Showing makes the row visible at the start, then grows alpha and scale from their current
     * values to 1. Hiding shrinks them to 0 and marks the row not visible at the end. Each step
     * checks the view lifecycle, so a 200 ms animation that ends after onDestroyView leaves the
     * binding alone.
     */
    private fun animateFiltersRow(isVisible: Boolean) {
        val target = if (isVisible) 1.0f else 0.0f
        binding.filtersRow
            .animate()
            .alpha(target)
            .scaleX(target)
            .scaleY(target)
            .setDuration(200L)
            .setInterpolator(LinearInterpolator())
            .withStartAction {
                // The start action matters only when showing: the row must be visible before it
                // can be seen growing.
                if (!isVisible || view == null || !viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                    return@withStartAction
                }
                binding.filtersRow.setVisible(true)
            }.withEndAction {
                // The end action applies only when hiding, so a shown row stays visible.
                if (isVisible || view == null || !viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                    return@withEndAction
                }
                binding.filtersRow.setVisible(false)
            }.start()
    }

    /**
     * On page 0, the map, the callback is enabled only while the sheet is expanded, and a null
     * behavior gives false. On any later page it is always enabled, so back returns to the map.
     */
    private fun updateBackCallbackEnabled() {
        backPressedCallback.isEnabled =
            when {
                binding.viewPager.currentItem <= 0 -> {
                    bottomSheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED
                }
                else -> true
            }
    }

    /**
     * The request is stored before any prompt, so the view model holds the search type when a
     * result callback later calls searchNearDeviceLocation or searchAtCurrentLocation. With either
     * permission already granted, the prompt is skipped and the settings check runs at once.
     */
    private fun requestNearbySearch(searchType: SearchType) {
        viewModel.setSearchLocationRequest(SearchLocationRequest.NearbySearch(searchType))
        val permissions = arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )

        if (requireContext().hasAnyPermission(*permissions)) {
            requestLocationSettings()
        } else {
            searchLocationPermissionCallback.launch(permissions)
        }
    }

    /**
     * Launches the location-settings activity without a transition; its result arrives in
     * fullscreenSearchLauncher.
     */
    private fun requestLocationSettings() {
        val intent =
            LocationSettingsRequestActivity.createIntent(requireContext(), SearchViewModel.LOCATION)
                .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        fullscreenSearchLauncher.launch(intent)
    }

    /**
     * Menu items are identified by their title string resource. The two items that push a screen
     * are posted 100 ms later on the root view and recheck isResumed when they run. The other
     * items go straight to the view model, and an unknown id does nothing.
     */
    private fun handleOverflowMenuItem(id: Int) {
        when (id) {
            R.string.search_menu_recently_viewed ->
                binding.root.postDelayed(
                    {
                        openRecentlyVisitedListings()
                    },
                    100,
                )

            R.string.search_menu_history ->
                binding.root.postDelayed(
                    {
                        openSearchHistory()
                    },
                    100,
                )

            R.string.search_menu_save_search -> viewModel.loadSavedSearchOrSignIn()

            R.string.search_menu_update_saved_search -> viewModel.openSignInOrSaveSearch()

            R.string.search_menu_my_saved_searches -> viewModel.openSavedSearches()

            R.string.search_menu_map -> viewModel.openMap()

            R.string.search_menu_custom_filter -> viewModel.openCustomFilter()
        }
    }

    /**
     * The isResumed check covers the delayed post: if the fragment paused in the meantime, nothing
     * is pushed.
     */
    private fun openSearchHistory() {
        if (!isResumed) {
            return
        }
        requireTabContainer()
            .pushFragment(SearchHistoryFragment.newInstance(false))
    }

    private fun openRecentlyVisitedListings() {
        if (!isResumed) {
            return
        }
        requireTabContainer()
            .pushFragment(RecentlyVisitedListingsFragment.create())
    }

    /**
     * CurrentLocation follows the same permission and settings path as requestNearbySearch but
     * records a QuickSearch request. Zip code, city, street address and place results go to
     * applyQuickSearch, and any other result type is dropped.
     */
    private fun handleQuickSearch(result: QuickSearchResult) {
        when (result) {
            is QuickSearchResult.CurrentLocation -> {
                viewModel.setSearchLocationRequest(SearchLocationRequest.QuickSearch)
                val permissions = arrayOf(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )

                if (requireContext().hasAnyPermission(*permissions)) {
                    requestLocationSettings()
                } else {
                    searchLocationPermissionCallback.launch(permissions)
                }
            }
            is QuickSearchResult.ZipCode, is QuickSearchResult.City, is QuickSearchResult.StreetAddress, is QuickSearchResult.Place -> viewModel.applyQuickSearch(result)
            else -> {}
        }
    }

    /**
     * These registrations outlive the view. Result listeners are split across three managers: this
     * fragment's parent manager for the overflow menu and favorite folders, its child manager for
     * the search-type sheet and drive-time dialog, and the tab container's child manager for the
     * saved-search dialogs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tied to the fragment's lifecycle, so the dispatcher drops it when the fragment is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
        setFragmentResultListener(OverflowMenuFragment.REQUEST_KEY) { _, bundle ->
            bundle.getParcelable<OverflowMenuItem.Button>(OverflowMenuFragment.RESULT_ITEM_KEY)?.let {
                handleOverflowMenuItem(it.titleResId)
            }
            bundle.getParcelable<OverflowImageButton>(
                OverflowMenuFragment.RESULT_ICON_ITEM_KEY,
            )?.let { handleOverflowMenuItem(it.titleResId) }
        }
        // A missing or wrongly typed result is ignored.
        childFragmentManager.setFragmentResultListener(SearchTypeBottomSheet.REQUEST_KEY, this) { _, bundle ->
            val searchType = bundle[SearchTypeBottomSheet.RESULT_KEY] as? SearchType ?: return@setFragmentResultListener
            requestNearbySearch(searchType)
        }
        requireTabContainer()
            .childFragmentManager.setFragmentResultListener(SaveSearchDialog.REQUEST_KEY, this) { _, bundle ->
                val savedSearch = (bundle[SaveSearchDialog.RESULT_PARAM_SAVED_SEARCH] as? SavedSearch)
                    ?: return@setFragmentResultListener
                viewModel.applySavedSearch(savedSearch)
            }
        requireTabContainer().childFragmentManager.setFragmentResultListener(
            ManageSavedSearchesDialogFragment.REQUEST_KEY,
            this,
        ) { _, bundle ->
            val savedSearch = (bundle[ManageSavedSearchesDialogFragment.PARAM_SAVED_SEARCH] as? SavedSearch)
                ?: return@setFragmentResultListener
            viewModel.applySavedSearch(savedSearch)
        }
        // Missing flags read as false, so nothing changes. When both flags are true, add wins
        // because it is checked first. A missing MLS number becomes an empty string.
        setFragmentResultListener(ManageFavoriteFoldersSheet.REQUEST_KEY) { _, bundle ->
            val mlsNumber = bundle.getString(ManageFavoriteFoldersSheet.PARAM_MLS_NUMBER) ?: ""
            val add = bundle.getBoolean(ManageFavoriteFoldersSheet.PARAM_UPDATED)
            val remove = bundle.getBoolean(ManageFavoriteFoldersSheet.PARAM_DELETED)
            when {
                add -> viewModel.updateFavoriteListing(mlsNumber, true)
                remove -> viewModel.updateFavoriteListing(mlsNumber, false)
            }
        }
        // Missing values fall back to an empty address, a null center and index 0 for both time
        // selections.
        childFragmentManager.setFragmentResultListener(DriveTimeFilterDialogFragment.REQUEST_KEY, this) { _, bundle ->
            viewModel.setAddressFilter(
                address = bundle.getString(DriveTimeFilterDialogFragment.PARAM_ADDRESS) ?: "",
                center = bundle.getParcelable<LatLng>(DriveTimeFilterDialogFragment.PARAM_CENTER_LAT_LNG),
                arrivalTimeIndex = bundle.getInt(DriveTimeFilterDialogFragment.PARAM_ARRIVAL_TIME_SELECTED_INDEX),
                travelTimeIndex = bundle.getInt(DriveTimeFilterDialogFragment.PARAM_TRAVEL_TIME_SELECTED_INDEX),
            )
        }
        // Watches fragments created in the tab container and attaches callbacks that only this
        // screen supplies. The filters screen resets the filters and reloads when dismissed. A
        // login tagged TAG_SEARCH_LOGIN_SAVE_SEARCH reports back through handleLoginResult. Login
        // fragments with other tags, and all other fragments, are left alone.
        childFragmentManagerListener =
            object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentCreated(
                    fragmentManager: FragmentManager,
                    fragment: Fragment,
                    bundle: Bundle?,
                ) {
                    when (fragment) {
                        is SearchFiltersFragment ->
                            fragment.dismissCallback = {
                                viewModel.resetFiltersAndReload(true)
                            }

                        is LoginFragment ->
                            when (fragment.tag) {
                                TAG_SEARCH_LOGIN_SAVE_SEARCH ->
                                    fragment.finishCallback = {
                                        handleLoginResult(it)
                                    }
                            }
                        else -> Unit
                    }
                }
            }
        // Non-recursive, so only fragments added directly to the tab container's child manager are
        // seen.
        requireTabContainer().childFragmentManager.registerFragmentLifecycleCallbacks(childFragmentManagerListener!!, false)
        // Filters restored with the tab container (after recreation) were created before this registration.
        requireTabContainer().childFragmentManager.let { manager ->
            manager.fragments.filterIsInstance<SearchFiltersFragment>().forEach { childFragmentManagerListener!!.onFragmentCreated(manager, it, null) }
        }
    }

    /**
     * Removes the callbacks added in onCreate so the tab container stops calling into this
     * destroyed fragment.
     */
    override fun onDestroy() {
        childFragmentManagerListener?.let { listener ->
            requireTabContainer().childFragmentManager.unregisterFragmentLifecycleCallbacks(listener)
        }
        super.onDestroy()
    }

    /**
     * Drops everything tied to the destroyed view. The sheet callback is removed from its behavior
     * first, so the old sheet no longer calls updateSheetOffset or updateBackCallbackEnabled.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        pagerAdapter = null
        menuAdapter = null
        bottomSheetCallback?.let { bottomSheetBehavior?.removeBottomSheetCallback(it) }
        bottomSheetCallback = null
        bottomSheetBehavior = null
    }

    /**
     * Stops location updates and the deep-link stream while paused; onResume starts a new
     * deep-link subscription each time.
     */
    override fun onPause() {
        super.onPause()
        viewModel.cancelLocationSubscription()
        subscription.disposeSafely()
    }

    /**
     * The quick-search listener is registered again on every resume with this fragment as owner; a
     * new registration for the same key replaces the earlier one.
     */
    override fun onResume() {
        super.onResume()
        viewModel.onResume()
        requireTabContainer()
            .childFragmentManager.setFragmentResultListener(QuickSearchFragment.REQUEST_KEY, this) { _, bundle ->
                handleQuickSearch(bundle[QuickSearchFragment.RESULT_PARAM_KEY] as? QuickSearchResult ?: return@setFragmentResultListener)
            }
        // Each matched deep link is acted on and then cleared with DeepLinkRelay.reset(). Links of
        // other types, and saved-search or history links with a null payload, stay in the relay
        // untouched. Errors are only logged.
        subscription =
            DeepLinkRelay.observe().subscribe(
                {
                    (it as? HarDeepLink.Search)?.let { search ->
                        viewModel.applyFilterMap(search.filters)
                        DeepLinkRelay.reset()
                    }
                    (it as? HarDeepLink.NearbySearch)?.let { menu ->
                        requestNearbySearch(if (menu.forSale) SearchType.ForSale else SearchType.ForLease)
                        DeepLinkRelay.reset()
                    }
                    if (it is HarDeepLink.NearbySearchMenu) {
                        SearchTypeBottomSheet()
                            .safeShow(childFragmentManager, TAG_BOTTOM_SHEET)
                        DeepLinkRelay.reset()
                    }
                    if (it is HarDeepLink.SearchFilters) {
                        viewModel.showFilterSheet()
                        DeepLinkRelay.reset()
                    }
                    if (it is HarDeepLink.DriveTimeSearch) {
                        DriveTimeFilterDialogFragment
                            .newInstance(viewModel.getDriveTimeFilter())
                            .safeShow(childFragmentManager, TAG_BOTTOM_SHEET)
                        DeepLinkRelay.reset()
                    }
                    (it as? HarDeepLink.LoadSavedSearch)?.let { menu ->
                        menu.savedSearch?.let { savedSearch ->
                            viewModel.applySavedSearch(savedSearch)
                            DeepLinkRelay.reset()
                        }
                    }
                    (it as? HarDeepLink.LoadSearchHistory)?.let { menu ->
                        menu.searchHistory?.let { history ->
                            viewModel.applySearchHistory(history)
                            DeepLinkRelay.reset()
                        }
                    }
                },
                { error ->
                    Timber.e(error)
                },
            )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // These are defaults used until insets arrive; the insets listener below recomputes both.
        topInset = resources.getDimension(R.dimen.search_bottom_bar_height).toInt()
        extraPeekOffset = resources.getDimension(R.dimen.search_sheet_header_height).toInt()

        // On each insets pass, topInset becomes the bottom bar height plus the bottom system-bar
        // inset. The toolbar takes the top system-bar inset as its top margin, the header list
        // takes topInset as bottom padding, and the peek height is rebuilt. For example, a 56 px
        // bar, a 48 px bottom inset and a 64 px header give topInset 104 and peekHeight 168. The
        // insets are returned as received.
        view.setOnApplyWindowInsetsListener { v, insets ->
            val systemInsets = WindowInsetsCompat.toWindowInsetsCompat(insets, v).getInsets(WindowInsetsCompat.Type.systemBars())
            topInset = resources.getDimension(R.dimen.search_bottom_bar_height).toInt() + systemInsets.bottom
            extraPeekOffset = resources.getDimension(R.dimen.search_sheet_header_height).toInt()
            with(binding.toolbar.layoutParams as AppBarLayout.LayoutParams) {
                setMargins(leftMargin, systemInsets.top, rightMargin, bottomMargin)
                binding.toolbar.layoutParams = this
            }
            with(binding.headerPanel.recyclerView) {
                setPadding(paddingLeft, paddingTop, paddingRight, topInset)
            }
            peekHeight = topInset + extraPeekOffset
            bottomSheetBehavior?.peekHeight = peekHeight
            binding.headerPanel.root.postIfCreated {
                updateSheetOffset()
            }
            insets
        }
        binding.toolbar.inflateMenu(R.menu.search_menu)
        // The overflow menu is rebuilt on each tap, so it reflects current state. The image row
        // offers update or save depending on whether a saved search is loaded, plus history and
        // map. Custom filter appears only when hasListings is true. The listener returns true only
        // for action_more.
        binding.toolbar.setOnMenuItemClickListener {
            if (it.itemId == R.id.action_more) {
                val list = mutableListOf<OverflowImageButton>()
                if (viewModel.savedSearch.value != null) {
                    list.add(
                        OverflowImageButton(
                            R.string.search_menu_update_saved_search,
                            R.drawable.ic_saved_search,
                        ),
                    )
                } else {
                    list.add(
                        OverflowImageButton(
                            R.string.search_menu_save_search,
                            R.drawable.ic_saved_search,
                        ),
                    )
                }
                list.add(
                    OverflowImageButton(
                        R.string.search_menu_history,
                        R.drawable.ic_history,
                    ),
                )
                list.add(
                    OverflowImageButton(
                        R.string.search_menu_map,
                        R.drawable.ic_map,
                    ),
                )
                val menuItems =
                    arrayOf(
                        OverflowMenuItem.ImageButtonsRow(list),
                        OverflowMenuItem.Button(
                            R.string.search_menu_my_saved_searches,
                        ),
                        if (!viewModel.hasListings()) null else OverflowMenuItem.Button(R.string.search_menu_custom_filter),
                        OverflowMenuItem.Button(
                            R.string.search_menu_recently_viewed,
                        ),
                    ).filterNotNull()
                // Shown on the parent manager, the same one the OverflowMenuFragment.REQUEST_KEY
                // listener from onCreate uses.
                OverflowMenuFragment
                    .newInstance(
                        R.string.search_menu_title,
                        menuItems,
                    ).safeShow(parentFragmentManager, TAG_BOTTOM_SHEET)
                true
            } else {
                false
            }
        }
        binding.quickSearchButton.setOnClickListener {
            requireTabContainer().pushFragment(QuickSearchFragment.newInstance(false))
        }
        binding.currentLocationButton.setOnClickListener {
            handleQuickSearch(QuickSearchResult.CurrentLocation)
        }
        binding.filtersButton.setOnClickListener(::onFilterSearchClicked)
        // The page listener is attached only while the view is started. onPageSelected keeps the
        // back callback in step and allows map moves only on the map page at position 0.
        viewLifecycleOwner.lifecycle.addObserver(
            object : DefaultLifecycleObserver {
                private val pageChangeListener =
                    object : ViewPager2.OnPageChangeCallback() {
                        override fun onPageSelected(position: Int) {
                            updateBackCallbackEnabled()
                            viewModel.setMapMoveEnabled(position == 0)
                        }
                    }

                override fun onStart(owner: LifecycleOwner) {
                    binding.viewPager.registerOnPageChangeCallback(pageChangeListener)
                }

                override fun onStop(owner: LifecycleOwner) {
                    binding.viewPager.unregisterOnPageChangeCallback(pageChangeListener)
                }
            },
        )
        // With two pages and a limit of 1, both pages stay created. Swiping is off, so pages
        // change only through setCurrentItem.
        binding.viewPager.offscreenPageLimit = 1
        binding.viewPager.isUserInputEnabled = false
        pagerAdapter = SearchPagerAdapter()
        binding.viewPager.adapter = pagerAdapter
        // Hideable so that HideBottomSheet events and onActionModeFinished can move the sheet to
        // STATE_HIDDEN.
        bottomSheetBehavior =
            BottomSheetBehavior.from<View>(binding.headerPanel.root).apply {
                isHideable = true
            }
        bottomSheetCallback =
            object : BottomSheetCallback() {
                override fun onStateChanged(
                    bottomSheet: View,
                    newState: Int,
                ) {
                    // Every state change refreshes back handling and the indicator; reaching
                    // collapsed also lets the view model show a login prompt if it needs one.
                    updateBackCallbackEnabled()
                    updateSheetIndicator(newState)
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                        viewModel.openLoginPromptIfNeeded()
                    }
                }

                override fun onSlide(
                    bottomSheet: View,
                    slideOffset: Float,
                ) {
                    updateSheetOffset()
                }
            }.also {
                bottomSheetBehavior?.addBottomSheetCallback(it)
            }
        // Initial peek height from the default dimensions; the insets listener may replace it
        // later.
        peekHeight = topInset + extraPeekOffset
        bottomSheetBehavior?.peekHeight = peekHeight
        // Three separate posts run later on the view's queue, and each one skips itself if the
        // view lifecycle has fallen below CREATED.
        binding.headerPanel.root.postIfCreated {
            updateSheetOffset()
        }
        binding.headerPanel.root.postIfCreated {
            bottomSheetBehavior?.let { updateSheetIndicator(it.state) }
        }
        binding.headerPanel.root.postIfCreated {
            updateBackCallbackEnabled()
        }
        binding.headerPanel.recyclerView.setNestedScrollingEnabled(false)
        menuAdapter = DashboardAdapter(this)
        // Submits the current value first so the list fills before the observer below delivers.
        menuAdapter?.submitList(viewModel.dashboardItems.value)
        binding.headerPanel.recyclerView.adapter = menuAdapter
        viewModel.dashboardItems.observe(viewLifecycleOwner) {
            menuAdapter?.submitList(it)
        }
        // A loaded saved search replaces the address field with its name and modified date, and
        // null restores the address field. modifiedTime is read as epoch milliseconds and shown in
        // the device zone as, for example, "Mar 5".
        viewModel.savedSearch.observe(viewLifecycleOwner) {
            binding.addressLayout.setVisible(it == null)
            binding.savedSearchNameLabel.setVisible(it != null)
            binding.savedSearchDateLabel.setVisible(it != null)

            if (it != null) {
                binding.savedSearchNameLabel.text = it.name
                binding.savedSearchDateLabel.text =
                    getString(
                        R.string.saved_search_updated_date,
                        org.threeten.bp.ZonedDateTime.ofInstant(Instant.ofEpochMilli(it.modifiedTime), ZoneId.systemDefault()).format(DATE_FORMATTER),
                    )
            }
        }
        viewModel.filterCount.observe(viewLifecycleOwner, ::updateFiltersBadge)
        viewModel.isSearching.observe(viewLifecycleOwner) {
            animateFiltersRow(it)
        }
        // A non-zero value is used as a string resource id for the loader text, and 0 dismisses
        // the loader.
        viewModel.listingCount.observe(viewLifecycleOwner) {
            if (it != 0) {
                showLoader(getString(it))
            } else {
                dismissLoader()
            }
        }
        viewModel.uiEvents.observe(viewLifecycleOwner) {
            handleUiEvent(it)
        }
    }

    /**
     * Forwards to the visible page, scrolls the header to its top, then flips the sheet: collapsed
     * becomes expanded, and any other state, hidden included, becomes collapsed.
     */
    override fun onSelectionCleared() {
        findActiveFragment()?.onSelectionCleared()
        binding.headerPanel.scrollView.fullScroll(View.FOCUS_UP)
        if (bottomSheetBehavior?.state == BottomSheetBehavior.STATE_COLLAPSED) {
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        } else {
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    override fun onActionModeStarted(mode: ActionMode) {
        findActiveFragment()?.onActionModeStarted(mode)
        // The header sheet belongs to the map page: on the list page it stays hidden over the selection.
        if (binding.viewPager.currentItem == 0) {
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    /**
     * With no active page, action mode counts as dismissible.
     */
    override fun isActionModeDismissible(): Boolean {
        return findActiveFragment()?.isActionModeDismissible() ?: true
    }

    override fun onActionModeFinished(mode: ActionMode) {
        findActiveFragment()?.onActionModeFinished(mode)
        // The sheet is hidden once action mode ends, whichever page is showing.
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
    }

    /**
     * Returns null before onViewCreated and after onDestroyView, and also when the page fragment
     * does not exist yet or does not implement ActionModeListener; callers then skip the
     * forwarding.
     */
    private fun findActiveFragment(): ActionModeListener? {
        val pagerAdapter = pagerAdapter ?: return null
        return pagerAdapter.findFragmentAt(binding.viewPager.currentItem) as? ActionModeListener
    }

    override fun onAddPhotoClicked() {
        viewModel.onAddPhotoClicked()
    }

    override fun onSettingsClicked() {
        DashboardNavigator.openUploadPhoto(requireTabContainer())
    }

    /**
     * The flags match those put into the showAlertDialog calls in handleUiEvent: the save-search
     * flag retries saving, and the saved-searches flag reopens the list. Save-search is checked
     * first, and a null bundle or neither flag does nothing.
     */
    private fun handleLoginResult(bundle: Bundle?) {
        if (bundle?.getBoolean(TAG_LOGIN_SAVE_SEARCH, false) == true) {
            viewModel.loadSavedSearchOrSignIn()
        } else if (bundle?.getBoolean(TAG_LOGIN_MY_SAVED_SEARCHES, false) == true) {
            handleOverflowMenuItem(R.string.search_menu_my_saved_searches)
        }
    }

    override fun onLogoutClicked() {
        requireTabContainer().pushFragment(BusinessCardFragment())
    }

    override fun onMenuItemClicked(dashboardMenuItem: DashboardItem) {
        // The view model is told first, then navigation is handed off with both the dashboard
        // fragment and the tab container.
        viewModel.onMenuItemClicked()
        DashboardNavigator.handleMenuItemClick(requireDashboardFragment(), requireTabContainer(), dashboardMenuItem)
    }

    override fun onPhotoButtonClicked(photoButton: PhotoButton) {
        DashboardNavigator.handlePhotoButtonClick(requireDashboardFragment(), requireTabContainer(), photoButton)
    }

    /**
     * Inner so it can use this fragment's child manager and view lifecycle; it may only be created
     * once the view exists, as in onViewCreated.
     */
    private inner class SearchPagerAdapter : FragmentStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle) {
        override fun getItemCount() = 2

        override fun createFragment(position: Int): Fragment =
            when (position) {
                0 -> SearchMapFragment()
                1 -> SearchListFragment()
                else -> throw IllegalArgumentException("Invalid position ($position)")
            }

        /**
         * Looks pages up by type among the child fragments instead of by the adapter's own tags.
         * It returns the first match, or null for any other position or a page not yet created.
         */
        fun findFragmentAt(position: Int): Fragment? {
            return childFragmentManager.fragments.firstOrNull {
                when {
                    position == 0 -> it is SearchMapFragment
                    position == 1 -> it is SearchListFragment
                    else -> false
                }
            }
        }
    }

    /**
     * Idle and Pending return before onEventHandled, so they are never acknowledged. Every other
     * event, including those falling to else, is reported handled after its branch runs.
     * Sheet-state changes are posted rather than applied at once.
     */
    private fun handleUiEvent(event: SearchAction) {
        when (event) {
            is SearchAction.Idle -> return
            is SearchAction.Pending -> return
            is SearchAction.ShowErrorToast -> {
                // AppHelpers derives the text from the error, with the event's default string
                // passed as the fallback.
                val message = AppHelpers.getErrorMessage(event.error, getString(event.defaultMessageResId))
                Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
            }
            SearchAction.LoginToSaveSearch -> {
                // TAG_SEARCH_LOGIN_SAVE_SEARCH is the tag the lifecycle callback in onCreate
                // watches, and the bundle flag routes the login result back to saving.
                requireTabContainer().showAlertDialog(
                    getString(R.string.login_to_save_search),
                    bundleOf(TAG_LOGIN_SAVE_SEARCH to true),
                    TAG_SEARCH_LOGIN_SAVE_SEARCH,
                )
            }
            is SearchAction.OpenSaveSearchDialog ->
                SavedSearchUtils.showSavedSearchDialog(
                    requireActivity(),
                    requireTabContainer().childFragmentManager,
                    event.filters,
                )
            is SearchAction.ShowSuccessToast ->
                Toast.makeText(requireContext(), R.string.search_saved, Toast.LENGTH_LONG).show()
            is SearchAction.OpenSortByDialog -> showSingleChoiceDialog(event.sortFilter)
            is SearchAction.OpenShareSearch -> {
                // Shares the search URL as plain text through a chooser titled with the subject.
                val subject = getString(R.string.share_search_subject)
                val intent = Intent(Intent.ACTION_SEND)
                intent.putExtra(Intent.EXTRA_SUBJECT, subject)
                intent.putExtra(Intent.EXTRA_TEXT, event.urlString)
                intent.type = "text/plain"
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(Intent.createChooser(intent, subject))
            }
            is SearchAction.OpenFavoriteFoldersManagement ->
                OpenFavoriteFoldersDialogFragment
                    .newInstance(event.listing.mlsNumber)
                    .safeShow(parentFragmentManager, TAG_BOTTOM_SHEET)
            SearchAction.ShowInfoDialog ->
                MaterialAlertDialogBuilder(requireActivity())
                    .setTitle(R.string.search_info_title)
                    .setMessage(R.string.search_info_message)
                    .setNegativeButton(R.string.search_info_close, null)
                    .show()
            is SearchAction.ShowNotInterestedConfirmationDialog ->
                MaterialAlertDialogBuilder(requireActivity())
                    .setTitle(R.string.not_interested_title)
                    .setMessage(R.string.not_interested_message)
                    .setPositiveButton(R.string.not_interested_confirm) { di, _ ->
                        viewModel.toggleNotInterested(event.listing, false)
                        // Confirming calls toggleNotInterested with false, and cancel only
                        // dismisses.
                        di.dismiss()
                    }
                    .setNegativeButton(R.string.not_interested_cancel, null)
                    .show()
            is SearchAction.ShowMapPage -> binding.viewPager.setCurrentItem(0, false)
            is SearchAction.ShowListPage -> binding.viewPager.setCurrentItem(1, false)
            is SearchAction.ShowFiltersTooltip -> showFilterBalloon()
            is SearchAction.ExpandBottomSheet ->
                binding.headerPanel.root.postIfCreated {
                    bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                }
            is SearchAction.CollapseBottomSheet ->
                binding.headerPanel.root.postIfCreated {
                    binding.headerPanel.scrollView.fullScroll(View.FOCUS_UP)
                    bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                }
            is SearchAction.HideBottomSheet ->
                binding.headerPanel.root.postIfCreated {
                    bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
                }
            is SearchAction.HideAndLockBottomSheet ->
                binding.headerPanel.root.postIfCreated {
                    // The sheet goes hidden and cannot be dragged back until
                    // CollapseAndUnlockBottomSheet restores dragging.
                    bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
                    bottomSheetBehavior?.isDraggable = false
                }
            is SearchAction.CollapseAndUnlockBottomSheet ->
                binding.headerPanel.root.postIfCreated {
                    bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                    bottomSheetBehavior?.isDraggable = true
                }
            is SearchAction.SearchCurrentLocation -> handleQuickSearch(QuickSearchResult.CurrentLocation)
            is SearchAction.OpenNearbyHomeValues ->
                requireTabContainer().pushFragment(HomeValuesMapFragment.newInstance(event.latLng))
            is SearchAction.OpenFilters ->
                requireTabContainer().pushFragment(SearchFiltersFragment.newInstance(event.mapBounds))
            is SearchAction.StartIntent -> startActivity(event.intent)
            is SearchAction.OpenSavedSearches ->
                if (viewModel.isLoggedIn()) {
                    // Passes the current saved search id, or null when none is loaded. Signed-out
                    // users get a login prompt whose flag reopens this list after login.
                    ManageSavedSearchesDialogFragment
                        .create(viewModel.savedSearch.value?.id)
                        .safeShow(requireTabContainer().childFragmentManager, TAG_BOTTOM_SHEET)
                } else {
                    requireTabContainer().showAlertDialog(
                        getString(R.string.login_to_view_saved_searches),
                        bundleOf(TAG_LOGIN_MY_SAVED_SEARCHES to true),
                        TAG_SEARCH_LOGIN_SAVE_SEARCH,
                    )
                }
            else -> {}
        }
        viewModel.onEventHandled(event)
    }

    // Runs the action on the view's queue, but only while its lifecycle is at least CREATED.
    private inline fun View.postIfCreated(crossinline action: () -> Unit) {
        // The lifecycle check runs when the posted action executes, not when it is posted; a view
        // with no lifecycle owner in its tree skips the action.
        post {
            if (findViewTreeLifecycleOwner()?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.CREATED) == true) {
                action()
            }
        }
    }

    companion object {
        /**
         * Abbreviated month and day in US English, for example "Mar 5".
         */
        private val DATE_FORMATTER = DateTimeFormatter.ofPattern("MMM d", Locale.US)
        private const val TAG_LOGIN_MY_SAVED_SEARCHES = "LOGIN_MY_SAVED_SEARCHES"
        private const val TAG_SEARCH_LOGIN_SAVE_SEARCH = "SEARCH_LOGIN_SAVE_SEARCH"
        private const val TAG_LOGIN_SAVE_SEARCH = "LOGIN_SAVE_SEARCH"
        /**
         * One tag shared by every sheet and dialog this screen shows, across all managers.
         */
        private const val TAG_BOTTOM_SHEET = "BOTTOM_SHEET_FRAGMENT"
    }
}
