/*
 * Drives a filter form for searching agents: it draws the form state published by
 * AgentsFiltersViewModel and sends user edits back to that view model, which holds the state.
 * Location can come from three places: a location search screen that returns a LocationFilter as a
 * fragment result, an address autocomplete field fed by viewModel.places, and a current-location
 * request. That request first asks for location permissions and then for location settings,
 * through two activity-result launchers run one after the other. The multi-select lists open
 * FormItemSelectionFragment and come back through a second fragment result, which applySelections
 * routes. Submitting turns the state into filters with toFindAProFilters and opens the results
 * screen.
 */
package com.melrerex.ui.findapro.agents

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels
import com.google.android.material.appbar.AppBarLayout
import com.melrerex.Utils.AppHelpers
import com.melrerex.ViewUtils
import com.melrerex.shouldShowRationale
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.FindAProFragmentAgentsFiltersBinding
import com.melrerex.ui.AutocompleteAdapter
import com.melrerex.ui.base.LocationSettingsRequestActivity
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.ui.dashboard.requireTabContainer
import com.melrerex.ui.findapro.FormItemSelectionFragment
import com.melrerex.ui.findapro.FindAProSectionType
import com.melrerex.ui.findapro.location.LocationFilter
import com.melrerex.ui.findapro.location.LocationSearchFragment
import com.melrerex.ui.findapro.results.FindAProResultsFragment
import com.melrerex.ui.web_view.WebViewFragment

