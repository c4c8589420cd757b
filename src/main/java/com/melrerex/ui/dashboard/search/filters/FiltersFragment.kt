package com.melrerex.ui.dashboard.search.filters

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.WindowInsets
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.doOnLayout
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.melrerex.API.models.HarDeepLink
import com.melrerex.API.models.SavedSearch
import com.melrerex.Utils.AppHelpers
import com.melrerex.Utils.SavedSearchUtils
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.DashboardFragmentSearchFiltersBinding
import app.ui.binding.TextOnlyBinding3
import com.melrerex.data.filters.SearchCriterion
import com.melrerex.data.filters.SearchFilter
import com.melrerex.disposeSafely
import com.melrerex.hasPermissions
import com.melrerex.setVisible
import com.melrerex.shouldShowRationale
import com.melrerex.showSafely
import com.melrerex.ui.base.LocationSettingsRequestActivity
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.ui.dashboard.DeepLinkRelay
import com.melrerex.ui.dashboard.requireDashboardFragment
import com.melrerex.ui.dashboard.search.filters.forms.AddFilterBottomSheetFragment
import com.melrerex.ui.dashboard.search.filters.forms.AutocompleteFilterDialog
import com.melrerex.ui.dashboard.search.filters.forms.DriveTimeFilterDialogFragment
import com.melrerex.ui.dashboard.search.filters.forms.MultiChoiceFilterBottomSheetFragment
import com.melrerex.ui.dashboard.search.filters.forms.SingleChoiceFilterDialog
import com.melrerex.ui.dashboard.search.filters.forms.TextFilterDialog
import com.melrerex.ui.dashboard.search.history.SearchHistoryFragment
import com.melrerex.ui.dashboard.search.more_actions.MoreActionsTabsFragment
import com.melrerex.ui.dashboard.search.quick_search.QuickSearchFragment
import com.melrerex.ui.dashboard.search.quick_search.QuickSearchResult
import com.melrerex.ui.login.LoginFragment
import com.melrerex.ui.overflowmenu.OverflowImageButton
import com.melrerex.ui.overflowmenu.OverflowMenuFragment
import com.melrerex.ui.overflowmenu.OverflowMenuItem
import com.melrerex.ui.saved_search.ManageSavedSearchesDialogFragment
import com.skydoves.balloon.Balloon
import io.reactivex.rxjava3.disposables.Disposable
import java.util.Locale
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import timber.log.Timber

