/*
 * Shows the editable list of search filters, opens a dialog or bottom sheet for each kind of
 * filter row, and feeds each dialog's result back into a FiltersViewModel that is shared through
 * the parent fragment. The view model drives the screen through LiveData: rows, the loaded saved
 * search, loader text, and one-shot events that are acknowledged with emitIdleState after each is
 * handled. Dialog result listeners and a lifecycle hook for login screens are set up in onCreate,
 * and the hook is removed in onDestroy. The quick-search result listener and the deep-link
 * subscription are set up in onResume, and the subscription is dropped in onPause. Choosing
 * current location runs a permission request, then a location settings activity, then a location
 * update.
 */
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
import com.melrerex.ui.dashboard.search.filters.forms.StatusFilterBottomSheetFragment
import com.melrerex.ui.dashboard.DeepLinkRelay
import com.melrerex.ui.dashboard.requireTabContainer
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
import com.melrerex.ui.saved_search.SaveSearchDialog

class FiltersFragment : FiltersFragmentBase(R.layout.dashboard_fragment_search_filters),
    ActionModeListener,
    FiltersAdapter.FiltersListener {

    companion object {

        private const val BOTTOM_SHEET_FRAGMENT = "BOTTOM_SHEET_FRAGMENT"

        private const val LOGIN_MY_SAVED_SEARCHES = "LOGIN_MY_SAVED_SEARCHES"
        private const val LOGIN_SAVE_SEARCH = "LOGIN_SAVE_SEARCH"
        private const val LOGIN_SAVE_SEARCH_THEN_RUN = "LOGIN_SAVE_SEARCH_THEN_RUN"
        private const val FILTERS_LOGIN_SAVE_SEARCH = "FILTERS_LOGIN_SAVE_SEARCH"
        /**
         * Formats a saved search's modified time as a short month and day, for example "Jan 1", in
         * US English whatever the device language.
         */
        private val dateFormatter = DateTimeFormatter.ofPattern("MMM d", Locale.US)
    }

    /**
     * Scoped to the parent fragment, so any other fragment that asks that parent for the same view
     * model sees the same filters, and the state outlives this fragment being replaced.
     */
    private val viewModel: FiltersViewModel by viewModels({ requireParentFragment() })

    private val binding: DashboardFragmentSearchFiltersBinding by fragmentViewBinding(DashboardFragmentSearchFiltersBinding::bind)

    /**
     * Invoked once on ClearFiltersEvent, just before the screen closes itself with a back press.
     */
    var finishCallback: (() -> Unit)? = null

    /**
     * Held only while the view exists and set to null in onDestroyView, so the list adapter and
     * its listener reference are not kept past the view.
     */
    private var adapter: FiltersAdapter? = null

    /**
     * Set in onResume and disposed in onPause, so relay emissions are only handled while the
     * fragment is resumed.
     */
    private var deepLinkDisposable: Disposable? = null

    /**
     * Activity result launchers must be registered before the fragment reaches CREATED, so both
     * are created as field initializers rather than in a lifecycle method.
     */
    private val permissionsLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        ::onPermissionResult
    )

    /**
     * The settings activity's result leads to requestLocationUpdate, which is only reached after
     * location permissions were checked or granted.
     */
    @SuppressLint("MissingPermission")
    private val locationSettingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ::onLocationSettingsResult
    )

    /**
     * Kept so that onDestroy can unregister exactly the instance that onCreate registered on the
     * tab container's manager.
     */
    private var fragmentLifecycleCallbacks: FragmentManager.FragmentLifecycleCallbacks? = null

    /**
     * Opens the settings screen with the view model's location request; its outcome arrives in
     * onLocationSettingsResult. Callers only reach this once both location permissions are held.
     */
    private fun launchLocationSettings() {
        locationSettingsLauncher.launch(
            LocationSettingsRequestActivity.createIntent(
                requireContext(),
                FiltersViewModel.getCompanionLocationRequest(),
            ).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        )
    }

    /**
     * Maps the title resource id of a chosen overflow entry to an action. It is also called from
     * the login callback to reopen saved searches. Any id not listed is ignored.
     */
    private fun handleOverflowAction(actionId: Int) {
        when (actionId) {
            R.string.search_menu_save_as_new ->
                viewModel.requestSearch()

            R.string.search_menu_save_search ->
                viewModel.saveSearch()

            R.string.search_menu_search_history ->
                requireTabContainer().pushFragment(
                    SearchHistoryFragment.newInstance(false)
                )

            R.string.search_menu_reset_filters_confirmation ->
                viewModel.clearAllFilters()

            R.string.search_menu_saved_searches ->
                showSavedSearches()
        }
    }

    /**
     * Needs a signed-in user; otherwise it asks the user to log in, and the login hook set up in
     * onCreate reopens this path afterwards through handleOverflowAction.
     */
    private fun showSavedSearches() {
        if (viewModel.isSignedIn()) {
            // Passes the id of the loaded saved search, or null when none is loaded, so the dialog
            // can tell which entry is current.
            ManageSavedSearchesDialogFragment.create(viewModel.savedSearch.value?.id)
                .showSafely(childFragmentManager, BOTTOM_SHEET_FRAGMENT)
        } else {
            // LOGIN_MY_SAVED_SEARCHES in the bundle tells the login hook to come back here rather
            // than save a search; the tag is what the hook matches on.
            requireTabContainer().showAlertDialog(
                getString(R.string.login_to_view_saved_searches),
                bundleOf(LOGIN_MY_SAVED_SEARCHES to true),
                FILTERS_LOGIN_SAVE_SEARCH
            )
        }
    }

    /**
     * Only current location needs extra steps; the four place-like results go straight to the view
     * model, and any other result type is dropped.
     */
    private fun handleQuickSearchResult(result: QuickSearchResult) {
        when (result) {
            is QuickSearchResult.CurrentLocation -> {
                val permissions = arrayOf(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
                // Both coarse and fine location are asked for together; if either is missing, both
                // are requested again.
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

    /**
     * Receives one entry per requested permission. The isNotEmpty check matters because all()
     * returns true on an empty map, so a request that comes back with no entries would otherwise
     * count as fully granted.
     */
    private fun onPermissionResult(grantResults: Map<String, Boolean>) {
        if (grantResults.isNotEmpty() && grantResults.all { it.value }) {
            // All requested permissions are granted.
            launchLocationSettings()
        } else {
            // At least one permission is denied.
            if (requireActivity()
                    .shouldShowRationale(grantResults.keys.toTypedArray())
            ) {
                Toast.makeText(requireContext(), R.string.location_permission_denied, Toast.LENGTH_LONG)
                    .show()
            }
            viewModel.refreshAll()
        }
    }

    /**
     * Any result other than RESULT_OK, including the user backing out, counts as settings not
     * enabled.
     */
    private fun onLocationSettingsResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            viewModel.requestLocationUpdate()
        } else {
            Toast.makeText(requireContext(), R.string.location_settings_not_enabled, Toast.LENGTH_LONG)
                .show()
            viewModel.refreshAll()
        }
    }

    /**
     * Builds a one-off tooltip under the toolbar from a text-only layout. A tap on the tooltip's
     * own content dismisses it.
     */
    private fun showHelpBalloon() {
        val inflater = LayoutInflater.from(binding.root.context)
        val balloonBinding = TextOnlyBinding3.inflate(inflater)

        val builder = Balloon.Builder(binding.root.context)
        // The width is set as a fraction of the screen width rather than in pixels.
        builder.setWidthRatio(0.7f)
        builder.setBackgroundColor(Color.parseColor("#4A4A4A"))
        builder.setCornerRadius(4f)
        builder.setArrowColorMatchBalloon(true)
        // With ALIGN_ANCHOR, the arrow position of 1.0 below is measured against the anchor view
        // rather than against the balloon.
        builder.setArrowPositionRules(com.skydoves.balloon.ArrowPositionRules.ALIGN_ANCHOR)
        builder.setArrowPosition(1.0f)
        builder.setMarginLeft(8)
        builder.setMarginRight(4)
        builder.setMarginBottom(16)
        builder.setPadding(16)
        builder.setLayout(balloonBinding.root)
        builder.setBalloonAnimation(com.skydoves.balloon.BalloonAnimation.FADE)
        // Ties the balloon to the view tree's lifecycle owner, so it is dismissed when that
        // lifecycle ends instead of outliving the view.
        builder.setLifecycleOwner(binding.root.findViewTreeLifecycleOwner())
        val balloon = builder.build()
        balloonBinding.root.setOnClickListener {
            balloon.dismiss()
        }
        balloon.showAsDropDown(binding.toolbar, 10000, -40)
    }

    /**
     * Offers three choices. Continue clears the map-bounds filter and then starts the same
     * permission and settings path as current location. Reset clears every filter. Not now only
     * closes the dialog.
     */
    private fun showLocationDialog() {
        MaterialAlertDialogBuilder(requireActivity())
            .setTitle(R.string.set_up_location_services)
            .setMessage(R.string.lets_set_up_location_services)
            .setPositiveButton(R.string.continah) { dialog, _ ->
                viewModel.clearFilter(SearchCriterion.MapBounds)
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
                viewModel.clearAllFilters()
                dialog.dismiss()
            }.setNegativeButton(R.string.not_now, null)
            .show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Padding is applied from window insets rather than fixed values, so the toolbar and the
        // bottom button bar clear the system bars.
        view.setOnApplyWindowInsetsListener(::applyInsets)

        binding.toolbar.setNavigationOnClickListener {
            // Goes through the dispatcher rather than finishing directly, so any registered back
            // callbacks run first.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding.toolbar.inflateMenu(R.menu.fragment_filters_menu)
        binding.toolbar.setOnMenuItemClickListener(::onMenuItemClick)
        binding.searchButton.setOnClickListener { viewModel.applyFilters() }
        binding.saveSearchButton.setOnClickListener { viewModel.saveSearch() }

        // With no item animator, no change animations play when submitList replaces rows after
        // each filter edit.
        binding.recyclerView.itemAnimator = null
        adapter = FiltersAdapter(this)
        binding.recyclerView.adapter = adapter

        // A loaded saved search swaps the plain title for its name and modified date, and relabels
        // the save button as a revision.
        viewModel.savedSearch.observe(viewLifecycleOwner) { savedSearch ->
            binding.titleLabel.setVisible(savedSearch == null)
            binding.savedSearchNameLabel.setVisible(savedSearch != null)
            binding.savedSearchDateLabel.setVisible(savedSearch != null)

            if (savedSearch != null) {
                binding.savedSearchNameLabel.text = savedSearch.name

                // modifiedTime is epoch milliseconds shown in the device time zone. For example, 0
                // in a UTC zone formats as "Jan 1" before going into the saved_search_date string.
                binding.savedSearchDateLabel.text = getString(
                    R.string.saved_search_date,
                    org.threeten.bp.ZonedDateTime.ofInstant(
                        org.threeten.bp.Instant.ofEpochMilli(savedSearch.modifiedTime),
                        ZoneId.systemDefault()
                    ).format(dateFormatter)
                )
            }

            if (savedSearch == null) {
                binding.saveSearchButton.setText(R.string.save_search)
            } else {
                binding.saveSearchButton.setText(R.string.save_revision)
            }
        }

        viewModel.sections.observe(viewLifecycleOwner) { items ->
            adapter?.submitList(items)
        }

        // The value 0 means no loading is in progress; any other value is a string resource id
        // used as the loader text.
        viewModel.loadingStateLiveData.observe(viewLifecycleOwner) { loadingMessage ->
            if (loadingMessage == 0) dismissLoader()
            else showLoader(getString(loadingMessage))
        }

        // Each event is handled once and then acknowledged, because LiveData redelivers its latest
        // value to a new observer, for example after the view is recreated.
        viewModel.pages.observe(viewLifecycleOwner) { event ->
            when (event) {
                // Returns early, so emitIdleState below is never called for the idle event.
                SearchFilterEvent.DismissEvent -> return@observe

                is SearchFilterEvent.ShowErrorToast -> {
                    // Uses a message taken from the error when AppHelpers finds one, and otherwise
                    // falls back to the event's default string resource.
                    val message = AppHelpers.getErrorMessage(event.error, getString(event.defaultMessageResId))
                    Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
                }

                // Sent once, on the first run of the filters screen.
                SearchFilterEvent.ShowFiltersEvent -> showHelpBalloon()

                is SearchFilterEvent.ShowLoginDialogForSavedSearch -> {
                    // The tag and the bundle flags are read back in the lifecycle callback set up
                    // in onCreate. runSearchAfterSaving is carried as LOGIN_SAVE_SEARCH_THEN_RUN.
                    requireTabContainer().showAlertDialog(
                        getString(R.string.login_to_save_search),
                        bundleOf(
                            LOGIN_SAVE_SEARCH to true,
                            LOGIN_SAVE_SEARCH_THEN_RUN to event.runSearchAfterSaving
                        ),
                        FILTERS_LOGIN_SAVE_SEARCH
                    )
                }

                // The save search dialog answers on SAVE_SEARCH_REQUEST_KEY (see onCreate).
                is SearchFilterEvent.OpenSaveSearchDialog -> {
                    // The dialog's answer comes back through the SaveSearchDialog listener set up
                    // in onCreate, which applies the returned saved search.
                    SavedSearchUtils.showSavedSearchDialog(
                        requireActivity(),
                        childFragmentManager,
                        event.filters
                    )
                }

                SearchFilterEvent.ShowSearchSavedEvent -> {
                    Toast.makeText(requireContext(), R.string.search_saved, Toast.LENGTH_LONG).show()
                }

                is SearchFilterEvent.OpenShareSearch -> {
                    // Shares the search link as plain text through the system chooser; the subject
                    // string is used both as the mail subject and as the chooser title.
                    val subject = getString(R.string.share_search_subject)
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.putExtra(Intent.EXTRA_SUBJECT, subject)
                    intent.putExtra(Intent.EXTRA_TEXT, event.urlString)
                    intent.type = "text/plain"
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(Intent.createChooser(intent, subject))
                }

                is SearchFilterEvent.StartIntent -> startActivity(event.intent)

                // The filters are saved; the screen closes and the search tab runs them.
                is SearchFilterEvent.ClearFiltersEvent -> {
                    // The callback runs before the back press, so the owner can act while this
                    // fragment is still attached.
                    finishCallback?.invoke()
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }

                SearchFilterEvent.NoFiltersSelectedEvent -> {
                    Toast.makeText(requireContext(), R.string.no_filters_selected, Toast.LENGTH_LONG).show()
                }

                // Dismisses with state loss allowed, so the call does not throw if state was
                // already saved. Only dialogs added to childFragmentManager under this tag are
                // looked up.
                SearchFilterEvent.CloseDialogEvent -> {
                    (childFragmentManager.findFragmentByTag(BOTTOM_SHEET_FRAGMENT) as? androidx.fragment.app.DialogFragment)
                        ?.dismissAllowingStateLoss()
                }

                else -> {}
            }

            // Resets the event stream to idle after every handled event, so the same event is not
            // replayed.
            viewModel.emitIdleState()
        }
    }

    /**
     * Pads the app bar by the top system bar inset and the button bar by the bottom inset. The
     * insets are returned unconsumed, so child views still receive them.
     */
    private fun applyInsets(view: View, insets: WindowInsets): WindowInsets {
        val bars = WindowInsetsCompat.toWindowInsetsCompat(insets, view)
            .getInsets(WindowInsetsCompat.Type.systemBars())

        binding.appBarLayout.updatePadding(top = bars.top)
        binding.searchButtonLayout.updatePadding(bottom = bars.bottom)

        // Keep the last list items above the bottom button bar.
        binding.searchButtonLayout.doOnLayout {
            binding.recyclerView.updatePadding(
                bottom = binding.searchButtonLayout.height
            )
        }
        return insets
    }

    /**
     * Returns true only for the two menu ids it handles, so other items fall through to default
     * handling.
     */
    private fun onMenuItemClick(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.filters_menu_clear_drive_time -> {
                viewModel.clearDriveTime()
                // Scrolls to the top after clearing the drive time, where the changed rows are.
                binding.recyclerView.smoothScrollToPosition(0)
                true
            }

            R.id.filters_menu_overflow -> {
                // The first icon depends on whether a saved search is loaded. With one loaded it
                // shows save as new, and without one it shows save search; history and reset
                // follow in every case.
                val firstRowItems: MutableList<OverflowImageButton> = mutableListOf()
                if (viewModel.savedSearch.value != null) {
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
                // Shown on parentFragmentManager because the Fragment extension
                // setFragmentResultListener used in onCreate listens on that same manager.
                overflowMenu.showSafely(parentFragmentManager, BOTTOM_SHEET_FRAGMENT)
                true
            }

            else -> false
        }
    }

    /**
     * A street address opens quick search on the tab container, and its result comes back through
     * the listener set in onResume. Zip codes and cities open an autocomplete dialog whose result
     * also triggers detectRegion.
     */
    override fun onLocationsSectionClicked(filter: SearchCriterion) {
        when (filter) {
            SearchCriterion.StreetAddress -> {
                requireTabContainer().pushFragment(
                    QuickSearchFragment.newInstance(true)
                )
            }

            SearchCriterion.ZipCodes -> {
                AutocompleteFilterDialog.create(viewModel.getZipCodesFilter())
                    .showSafely(childFragmentManager, BOTTOM_SHEET_FRAGMENT)
            }

            SearchCriterion.Cities -> {
                AutocompleteFilterDialog.create(viewModel.getCitiesFilter())
                    .showSafely(childFragmentManager, BOTTOM_SHEET_FRAGMENT)
            }

            else -> {}
        }
    }

    override fun onButtonClicked(item: FiltersAdapterItem.Button) {
        viewModel.onExpandButtonClick(item)
    }

    /**
     * first tells the dialog which end of the range is being picked. It comes back under the
     * IS_FIRST key, which sends the result to setRangeFilter instead of setChoice.
     */
    override fun onSingleRangeChoiceClicked(
        item: FiltersAdapterItem.SingleRangeChoice,
        first: Boolean,
    ) {
        SingleChoiceFilterDialog.newRangeInstance(item, first)
            .showSafely(childFragmentManager, BOTTOM_SHEET_FRAGMENT)
    }

    override fun onLocationTypeSelected(filter: SearchCriterion) {
        viewModel.setLocationType(filter)
    }

    override fun onCollapsibleHeaderClicked(item: FiltersAdapterItem.CollapsibleHeader) {
        viewModel.onCollapsibleHeaderClick(item)
    }

    override fun onChipRemoved(filterId: SearchCriterion) {
        viewModel.clearFilter(filterId)
    }

    override fun onSingleChoiceClicked(item: FiltersAdapterItem.SingleChoice) {
        SingleChoiceFilterDialog.newInstance(item)
            .showSafely(childFragmentManager, BOTTOM_SHEET_FRAGMENT)
    }

    override fun onPhotoOptionSelected(filterId: SearchCriterion, selectedIndex: Int) {
        viewModel.setEnumChoice(filterId, selectedIndex)
    }

    override fun onPropertyOptionSelected(selectedIndex: Int) {
        viewModel.togglePropertyOption(selectedIndex)
    }

    override fun onButtonsToggleSelected(filter: SearchCriterion, index: Int) {
        viewModel.setChoiceIndex(filter, index)
    }

    override fun onRangeNumberChanged(
        filterId: SearchCriterion,
        fromValue: Boolean,
        numberValue: Int?,
    ) {
        viewModel.setRangeNumber(filterId, fromValue, numberValue)
    }

    override fun onDriveTimeClicked() {
        val sheet = DriveTimeFilterDialogFragment.newInstance(viewModel.getDriveTimeFilter())
        sheet.showSafely(childFragmentManager, BOTTOM_SHEET_FRAGMENT)
    }

    override fun onDriveTimeInfoClicked() {
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(R.string.drive_time_info)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    /**
     * Pushes the school filters onto the parent container's stack; like onBackPressedFromFilters,
     * this requires the parent to be a SearchFiltersFragment.
     */
    override fun onSchoolsClicked() {
        (requireParentFragment() as SearchFiltersFragment).addFragmentToStack(SchoolFiltersFragment())
    }

    override fun onSchoolsInfoClicked() {
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(R.string.schools_filters_info)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    /**
     * The status sheet's result is not handled by any listener set up in this fragment.
     */
    override fun onListingStatusClicked() {
        StatusFilterBottomSheetFragment()
            .showSafely(childFragmentManager, BOTTOM_SHEET_FRAGMENT)
    }

    override fun onMultiChoiceClicked(item: FiltersAdapterItem.MultiChoice) {
        val sheet = MultiChoiceFilterBottomSheetFragment.createFromOptions(item)
        sheet.showSafely(childFragmentManager, BOTTOM_SHEET_FRAGMENT)
    }

    override fun onCheckboxChanged(item: FiltersAdapterItem.Checkbox) {
        viewModel.toggleCheckbox(item.filterId)
    }

    /**
     * Picks a dialog by filter type. A street address text filter gets a free-text dialog, whose
     * result only sets the text. Any other text filter gets autocomplete, whose result also runs
     * detectRegion. Other filter types are ignored.
     */
    override fun onLocationOptionClicked(item: FiltersAdapterItem.LocationOption) {
        when (val filter = item.appFilter) {
            is SearchFilter.Text -> {
                if (filter.id == SearchCriterion.StreetAddress) {
                    TextFilterDialog.newInstance(filter)
                        .showSafely(childFragmentManager, BOTTOM_SHEET_FRAGMENT)
                } else {
                    AutocompleteFilterDialog.create(filter)
                        .showSafely(childFragmentManager, BOTTOM_SHEET_FRAGMENT)
                }
            }

            is SearchFilter.SingleChoice -> {
                SingleChoiceFilterDialog.newInstance(filter)
                    .showSafely(childFragmentManager, BOTTOM_SHEET_FRAGMENT)
            }

            is SearchFilter.MultiChoice -> {
                MultiChoiceFilterBottomSheetFragment.createFromFilter(filter)
                    .showSafely(childFragmentManager, BOTTOM_SHEET_FRAGMENT)
            }

            else -> {}
        }
    }

    /**
     * A removed chip clears what it stands for. A street address is cleared as a whole, while
     * other text filters lose only the chip's value. A single choice is cleared, and a multiple
     * choice toggles the value named by the chip.
     */
    override fun onLocationChipRemoved(
        item: FiltersAdapterItem.LocationOption,
        chip: String,
    ) {
        val type = item.appFilter.id

        when (item.appFilter) {
            is SearchFilter.Text -> {
                if (type == SearchCriterion.StreetAddress) {
                    viewModel.clearFilter(type)
                } else {
                    viewModel.removeTextValue(type, chip)
                }
            }

            is SearchFilter.SingleChoice -> {
                viewModel.clearFilter(type)
            }

            is SearchFilter.MultiChoice -> {
                viewModel.toggleChoiceByValue(type, chip)
            }

            else -> {}
        }
    }

    /**
     * Rather than closing the screen, this pushes the more-actions tabs onto the parent
     * container's stack.
     */
    fun onBackPressedFromFilters() {
        // Throws ClassCastException if the parent is not the SearchFiltersFragment container.
        val fragment = requireParentFragment() as SearchFiltersFragment
        fragment.addFragmentToStack(MoreActionsTabsFragment())
    }

    /**
     * Tells the action mode host that this screen's action mode must not be dismissed.
     */
    override fun isActionModeDismissible() = false

    /**
     * Listeners are registered here with this fragment as lifecycle owner. Results are then held
     * until the fragment is at least STARTED, and the listeners are removed when it is destroyed.
     * A dialog that answers while this screen is stopped is therefore applied on return.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A result bundle may hold a text button, an image button, or both; each one present goes
        // through handleOverflowAction.
        setFragmentResultListener(OverflowMenuFragment.REQUEST_KEY) { _, bundle ->
            val button = bundle.getParcelable<OverflowMenuItem.Button>(OverflowMenuFragment.RESULT_ITEM_KEY)
            button?.let { handleOverflowAction(it.titleResId) }

            val imageButton =
                bundle.getParcelable<OverflowImageButton>(OverflowMenuFragment.RESULT_ICON_ITEM_KEY)
            imageButton?.let { handleOverflowAction(it.titleResId) }
        }

        // The result's form tells range and plain choices apart. When IS_FIRST is present, for
        // example true from a range dialog, the call becomes setRangeFilter(filterId, true,
        // index). When IS_FIRST is absent, the call becomes setChoice(filterId, index).
        childFragmentManager.setFragmentResultListener(
            SingleChoiceFilterDialog.SINGLE_CHOICE_FILTER_REQUEST_KEY,
            this,
        ) { _, bundle ->
            val filterId = bundle.getSerializable(SingleChoiceFilterDialog.SINGLE_CHOICE_FILTER_PARAM_FILTER_ID) as SearchCriterion
            val isPrimary = if (bundle.containsKey(SingleChoiceFilterDialog.SINGLE_CHOICE_FILTER_PARAM_IS_FIRST)) {
                bundle.getBoolean(SingleChoiceFilterDialog.SINGLE_CHOICE_FILTER_PARAM_IS_FIRST)
            } else {
                null
            }
            // getInt returns 0 when the key is absent.
            val index = bundle.getInt(SingleChoiceFilterDialog.SINGLE_CHOICE_FILTER_PARAM_SELECTED_INDEX)

            if (isPrimary == null) viewModel.setChoice(filterId, index)
            else viewModel.setRangeFilter(
                filterId,
                isPrimary,
                index,
            )
        }

        childFragmentManager.setFragmentResultListener(
            MultiChoiceFilterBottomSheetFragment.REQUEST_KEY,
            this,
        ) { _, bundle ->
            val filterId = bundle.getSerializable(MultiChoiceFilterBottomSheetFragment.PARAM_FILTER_ID) as SearchCriterion
            // A missing index list is passed on as an empty list.
            val indexes =
                bundle.getIntegerArrayList(MultiChoiceFilterBottomSheetFragment.PARAM_SELECTED_INDEXES).orEmpty()

            viewModel.setMultiChoice(filterId, indexes)
        }

        childFragmentManager.setFragmentResultListener(
            AutocompleteFilterDialog.REQUEST_KEY,
            this,
        ) { _, bundle ->
            val filterId = bundle.getSerializable(AutocompleteFilterDialog.FILTER_ID_PARAM) as SearchCriterion
            val value = bundle.getString(AutocompleteFilterDialog.VALUE_PARAM).orEmpty()

            viewModel.setTextFilter(filterId, value)
            // Runs after setTextFilter, so region detection acts on the value just stored.
            viewModel.detectRegion(filterId, value)
        }

        childFragmentManager.setFragmentResultListener(
            TextFilterDialog.TEXT_FILTER_REQUEST_KEY,
            this,
        ) { _, bundle ->
            val filterId = bundle.getSerializable(TextFilterDialog.TEXT_FILTER_PARAM_FILTER_ID) as SearchCriterion
            val value = bundle.getString(TextFilterDialog.TEXT_FILTER_PARAM_VALUE).orEmpty()

            viewModel.setTextFilter(filterId, value)
        }

        childFragmentManager.setFragmentResultListener(
            DriveTimeFilterDialogFragment.REQUEST_KEY,
            this,
        ) { _, bundle ->
            val address = bundle.getString(DriveTimeFilterDialogFragment.PARAM_ADDRESS).orEmpty()
            // The center may be null if the dialog did not send one; it is passed on as is.
            val latLng = bundle.getParcelable<LatLng>(DriveTimeFilterDialogFragment.PARAM_CENTER_LAT_LNG)
            val arrivalTimeIndex = bundle.getInt(DriveTimeFilterDialogFragment.PARAM_ARRIVAL_TIME_SELECTED_INDEX)
            val travelTimeIndex = bundle.getInt(DriveTimeFilterDialogFragment.PARAM_TRAVEL_TIME_SELECTED_INDEX)

            // The two selected indexes default to 0 when their keys are absent.
            viewModel.setAddressFilter(
                address,
                latLng,
                arrivalTimeIndex,
                travelTimeIndex,
            )
        }

        // A missing or wrongly typed result ends the listener without changing the filters; the
        // manage-saved-searches listener below behaves the same way.
        childFragmentManager.setFragmentResultListener(
            SaveSearchDialog.REQUEST_KEY,
            this,
        ) { _, bundle ->
            viewModel.applySavedSearch(
                bundle.get(SaveSearchDialog.RESULT_PARAM_SAVED_SEARCH) as? SavedSearch
                    ?: return@setFragmentResultListener,
            )
        }

        childFragmentManager.setFragmentResultListener(
            ManageSavedSearchesDialogFragment.REQUEST_KEY,
            this,
        ) { _, bundle ->
            viewModel.applySavedSearch(
                bundle.get(ManageSavedSearchesDialogFragment.PARAM_SAVED_SEARCH) as? SavedSearch
                    ?: return@setFragmentResultListener,
            )
        }

        // Hooks the login result of login screens opened from this fragment.
        fragmentLifecycleCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
            // Only login screens opened with this fragment's tag are hooked; login screens opened
            // elsewhere are left alone.
            override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
                if (f is LoginFragment && f.tag == FILTERS_LOGIN_SAVE_SEARCH) {
                    // Replaces the login screen's finish callback. The callback only acts when the
                    // bundle is non-null and carries one of this fragment's flags.
                    f.finishCallback = { bundle: Bundle? ->
                        if (bundle != null && bundle.getBoolean(LOGIN_SAVE_SEARCH, false)) {
                            if (bundle.getBoolean(LOGIN_SAVE_SEARCH_THEN_RUN, false)) {
                                // Marked before saveSearch, so the view model already knows to run
                                // the search once saving succeeds.
                                viewModel.markSearchPending()
                            }
                            viewModel.saveSearch()
                        } else if (bundle != null && bundle.getBoolean(LOGIN_MY_SAVED_SEARCHES, false)) {
                            // Reuses the overflow path, which shows the saved searches now that
                            // the user is signed in.
                            handleOverflowAction(R.string.search_menu_saved_searches)
                        }
                    }
                }
            }
        }

        // Registered on the tab container's child manager because showAlertDialog adds the login
        // screen there. With recursive set to false, only fragments added directly to that manager
        // are reported.
        requireTabContainer().childFragmentManager.registerFragmentLifecycleCallbacks(
            fragmentLifecycleCallbacks!!,
            false
        )
    }

    override fun onDestroy() {
        // Unregisters from the tab container's manager, which can outlive this fragment. Otherwise a
        // later login screen with the same tag would call into a destroyed fragment's view model.
        fragmentLifecycleCallbacks?.let { callbacks ->
            requireTabContainer().childFragmentManager.unregisterFragmentLifecycleCallbacks(callbacks)
        }

        super.onDestroy()
    }

    override fun onDestroyView() {
        adapter = null
        super.onDestroyView()
    }

    /**
     * Ends the deep-link subscription made in onResume; a new one is made on the next resume.
     */
    override fun onPause() {
        super.onPause()
        deepLinkDisposable.disposeSafely()
    }

    override fun onResume() {
        super.onResume()
        // Rebuilds the rows from the current filters (FiltersViewModel builds them on demand).
        viewModel.refreshAll()

        // Quick search is pushed on the tab container, so its result arrives on the tab
        // container's child manager. Setting a listener again on each resume replaces the
        // earlier one for the same key.
        requireTabContainer().childFragmentManager.setFragmentResultListener(
            QuickSearchFragment.REQUEST_KEY,
            this,
        ) { _, bundle ->
            val result = bundle.get(QuickSearchFragment.RESULT_PARAM_KEY) as? QuickSearchResult
                ?: return@setFragmentResultListener

            // The result is handled only when the bundle holds a QuickSearchResult; otherwise the
            // listener returns without acting.
            handleQuickSearchResult(result)
        }

        // Only a LoadSearchHistory link that carries a history is applied, and only then is the
        // relay reset; other links stay on the relay. Stream errors are logged, not rethrown.
        deepLinkDisposable = DeepLinkRelay.observe().subscribe(
            { deepLink ->
                (deepLink as? HarDeepLink.LoadSearchHistory)?.searchHistory?.let { searchHistory ->
                    viewModel.applySearchHistory(searchHistory)
                    DeepLinkRelay.reset()
                }
            },
            { throwable -> Timber.e(throwable) },
        )
    }
}