class AgentsFiltersFragment :
    AgentsFiltersBaseFragment(R.layout.find_a_pro_fragment_agents_filters),
    ActionModeListener {
    /**
     * The view model is scoped to this fragment, so the form state survives configuration changes
     * but goes away when the fragment itself is destroyed.
     */
    private val viewModel by viewModels<AgentsFiltersViewModel>()
    private val binding by fragmentViewBinding(FindAProFragmentAgentsFiltersBinding::bind)

    /**
     * The adapter only lives as long as the view; it is set to null in onDestroyView, so callbacks
     * reach it through ?. and do nothing once it is gone.
     */
    private var placeAdapter: AutocompleteAdapter? = null

    /**
     * Kept in a field so the form-state observer can detach and reattach this same instance around
     * the text it sets itself.
     */
    private var addressTextWatcher: TextWatcher? = null

    /**
     * Granting either permission is enough, because any() passes when at least one entry is true.
     * For example, coarse granted and fine denied still goes on to the location settings check.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
    ) { grantResults ->
        if (grantResults.any { it.value }) {
            launchLocationSettings()
        } else {
            // When neither permission is granted, the rationale toast appears only if
            // shouldShowRationale is true for the requested permissions; in both cases the last
            // known location is loaded instead.
            if (requireActivity().shouldShowRationale(grantResults.keys.toTypedArray())) {
                Toast.makeText(requireContext(), R.string.permissions_rationale_location, Toast.LENGTH_LONG).show()
            }

            viewModel.loadLastLocation()
        }
    }

    /**
     * This launcher runs only after a permission check, either through hasPermissions in the
     * closeIcon click or through a grant in permissionLauncher, which is why the MissingPermission
     * lint warning is suppressed. RESULT_OK leads to a fresh location request; any other result
     * shows a toast and falls back to the last known location.
     */
    @SuppressLint("MissingPermission")
    private val locationSettingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                viewModel.requestCurrentLocation()
            } else {
                Toast.makeText(requireContext(), R.string.location_access_rationale, Toast.LENGTH_LONG).show()
                viewModel.loadLastLocation()
            }
        }

    /**
     * Builds the settings-check intent from AgentsFiltersViewModel.defaultLocationRequest; the
     * no-animation flag hides the transition into that activity.
     */
    private fun launchLocationSettings() {
        locationSettingsLauncher.launch(
            LocationSettingsRequestActivity
                .createIntent(
                    requireContext(),
                    AgentsFiltersViewModel.defaultLocationRequest,
                ).addFlags(
                    Intent.FLAG_ACTIVITY_NO_ANIMATION,
                ),
        )
    }

    /**
     * Routes a selection result to the matching setter by section type. Any other type is ignored,
     * and the list is passed on as it arrived.
     */
    fun applySelections(
        type: FindAProSectionType,
        selectedItems: List<Int>,
    ) {
        when (type) {
            FindAProSectionType.Cultures -> viewModel.setCultureSelection(selectedItems)
            FindAProSectionType.Designations -> viewModel.setDesignationSelection(selectedItems)
            FindAProSectionType.Languages -> viewModel.setLanguageSelection(selectedItems)
            else -> Unit
        }
    }

    /**
     * Tells ActionModeListener callers that this screen's action mode is not dismissible.
     */
    override fun isActionModeDismissible() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both listeners are registered on the tab container's child fragment manager, because a
        // fragment result only reaches listeners on the FragmentManager it was set on. Using this
        // fragment as the lifecycle owner means a result is delivered only while the fragment is
        // at least started, and the listener is removed when the fragment is destroyed.
        requireTabContainer()
            .childFragmentManager
            .setFragmentResultListener(
                "LOCATION_SEARCH_REQUEST_KEY",
                this,
            ) { _, bundle ->
                val locationFilter =
                    bundle["LOCATION_SEARCH_PARAM_LOCATION_FILTER"] as? LocationFilter
                        ?: return@setFragmentResultListener
                // The safe cast above returns quietly when the bundle lacks a LocationFilter or
                // holds something of another type.
                viewModel.setLocationFilter(locationFilter)
            }

        requireTabContainer()
            .childFragmentManager
            .setFragmentResultListener(
                "FIND_A_PRO_FORM_ITEM_SELECTION_REQUEST_KEY",
                this,
            ) { _, bundle ->
                val type =
                    bundle["FIND_A_PRO_FORM_ITEM_SELECTION_PARAM_TYPE"] as? FindAProSectionType
                        ?: return@setFragmentResultListener

                // getIntegerArrayList gives null when the key is missing; orEmpty below turns that
                // into an empty list rather than skipping the update.
                val selectedItems = bundle.getIntegerArrayList("FIND_A_PRO_FORM_ITEM_SELECTION_PARAM_SELECTED_ITEMS")

                applySelections(type, selectedItems.orEmpty())
            }
    }

    override fun onDestroyView() {
        // Drops the adapter that belongs to the old view so it is not kept past the view's
        // lifetime.
        placeAdapter = null

        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()

        // Hides the keyboard when the screen leaves the foreground, for example while the address
        // field still has focus.
        ViewUtils.hideKeyboard(binding.root)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The toolbar's top margin is set to the system bar top inset, replacing any earlier top
        // margin; with a 24dp status bar it becomes 24dp. The search button layout's bottom
        // padding gets the bottom inset. The insets are returned unchanged.
        view.setOnApplyWindowInsetsListener { _, insets ->
            val systemBarsInsets =
                WindowInsetsCompat.toWindowInsetsCompat(insets, view).getInsets(
                    WindowInsetsCompat.Type.systemBars(),
                )

            with(binding.toolbar.layoutParams as AppBarLayout.LayoutParams) {
                setMargins(leftMargin, systemBarsInsets.top, rightMargin, bottomMargin)
                // Assigning the params back is what requests a new layout; changing the margins on
                // the object alone would not.
                binding.toolbar.layoutParams = this
            }

            with(binding.searchButtonLayout) {
                setPadding(paddingLeft, paddingTop, paddingRight, systemBarsInsets.bottom)
            }

            insets
        }

        with(binding.toolbar) {
            setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }

            inflateMenu(R.menu.menu_agents_filters)

            // Only the clear-filters item is handled; returning false for any other item leaves it
            // unconsumed.
            setOnMenuItemClickListener {
                if (it.itemId == R.id.action_clear_filters) {
                    viewModel.clearFilters()
                    true
                } else {
                    false
                }
            }
        }

        // Pad the bottom of the scroll view by the height of the search button layout

        with(binding.searchButtonLayout) {
            // When the button layout is already measured and has no layout pending, its height can
            // be used right away. Otherwise the listener waits for the next layout, removes
            // itself, and applies the padding once.
            if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
                binding.scrollViewLayout.setPadding(
                    binding.scrollViewLayout.paddingLeft,
                    binding.scrollViewLayout.paddingTop,
                    binding.scrollViewLayout.paddingRight,
                    binding.searchButtonLayout.height,
                )
            } else {
                addOnLayoutChangeListener(
                    object : View.OnLayoutChangeListener {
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
                            v.removeOnLayoutChangeListener(this)

                            binding.scrollViewLayout.setPadding(
                                binding.scrollViewLayout.paddingLeft,
                                binding.scrollViewLayout.paddingTop,
                                binding.scrollViewLayout.paddingRight,
                                binding.searchButtonLayout.height,
                            )
                        }
                    },
                )
            }
        }

        // Opens location search starting from the current filter; the chosen filter comes back
        // through the listener registered in onCreate.
        with(binding.detailsContainer) {
            setOnClickListener {
                requireTabContainer().navigate(
                    LocationSearchFragment.newInstance(viewModel.locationFilter),
                )
            }
        }

        placeAdapter =
            AutocompleteAdapter(requireContext()).also {
                binding.addressEditText.setAdapter(it)
            }

        addressTextWatcher =
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                    // Not needed
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    // Each text change starts a search with the whole current text; null text
                    // becomes an empty string.
                    viewModel.searchPlaces((s ?: "").toString())
                }

                override fun afterTextChanged(s: Editable?) {
                    // Not needed
                }
            }.also { binding.addressEditText.addTextChangedListener(it) }

        // The suggestion is looked up by its position in the adapter; if the adapter is already
        // null, nothing is selected, but focus and the keyboard are still cleared.
        binding.addressEditText.setOnItemClickListener { _, _, position, _ ->
            placeAdapter?.getItem(position)?.let { viewModel.selectPlace(it) }

            binding.addressEditText.clearFocus()
            ViewUtils.hideKeyboard(binding.addressEditText)
        }

        binding.closeIcon.setOnClickListener {
            val locationPermissions =
                arrayOf(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                )

            // Goes straight to the settings check when ViewUtils.hasPermissions accepts both
            // permissions; otherwise it requests them, and permissionLauncher continues the flow.
            if (ViewUtils.hasPermissions(requireContext(), locationPermissions)) {
                launchLocationSettings()
            } else {
                permissionLauncher.launch(locationPermissions)
            }
        }

        // These listeners also fire when the form-state observer sets isChecked to a different
        // value.
        binding.optInCheckBox.setOnCheckedChangeListener { _, isChecked -> viewModel.setPlatinumOnly(isChecked) }
        binding.agreeCheckBox.setOnCheckedChangeListener { _, isChecked -> viewModel.setRatedOnly(isChecked) }

        // Each selector opens FormItemSelectionFragment with its section type and the current
        // selection; the result returns through the listener registered in onCreate and then goes
        // through applySelections.
        binding.stateSelector.setOnClickListener {
            requireTabContainer().navigate(
                FormItemSelectionFragment(
                        FindAProSectionType.Designations,
                        viewModel.selectedDesignations,
                        false,
                    ),
            )
        }

        binding.citySelector.setOnClickListener {
            requireTabContainer().navigate(
                FormItemSelectionFragment(
                        FindAProSectionType.Cultures,
                        viewModel.selectedCultures,
                        false,
                    ),
            )
        }
        binding.countrySelector.setOnClickListener {
            requireTabContainer().navigate(
                FormItemSelectionFragment(
                        FindAProSectionType.Languages,
                        viewModel.selectedLanguages,
                        false,
                    ),
            )
        }

        // Opens an in-app web page titled with the given string resource.
        binding.contentLayout.setOnClickListener {
            requireTabContainer().navigate(
                WebViewFragment.newInstanceWithUrl(
                    getString(R.string.certified_agent),
                    "https://www.agents.example/content/cerating?appview=1",
                ),
            )
        }

        // Same pattern as above, with a different title and page.
        binding.sectionLayout.setOnClickListener {
            requireTabContainer().navigate(
                WebViewFragment.newInstanceWithUrl(
                    getString(R.string.platinum_agents),
                    "https://www.agents.example/content/platinum_agent?appview=1",
                ),
            )
        }

        // The filters are taken from the state at the moment of the click; the button is enabled
        // only while hasActiveFilters is true.
        binding.submitButton.setOnClickListener {
            requireTabContainer().navigate(
                FindAProResultsFragment.newInstance(viewModel.toFindAProFilters()),
            )
        }

        // Every emission redraws the whole form, so the view holds no form state of its own.
        viewModel.formStateLiveDataAccessor.observe(viewLifecycleOwner) { formState ->
            with(formState.locationFilter) {
                // region Location

                binding.summaryText.text =
                    when (this) {
                        is LocationFilter.Address -> null
                        else -> getDisplayName()
                    }

                // Detach the watcher so that setting the text doesn't start a new place search
                binding.addressEditText.removeTextChangedListener(addressTextWatcher)
                // An Address filter puts its address in the field and leaves the summary null. Any
                // other filter clears the field and shows getDisplayName() in the summary.
                binding.addressEditText.setText((this as? LocationFilter.Address)?.address)
                binding.addressEditText.addTextChangedListener(addressTextWatcher)

                // endregion Location

                binding.optInCheckBox.isChecked = formState.ratedOnly
                binding.agreeCheckBox.isChecked = formState.platinumOnly

                // Each selector shows the names for its list, matching the section types used by
                // the click handlers above.
                binding.stateSelector.setValues(formState.getDesignationNames())
                binding.citySelector.setValues(formState.getCultureNames())
                binding.countrySelector.setValues(formState.getLanguageNames())

                binding.submitButton.isEnabled = formState.hasActiveFilters()
            }
        }
        viewModel.places.observe(viewLifecycleOwner) { placeAdapter?.setPlaces(it) }
        viewModel.searchStatusLiveData.observe(viewLifecycleOwner) {
            // NoEffect returns without resetting. Any other value, even one that is not
            // ShowErrorToast, ends with resetSearchStatus.
            if (it == SearchAgentsEffect.NoEffect) {
                return@observe
            }

            (it as? SearchAgentsEffect.ShowErrorToast)?.let { effect ->
                Toast
                    .makeText(
                        requireContext(),
                        AppHelpers.getErrorMessage(
                            effect.error,
                            getString(effect.defaultMessageResId),
                        ),
                        Toast.LENGTH_LONG,
                    ).show()
            }

            viewModel.resetSearchStatus()
        }

        // Zero means no loader; any other value is used as a string resource id for the loader
        // text.
        viewModel.loaderMessageLiveData.observe(viewLifecycleOwner) { loaderText ->
            if (loaderText != 0) {
                showLoader(getString(loaderText))
            } else {
                dismissLoader()
            }
        }
    }

    companion object {
        /**
         * Takes no arguments, since all form state lives in the view model.
         */
        @JvmStatic
        fun newInstance(): AgentsFiltersFragment = AgentsFiltersFragment()
    }
}