class FiltersFragment : FiltersFragmentBase(R.layout.dashboard_fragment_search_filters),
    ActionModeListener,
    FiltersAdapter.FiltersListener {

    companion object {

        /**
         * One tag is shared by every sheet and dialog this fragment shows.
         */
        private const val BOTTOM_SHEET_FRAGMENT = "BOTTOM_SHEET_FRAGMENT"

        private const val LOGIN_MY_SAVED_SEARCHES = "LOGIN_MY_SAVED_SEARCHES"
        private const val LOGIN_SAVE_SEARCH = "LOGIN_SAVE_SEARCH"
        private const val LOGIN_SAVE_SEARCH_THEN_RUN = "LOGIN_SAVE_SEARCH_THEN_RUN"
        private const val FILTERS_LOGIN_SAVE_SEARCH = "FILTERS_LOGIN_SAVE_SEARCH"
        /**
         * Locale.US keeps month abbreviations in English whatever the device locale is.
         */
        private val dateFormatter = DateTimeFormatter.ofPattern("MMM d", Locale.US)
    }

    /**
     * Scoped to the parent fragment, so the filter state lives as long as the parent and not this
     * fragment.
     */
    private val viewModel: FiltersViewModel by viewModels({ requireParentFragment() })

    private val binding: DashboardFragmentSearchFiltersBinding by fragmentViewBinding(DashboardFragmentSearchFiltersBinding::bind)

    var finishCallback: (() -> Unit)? = null

    private var adapter: FiltersAdapter? = null

    private var deepLinkDisposable: Disposable? = null

    /**
     * Launchers must be registered while the fragment is being created, so they are field
     * initializers rather than created on demand.
     */
    private val permissionsLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        ::onPermissionResult
    )

    @SuppressLint("MissingPermission")
    private val locationSettingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ::onLocationSettingsResult
    )

    private var fragmentLifecycleCallbacks: FragmentManager.FragmentLifecycleCallbacks? = null

    private fun launchLocationSettings() {
        // The location settings request is launched with no transition animation.
        locationSettingsLauncher.launch(
            LocationSettingsRequestActivity.getIntent(
                requireContext(),
                FiltersViewModel.locationRequest,
            ).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        )
    }

    private fun handleOverflowAction(actionId: Int) {
        // Action ids are the title string ids of the overflow menu entries. handleOverflowAction
        // is also called directly with search_menu_saved_searches after login.
        when (actionId) {
            R.string.search_menu_save_as_new ->
                viewModel.saveSearchAsNew()

            R.string.search_menu_save_search ->
                viewModel.saveSearch()

            R.string.search_menu_search_history ->
                requireDashboardFragment().showAlertDialog(
                    SearchHistoryFragment.newInstance(false)
                )

            R.string.search_menu_reset_filters_confirmation ->
                viewModel.clearAllFilters()

            R.string.search_menu_saved_searches ->
                viewModel.showSavedSearches()
        }
    }

    private fun handleQuickSearchResult(result: QuickSearchResult) {
        when (result) {
            is QuickSearchResult.CurrentLocation -> {
                val permissions = arrayOf(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
                // Skips the permission prompt when both location permissions are already held.
                if (requireContext().hasPermissions(permissions)) {
                    launchLocationSettings()
                } else {
                    permissionsLauncher.launch(permissions)
                }
            }

            is QuickSearchResult.ZipCode,
            is QuickSearchResult.City,
            is QuickSearchResult.StreetAddress,
            is QuickSearchResult.Place,
            -> viewModel.applyQuickSearch(result)

            else -> {}
        }
    }

    private fun onPermissionResult(grantResults: Map<String, Boolean>) {
        // An empty map, as returned when the request is cancelled, counts as a denial. Location
        // settings open only when every requested permission is granted.
        if (grantResults.isNotEmpty() && grantResults.all { it.value }) {
            // All requested permissions are granted.
            launchLocationSettings()
        } else {
            // At least one permission is denied.
            if (requireActivity()
                    .shouldShowRationale(grantResults.keys.toTypedArray())
            ) {
                // The toast appears only when the system would show a rationale.
                // refreshLocationType runs after every denial either way.
                Toast.makeText(requireContext(), R.string.location_permission_denied, Toast.LENGTH_LONG)
                    .show()
            }
            viewModel.refreshLocationType()
        }
    }

    private fun onLocationSettingsResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // Location is fetched only after the settings request returns RESULT_OK. Any other
            // result shows a toast and refreshes the location type.
            viewModel.fetchLocationWithTimeout()
        } else {
            Toast.makeText(requireContext(), R.string.location_settings_not_enabled, Toast.LENGTH_LONG)
                .show()
            viewModel.refreshLocationType()
        }
    }

    private fun showHelpBalloon() {
        val inflater = LayoutInflater.from(binding.root.context)
        val balloonBinding = TextOnlyBinding3.inflate(inflater)

        val builder = Balloon.Builder(binding.root.context)
        builder.setWidthRatio(0.7f)
        builder.setBackgroundColor(Color.parseColor("#4A4A4A"))
        builder.setCornerRadius(4f)
        builder.setArrowColorMatchBalloon(true)
        builder.setArrowPositionRules(com.skydoves.balloon.ArrowPositionRules.ALIGN_ANCHOR)
        builder.setArrowPosition(1.0f)
        builder.setMarginLeft(8)
        builder.setMarginRight(4)
        builder.setMarginBottom(16)
        builder.setPadding(16)
        builder.setLayout(balloonBinding.root)
        builder.setBalloonAnimation(com.skydoves.balloon.BalloonAnimation.FADE)
        // Ties the balloon to the view's lifecycle owner rather than the fragment's.
        builder.setLifecycleOwner(binding.root.findViewTreeLifecycleOwner())
        val balloon = builder.build()
        // Tapping the balloon's content dismisses it.
        balloonBinding.root.setOnClickListener {
            balloon.dismiss()
        }
        balloon.showAsDropDown(binding.toolbar, 10000, -40)
    }

    private fun showLocationDialog() {
        // Continue clears the current location and then follows the same permission check as quick
        // search's current-location result. The neutral button resets the location instead.
        MaterialAlertDialogBuilder(requireActivity())
            .setTitle(R.string.set_up_location_services)
            .setMessage(R.string.lets_set_up_location_services)
            .setPositiveButton(R.string.continah) { dialog, _ ->
                viewModel.clearLocation()
                val permissions = arrayOf(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
                if (requireContext().hasPermissions(permissions)) {
                    launchLocationSettings()
                } else {
                    permissionsLauncher.launch(permissions)
                }
                dialog.dismiss()
            }.setNeutralButton(R.string.reset_all_filters) { dialog, _ ->
                viewModel.resetLocation()
                dialog.dismiss()
            }.setNegativeButton(R.string.not_now, null)
            .show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setOnApplyWindowInsetsListener(::applyInsets)

        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding.toolbar.inflateMenu(R.menu.fragment_filters_menu)
        binding.toolbar.setOnMenuItemClickListener(::onMenuItemClick)
        binding.searchButton.setOnClickListener { viewModel.runSearch() }
        binding.saveSearchButton.setOnClickListener { viewModel.saveSearch() }

        // With no item animator, a submitted list updates rows without change animations.
        binding.recyclerView.itemAnimator = null
        adapter = FiltersAdapter(this)
        binding.recyclerView.adapter = adapter

        viewModel.savedSearchState.observe(viewLifecycleOwner) { savedSearch ->
            binding.titleLabel.setVisible(savedSearch == null)
            binding.savedSearchNameLabel.setVisible(savedSearch != null)
            binding.savedSearchDateLabel.setVisible(savedSearch != null)

            if (savedSearch != null) {
                binding.savedSearchNameLabel.text = savedSearch.name

                // modifiedTime is shown in the device's default zone with the "MMM d" pattern, for
                // example "Mar 5".
                binding.savedSearchDateLabel.text = getString(
                    R.string.saved_search_date,
                    org.threeten.bp.ZonedDateTime.ofInstant(
                        org.threeten.bp.Instant.ofEpochMilli(savedSearch.modifiedTime),
                        ZoneId.systemDefault()
                    ).format(dateFormatter)
                )
            }

            // The same button saves a new search, or saves a revision of the loaded one.
            if (savedSearch == null) {
                binding.saveSearchButton.setText(R.string.save_search)
            } else {
                binding.saveSearchButton.setText(R.string.save_revision)
            }
        }

        viewModel.filterItems.observe(viewLifecycleOwner) { items ->
            adapter?.submitList(items)
        }

        // 0 means no loading; any other value is a string resource id for the loader message.
        viewModel.loadingState.observe(viewLifecycleOwner) { loadingMessage ->
            if (loadingMessage == 0) dismissLoader()
            else showLoader(getString(loadingMessage))
        }

        viewModel.uiEvents.observe(viewLifecycleOwner) { event ->
            when (event) {
                // Returns early, so doNothing below is never called for a DoNothingEvent.
                SearchFilterEvent.DoNothingEvent -> return@observe

                is SearchFilterEvent.ErrorEvent -> {
                    val message = AppHelpers.getErrorMessage(event.error, getString(event.messageResId))
                    Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
                }

                SearchFilterEvent.ShowHelpTooltipEvent -> showHelpBalloon()

                is SearchFilterEvent.LoginToSaveSearchEvent -> {
                    // The tag and the bundle flags are read back in the lifecycle callback set up
                    // in onCreate. runAfterSave is carried as LOGIN_SAVE_SEARCH_THEN_RUN.
                    requireDashboardFragment().showLogin(
                        getString(R.string.login_to_save_search),
                        bundleOf(
                            LOGIN_SAVE_SEARCH to true,
                            LOGIN_SAVE_SEARCH_THEN_RUN to event.runAfterSave
                        ),
                        FILTERS_LOGIN_SAVE_SEARCH
                    )
                }

                is SearchFilterEvent.SavedSearchCreatedEvent -> {
                    SavedSearchUtils.showSavedSearchCreated(
                        requireActivity(),
                        childFragmentManager,
                        event.savedSearch
                    )
                }

                SearchFilterEvent.SearchSavedEvent -> {
                    Toast.makeText(requireContext(), R.string.search_saved, Toast.LENGTH_LONG).show()
                }

                is SearchFilterEvent.ShareEvent -> {
                    val subject = getString(R.string.share_search_subject)
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.putExtra(Intent.EXTRA_SUBJECT, subject)
                    intent.putExtra(Intent.EXTRA_TEXT, event.text)
                    intent.type = "text/plain"
                    // The chooser is started with FLAG_ACTIVITY_NEW_TASK set on the share intent.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(Intent.createChooser(intent, subject))
                }

                is SearchFilterEvent.LocationServicesEvent -> showLocationDialog()

                is SearchFilterEvent.StartActivityEvent -> startActivity(event.intent)

                is SearchFilterEvent.CloseEvent -> {
                    // finishCallback runs before the back press, while this fragment is still
                    // attached.
                    finishCallback?.invoke()
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }

                is SearchFilterEvent.ShowSavedSearchesEvent -> {
                    if (viewModel.isLoggedIn()) {
                        // Passes the loaded saved search's id, or null when none is loaded.
                        ManageSavedSearchesDialogFragment.newInstance(viewModel.savedSearchState.value?.id)
                            .showSafely(childFragmentManager, BOTTOM_SHEET_FRAGMENT)
                    } else {
                        requireDashboardFragment().showLogin(
                            getString(R.string.login_to_view_saved_searches),
                            bundleOf(LOGIN_MY_SAVED_SEARCHES to true),
                            FILTERS_LOGIN_SAVE_SEARCH
                        )
                    }
                }

                else -> {}
            }

            // Runs after every handled event, including ones the else branch ignores.
            viewModel.doNothing()
        }
    }

    private fun applyInsets(view: View, insets: WindowInsets): WindowInsets {
        val bars = WindowInsetsCompat.toWindowInsetsCompat(insets, view)
            .getInsets(WindowInsetsCompat.Type.systemBars())

        binding.appBarLayout.updatePadding(top = bars.top)
        binding.searchButtonLayout.updatePadding(bottom = bars.bottom)

        // Keep the last list items above the bottom button bar.
        binding.searchButtonLayout.doOnLayout {
            // The button bar's height is known only after layout, including the bottom inset
            // padding added above.
            binding.recyclerView.updatePadding(
                bottom = binding.searchButtonLayout.height
            )
        }
        // Returned unconsumed, so the views below still receive the insets.
        return insets
    }

    private fun onMenuItemClick(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Clearing the drive time changes the list, so it scrolls back to the first row.
            R.id.filters_menu_clear_drive_time -> {
                viewModel.clearDriveTime()
                binding.recyclerView.smoothScrollToPosition(0)
                true
            }

            R.id.filters_menu_overflow -> {
                val firstRowItems: MutableList<OverflowImageButton> = mutableListOf()
                // When a saved search is loaded, the first row offers "save as new"; otherwise it
                // offers "save search".
                if (viewModel.savedSearchState.value != null) {
                    firstRowItems.add(
                        OverflowImageButton(R.string.search_menu_save_as_new, R.drawable.ic_save_search_24)
                    )
                } else {
                    firstRowItems.add(
                        OverflowImageButton(R.string.search_menu_save_search, R.drawable.ic_save_search_24)
                    )
                }

                firstRowItems.add(
                    OverflowImageButton(R.string.search_menu_search_history, R.drawable.ic_search_history_24)
                )
                firstRowItems.add(
                    OverflowImageButton(R.string.search_menu_reset_filters_confirmation, R.drawable.ic_reset_24)
                )
                val menuItems = listOf(
                    OverflowMenuItem.ImageButtonsRow(firstRowItems),
                    OverflowMenuItem.Button(R.string.search_menu_saved_searches)
                )
                val overflowMenu = OverflowMenuFragment.newInstance(R.string.search_menu_title, menuItems)
                // Must use parentFragmentManager so its result reaches the listener registered in
                // onCreate.
                overflowMenu.showSafely(parentFragmentManager, BOTTOM_SHEET_FRAGMENT)
                true
            }

            else -> false
        }
    }

    override fun onFilterTypeSelected(filterId: SearchCriterion) {
        when (filterId) {
            SearchCriterion.StreetAddress -> {
                requireDashboardFragment().showAlertDialog(
                    QuickSearchFragment.newInstance(true)
                )
            }

            SearchCriterion.ZipCodes -> {
                AutocompleteFilterDialog.newInstance(viewModel.getZipCodesFilter())
                    .showSafely(childFragmentManager, BOTTOM_SHEET_FRAGMENT)
            }

            SearchCriterion.Cities -> {
                AutocompleteFilterDialog.newInstance(viewModel.getCitiesFilter())
                    .showSafely(childFragmentManager, BOTTOM_SHEET_FRAGMENT)
            }

            else -> {}
        }
    }

    override fun onButtonClick(sectionButton: FilterItem.ButtonItem) {
        viewModel.onSectionButtonClick(sectionButton)
    }

    override fun onRangeChoiceClick(
        singleRangeChoice: FilterItem.SingleRangeChoiceItem,
        isPrimary: Boolean,
    ) {
        SingleChoiceFilterDialog.fromSingleRangeChoice(singleRangeChoice, isPrimary)
            .showSafely(childFragmentManager, BOTTOM_SHEET_FRAGMENT)
    }

    override fun onSelectedFilter(filterId: Int) {
        viewModel.setLocationType(filterId)
    }

    override fun onCollapsibleHeaderClick(collapsibleHeader: FilterItem.CollapsibleHeaderItem) {
        viewModel.toggleCollapsible(collapsibleHeader)
    }

    override fun onFilterRemoved(filterId: SearchCriterion) {
        viewModel.clearFilter(filterId)
    }

    override fun onSingleChoiceClick(singleChoice: FilterItem.SingleChoiceItem) {
        SingleChoiceFilterDialog.fromSingleChoice(singleChoice)
            .showSafely(childFragmentManager, BOTTOM_SHEET_FRAGMENT)
    }

    override fun onIntChoiceChanged(filterId: SearchCriterion, displayIndex: Int) {
        viewModel.setEnumChoice(filterId, displayIndex)
    }

    override fun onChoiceIndexChanged(filterId: SearchCriterion, index: Int) {
        viewModel.setChoiceIndex(filterId, index)
    }

    override fun onRangeFilterChanged(
        filterId: SearchCriterion,
        isPrimary: Boolean,
        displayIndex: Int?,
    ) {
        viewModel.setBooleanFilter(filterId, isPrimary, displayIndex)
    }

    override fun onMultiChoiceClick() {
        val sheet = DriveTimeFilterDialogFragment.newInstance(viewModel.getDriveTimeFilter())
        sheet.showSafely(childFragmentManager, BOTTOM_SHEET_FRAGMENT)
    }

    override fun onMultiChoiceItemClick(multiChoice: FilterItem.MultiChoiceItem) {
        val sheet = MultiChoiceFilterBottomSheetFragment.fromMultiChoice(multiChoice)
        sheet.showSafely(childFragmentManager, BOTTOM_SHEET_FRAGMENT)
    }

    override fun onAddFilterClick() {
        val sheet = AddFilterBottomSheetFragment()
        sheet.showSafely(childFragmentManager, BOTTOM_SHEET_FRAGMENT)
    }

    override fun onResetClick() {
        viewModel.reset()
    }

    override fun onShowMoreClick() {
        viewModel.showMore()
    }

    override fun onCheckboxClick(checkbox: FilterItem.CheckboxItem) {
        viewModel.toggleCheckbox(checkbox.filterId)
    }

    override fun onQuickFilterSelected(selectedFilterId: SearchCriterion) {
        viewModel.selectQuickFilter(selectedFilterId)
    }

    override fun onLocationOptionClick(locationOption: FilterItem.LocationOptionItem) {
        when (locationOption.filter) {
            is SearchFilter.TextFilter -> {
                // A street address is edited as free text. Other text filters use the autocomplete
                // dialog.
                if (locationOption.filter.type == SearchCriterion.StreetAddress) {
                    TextFilterDialog.newInstance(locationOption.filter as SearchFilter.TextFilter)
                        .showSafely(childFragmentManager, BOTTOM_SHEET_FRAGMENT)
                } else {
                    AutocompleteFilterDialog.newInstance(locationOption.filter as SearchFilter.TextFilter)
                        .showSafely(childFragmentManager, BOTTOM_SHEET_FRAGMENT)
                }
            }

            is SearchFilter.SingleChoiceFilter -> {
                SingleChoiceFilterDialog.fromFilter(locationOption.filter as SearchFilter.SingleChoiceFilter)
                    .showSafely(childFragmentManager, BOTTOM_SHEET_FRAGMENT)
            }

            is SearchFilter.MultiChoiceFilter -> {
                MultiChoiceFilterBottomSheetFragment.fromFilter(locationOption.filter as SearchFilter.MultiChoiceFilter)
                    .showSafely(childFragmentManager, BOTTOM_SHEET_FRAGMENT)
            }

            else -> {}
        }
    }

    override fun onLocationValueChanged(
        locationOption: FilterItem.LocationOptionItem,
        value: String,
    ) {
        val type = locationOption.filter.type

        when (locationOption.filter) {
            is SearchFilter.TextFilter -> {
                // A street address is cleared as a whole. Other text filters lose only the given
                // value.
                if (type == SearchCriterion.StreetAddress) {
                    viewModel.clearFilter(type)
                } else {
                    viewModel.removeTextValue(type, value)
                }
            }

            is SearchFilter.SingleChoiceFilter -> {
                // Single-choice filters ignore the value and reset to their default.
                viewModel.resetFilter(type)
            }

            is SearchFilter.MultiChoiceFilter -> {
                // Multi-choice filters toggle the matching choice.
                viewModel.toggleChoiceByValue(type, value)
            }

            else -> {}
        }
    }

    override fun onBackPressedFromFilters() {
        // Throws ClassCastException if the parent is not the SearchFiltersFragment container.
        val fragment = requireParentFragment() as SearchFiltersFragment
        fragment.addFragmentToStack(MoreActionsTabsFragment())
    }

    override fun isActionModeDismissible() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This listener is on parentFragmentManager, which is why the overflow menu is shown there
        // and not on childFragmentManager. The bundle may carry a plain Button, an image button,
        // or both, and each one found is handled.
        setFragmentResultListener("OVERFLOW_MENU_REQUEST_KEY") { _, bundle ->
            val button = bundle.getParcelable<OverflowMenuItem.Button>("OVERFLOW_MENU_PARAM_ITEM")
            button?.let { handleOverflowAction(it.titleResId) }

            val imageButton =
                bundle.getParcelable<OverflowImageButton>("OVERFLOW_MENU_PARAM_ICON_ITEM")
            imageButton?.let { handleOverflowAction(it.titleResId) }
        }

        childFragmentManager.setFragmentResultListener(
            "SINGLE_CHOICE_FILTER_REQUEST_KEY",
            this,
        ) { _, bundle ->
            val filterId = bundle.getSerializable("SINGLE_CHOICE_FILTER_PARAM_FILTER_ID") as SearchCriterion
            // A missing IS_FIRST key means a plain single choice. When it is present, the choice
            // belongs to one side of a range, with true meaning the primary side.
            val isPrimary = if (bundle.containsKey("SINGLE_CHOICE_FILTER_PARAM_IS_FIRST")) {
                bundle.getBoolean("SINGLE_CHOICE_FILTER_PARAM_IS_FIRST")
            } else {
                null
            }
            // Reads as 0 when the key is absent, so a missing index selects the first entry.
            val index = bundle.getInt("SINGLE_CHOICE_FILTER_PARAM_SELECTED_INDEX")

            if (isPrimary == null) viewModel.setChoice(filterId, index)
            else viewModel.setChoiceWithFirst(
                filterId,
                isPrimary,
                index,
            )
        }

        childFragmentManager.setFragmentResultListener(
            "MULTI_CHOICE_FILTER_REQUEST_KEY",
            this,
        ) { _, bundle ->
            val filterId = bundle.getSerializable("MULTI_CHOICE_FILTER_PARAM_FILTER_ID") as SearchCriterion
            val indexes =
                bundle.getIntegerArrayList("MULTI_CHOICE_FILTER_PARAM_SELECTED_INDEXES").orEmpty()

            viewModel.setMultiChoice(filterId, indexes)
        }

        childFragmentManager.setFragmentResultListener(
            "AUTOCOMPLETE_FILTER_REQUEST_KEY",
            this,
        ) { _, bundle ->
            val filterId = bundle.getSerializable("AUTOCOMPLETE_FILTER_PARAM_FILTER_ID") as SearchCriterion
            val value = bundle.getString("AUTOCOMPLETE_FILTER_PARAM_VALUE").orEmpty()

            // Text is stored first and the region lookup runs after it with the same value. An
            // absent value becomes an empty string.
            viewModel.setTextFilter(filterId, value)
            viewModel.fetchRegionLookup(filterId, value)
        }

        childFragmentManager.setFragmentResultListener(
            "TEXT_FILTER_REQUEST_KEY",
            this,
        ) { _, bundle ->
            val filterId = bundle.getSerializable("TEXT_FILTER_PARAM_FILTER_ID") as SearchCriterion
            val value = bundle.getString("TEXT_FILTER_PARAM_VALUE").orEmpty()

            viewModel.setTextFilter(filterId, value)
        }

        childFragmentManager.setFragmentResultListener(
            "DRIVE_TIME_REQUEST_KEY",
            this,
        ) { _, bundle ->
            val address = bundle.getString("DRIVE_TIME_PARAM_ADDRESS").orEmpty()
            // May be null when the sheet sent no center. Both index reads below fall back to 0.
            val latLng = bundle.getParcelable<LatLng>("DRIVE_TIME_PARAM_CENTER_LAT_LNG")
            val arrivalTimeIndex = bundle.getInt("DRIVE_TIME_PARAM_ARRIVAL_TIME_SELECTED_INDEX")
            val travelTimeIndex = bundle.getInt("DRIVE_TIME_PARAM_TRAVEL_TIME_SELECTED_INDEX")

            viewModel.setAddressFilter(
                address,
                latLng,
                arrivalTimeIndex,
                travelTimeIndex,
            )
        }

        childFragmentManager.setFragmentResultListener(
            "SAVE_SEARCH_REQUEST_KEY",
            this,
        ) { _, bundle ->
            viewModel.applySavedSearch(
                bundle.get("SAVE_SEARCH_PARAM_SAVED_SEARCH") as? SavedSearch
                    ?: return@setFragmentResultListener,
            )
        }

        childFragmentManager.setFragmentResultListener(
            "MANAGE_SAVED_SEARCHES_REQUEST_KEY",
            this,
        ) { _, bundle ->
            viewModel.applySavedSearch(
                bundle.get("MANAGE_SAVED_SEARCHES_PARAM_SAVED_SEARCH") as? SavedSearch
                    ?: return@setFragmentResultListener,
            )
        }

        // Hooks the login result of login screens opened from this fragment.
        fragmentLifecycleCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun a(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
                // Only the login screen opened from this fragment carries this tag, so logins
                // started elsewhere are left alone. The bundle it gets back holds the flags passed
                // to showLogin.
                if (f is LoginFragment && f.tag == FILTERS_LOGIN_SAVE_SEARCH) {
                    f.setLoginResultListener { bundle: Bundle? ->
                        if (bundle != null && bundle.getBoolean(LOGIN_SAVE_SEARCH, false)) {
                            // The run-after-save flag has to be set before saveSearch, so the save
                            // that follows can see it.
                            if (bundle.getBoolean(LOGIN_SAVE_SEARCH_THEN_RUN, false)) {
                                viewModel.setRunSearchAfterSave()
                            }
                            viewModel.saveSearch()
                        } else if (bundle != null && bundle.getBoolean(LOGIN_MY_SAVED_SEARCHES, false)) {
                            handleOverflowAction(R.string.search_menu_saved_searches)
                        }
                    }
                }
            }
        }

        // Registered on the dashboard fragment's child manager because showLogin adds the login
        // screen there. With recursive set to false, only fragments added directly to that manager
        // are reported.
        requireDashboardFragment().childFragmentManager.registerFragmentLifecycleCallbacks(
            fragmentLifecycleCallbacks!!,
            false
        )
    }

    override fun onDestroy() {
        // Unregisters from the dashboard's manager, which can outlive this fragment. Otherwise a
        // later login screen with the same tag would call into a destroyed fragment's view model.
        fragmentLifecycleCallbacks?.let { callbacks ->
            requireDashboardFragment().childFragmentManager.unregisterFragmentLifecycleCallbacks(callbacks)
        }

        super.onDestroy()
    }

    override fun onDestroyView() {
        // The adapter holds the listener for the old view, so it is dropped along with the view.
        adapter = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        viewModel.onPause()
        // The deep link subscription exists only between onResume and onPause.
        deepLinkDisposable.disposeSafely()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()

        // Quick search is shown through the dashboard (showAlertDialog), so its result arrives on
        // the dashboard's child manager. Setting a listener again on each resume replaces the
        // earlier one for the same key.
        requireDashboardFragment().childFragmentManager.setFragmentResultListener(
            "QUICK_SEARCH_REQUEST_KEY",
            this,
        ) { _, bundle ->
            val result = bundle.get("QUICK_SEARCH_PARAM_RESULT") as? QuickSearchResult
                ?: return@setFragmentResultListener

            handleQuickSearchResult(result)
        }

        deepLinkDisposable = DeepLinkRelay.observe().subscribe(
            { deepLink ->
                (deepLink as? HarDeepLink.LoadSearchHistory)?.searchHistory?.let { searchHistory ->
                    viewModel.applySearchHistory(searchHistory)
                    // Only a search-history deep link is reset after it is applied. Other deep
                    // links stay in the relay.
                    DeepLinkRelay.reset()
                }
            },
            { throwable -> Timber.e(throwable) },
        )
    }
}
