/*
 * Runs the brokers filter form, where the user picks a location for a broker search in one of
 * three ways: typing an address with autocomplete suggestions, opening the location search screen,
 * or using the device location. The location search screen hands its result back through a
 * fragment result listener. The view model owns all form state; this fragment forwards user input
 * to it and renders its `formState`, `autocompleteResults`, `viewEvent` and `loaderMessage`
 * streams. Device location goes through a fixed chain: the permission request, then the location
 * settings check, then `fetchCurrentLocation`, falling back to `fetchLastLocation` when either
 * step is declined. The search button pushes the results screen built from
 * `viewModel.toFindAProFilters()`.
 */
package com.melrerex.ui.findapro.brokers

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import com.google.android.material.appbar.AppBarLayout
import com.melrerex.Utils.AppHelpers
import com.melrerex.ViewUtils
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.FindAProFragmentBrokersFiltersBinding
import com.melrerex.ui.AutocompleteAdapter
import com.melrerex.ui.base.LocationSettingsRequestActivity
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.ui.dashboard.requireTabContainer
import com.melrerex.ui.findapro.location.LocationFilter
import com.melrerex.ui.findapro.location.LocationSearchFragment
import com.melrerex.ui.findapro.results.FindAProResultsFragment

/**
 * Brokers filters search screen
 */
class BrokersFiltersFragment :
    BrokersFiltersBaseFragment(R.layout.find_a_pro_fragment_brokers_filters), ActionModeListener {

    companion object {

        /**
         * Create new instance of brokers filters fragment
         */
        @JvmStatic
        fun newInstance(): BrokersFiltersFragment {
            return BrokersFiltersFragment()
        }

    }

    /**
     * Scoped to this fragment, so the form state survives view recreation but not removal of the
     * fragment.
     */
    private val viewModel: BrokersFiltersViewModel by viewModels()
    private val binding: FindAProFragmentBrokersFiltersBinding by fragmentViewBinding(FindAProFragmentBrokersFiltersBinding::bind)

    /**
     * Held so the item click handler can map a clicked position back to a place; it is dropped
     * with the view.
     */
    private var placesAdapter: AutocompleteAdapter? = null
    /**
     * Kept as a field so the `formState` observer can detach and reattach this exact watcher
     * around programmatic text changes.
     */
    private var addressTextWatcher: TextWatcher? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered on the tab container's child fragment manager with this fragment as lifecycle
        // owner, so the result arrives only while this fragment is started. A value that is
        // missing or is not a `LocationFilter` is silently ignored by the safe cast.
        requireTabContainer().childFragmentManager.setFragmentResultListener(
            "LOCATION_SEARCH_REQUEST_KEY", this
        ) { _, result ->
            (result["LOCATION_SEARCH_PARAM_LOCATION_FILTER"] as? LocationFilter)?.let {
                viewModel.setLocationFilter(it)
            }
        }
    }

    override fun onDestroyView() {
        placesAdapter = null
        super.onDestroyView()
    }

    override fun isActionModeDismissible(): Boolean {
        return false
    }

    override fun onPause() {
        super.onPause()
        viewModel.onPause()
        // Hides the keyboard so it does not stay open over the next screen after the address field
        // had focus.
        ViewUtils.hideKeyboard(binding.root)
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Apply system bar insets to the toolbar and the search button layout
        view.setOnApplyWindowInsetsListener { v, windowInsets ->
            val insets = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, v)
                .getInsets(WindowInsetsCompat.Type.systemBars())
            // The top system bar inset becomes a toolbar margin and the bottom inset becomes
            // footer padding, so neither sits under the status or navigation bar.
            binding.toolbar.updateLayoutParams<AppBarLayout.LayoutParams> {
                topMargin = insets.top
            }
            binding.searchButtonLayout.updatePadding(
                bottom = insets.bottom
            )

            // Returns the insets unconsumed so child views still receive them.
            windowInsets
        }

        // Navigate back on back navigation icon tapped
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // Clear location action
        binding.toolbar.inflateMenu(R.menu.find_a_pro_brokers_filters)
        binding.toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.action_clear -> {
                    viewModel.clearLocationFilter()
                    true
                }

                else -> false
            }
        }

        // Pad the scroll view layout by the height of the search button layout
        val footer = binding.searchButtonLayout
        // The footer height is only valid after layout. If the footer is already laid out with no
        // pending request, the padding is applied now; otherwise it is applied on the first layout
        // pass. Example: a 56px-tall footer gives the scroll content 56px of bottom padding, so
        // its last item can scroll clear of the button.
        if (footer.isLaidOut && !footer.isLayoutRequested) {
            binding.scrollViewLayout.updatePadding(
                bottom = binding.searchButtonLayout.height
            )
        } else {
            footer.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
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
                    // Removing the listener inside its own callback means the padding is taken
                    // from the first layout only.
                    v.removeOnLayoutChangeListener(this)
                    binding.scrollViewLayout.updatePadding(
                        bottom = binding.searchButtonLayout.height
                    )
                }
            })
        }

        // Navigate to location search screen
        binding.bodyContainer.setOnClickListener {
            // Passes the current filter so the search screen opens with the existing selection.
            requireTabContainer().pushFragment(
                LocationSearchFragment.newInstance(viewModel.locationFilter)
            )
        }

        // Set autocomplete adapter into input field
        placesAdapter = AutocompleteAdapter(requireContext()).apply {
            binding.addressEditText.setAdapter(this)
        }

        // Listen to input field text changes
        addressTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A null sequence becomes an empty string, so `searchPlaces` always receives a
                // non-null query, including when the field is cleared.
                viewModel.searchPlaces((s ?: "").toString())
            }

            override fun afterTextChanged(s: Editable?) {}

        }.also {
            binding.addressEditText.addTextChangedListener(
                it
            )
        }

        // Select particular location
        binding.addressEditText.setOnItemClickListener { adapterView, view, position, l ->
            placesAdapter?.getItem(position)?.let(viewModel::selectPlace)
            // Clearing focus and hiding the keyboard closes the suggestion dropdown once a place
            // is chosen.
            binding.addressEditText.clearFocus()
            ViewUtils.hideKeyboard(binding.addressEditText)
        }

        // Search by current location that requires permissions and settings availability
        binding.icon.setOnClickListener {
            val permissions = arrayOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            // Only when the check fails does the system permission dialog run; its outcome is
            // handled in `permissionLauncher`.
            if (ViewUtils.hasPermissions(requireContext(), permissions)) {
                requestLocationSettings()
            } else {
                // We don't have permissions granted, request for permissions
                permissionLauncher.launch(permissions)
            }
        }

        // Navigate to search results
        binding.actionButton.setOnClickListener {
            requireTabContainer().pushFragment(
                FindAProResultsFragment.newInstance(viewModel.toFindAProFilters())
            )
        }

        viewModel.formState.observe(viewLifecycleOwner) { formState ->
            val (currentLocation, addressName) = if (formState.locationFilter is LocationFilter.Address) {
                null to formState.locationFilter.getDisplayName()
            } else {
                formState.locationFilter.getDisplayName() to null
            }

            binding.title.text = currentLocation

            // Without detaching the watcher, `setText` would fire `onTextChanged` and start a new
            // `searchPlaces` query for text the view model itself supplied.
            binding.addressEditText.removeTextChangedListener(addressTextWatcher)
            binding.addressEditText.setText(addressName)
            binding.addressEditText.addTextChangedListener(addressTextWatcher)

            // Change button state
            binding.actionButton.isEnabled = formState.hasLocationFilter()
        }

        // Results are pushed into the adapter, which feeds the address field's dropdown.
        viewModel.autocompleteResults.observe(viewLifecycleOwner) { results ->
            // Display the autocomplete results
            placesAdapter?.setPlaces(results)
        }

        viewModel.viewEvent.observe(viewLifecycleOwner) { viewEvent ->
            // Handle the result
            when (viewEvent) {
                // Idle returns early, so it never triggers `resetViewEvent`.
                BrokersViewEvent.Idle -> return@observe
                is BrokersViewEvent.ShowErrorToast -> {
                    // After the toast the event is reset, so a recreated view observing the latest
                    // value does not show the same error again. The message comes from the error
                    // when `getErrorMessage` can derive one, with the event's string resource as
                    // the default.
                    Toast.makeText(
                        requireContext(),
                        AppHelpers.getErrorMessage(
                            viewEvent.error,
                            getString(viewEvent.defaultMessageResId)
                        ),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }

            // Reset the view event
            viewModel.resetViewEvent()
        }

        // Observe loading updates
        viewModel.loaderMessage.observe(viewLifecycleOwner) { loadingMessageResId ->
            if (loadingMessageResId != 0) {
                // A value of 0 means nothing is loading; any other value is a string resource
                // shown as the loader text.
                showLoader(getString(loadingMessageResId!!))
            } else {
                dismissLoader()
            }
        }
    }

    /**
     * Check if permissions are now granted
     */
    private val permissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissionGrantedResults ->
            if (permissionGrantedResults.any { it.value }) {
                // One of the permissions have been granted
                requestLocationSettings()
            } else {
                // No permissions granted
                // Denied with no rationale to show: the user chose "don't ask again".
                if (permissionGrantedResults.keys.none { shouldShowRequestPermissionRationale(it) }) {
                    // The toast is shown only for a permanent denial. A plain denial shows
                    // nothing.
                    Toast.makeText(
                        requireContext(), R.string.location_permission_denied,
                        Toast.LENGTH_LONG
                    ).show()
                }

                // Reached only when every requested permission was denied. Granting just one, for
                // example coarse location alone, takes the `requestLocationSettings` path instead.
                viewModel.fetchLastLocation()
            }
        }

    /**
     * Resolve location request settings
     */
    @SuppressLint("MissingPermission")
    private val locationSettingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { activityResult: ActivityResult ->
        if (activityResult.resultCode == Activity.RESULT_OK) {
            // Settings were satisfied, so a fresh location fix is requested.
            viewModel.fetchCurrentLocation()
        } else {
            Toast.makeText(
                requireContext(), R.string.location_settings_unavailable,
                Toast.LENGTH_LONG
            ).show()
            // Settings were not resolved, so the user is told and the last known location is tried
            // instead.
            viewModel.fetchLastLocation()
        }
    }

    /**
     * Launch location request settings screen
     */
    private fun requestLocationSettings() {
        // Both launchers are property initializers because the Activity Result API requires
        // registration before the fragment is created. This launch opens
        // `LocationSettingsRequestActivity` for the default single location request, with no
        // transition animation, and its result lands in `locationSettingsLauncher`.
        locationSettingsLauncher.launch(
            LocationSettingsRequestActivity.createIntent(
                requireContext(),
                BrokersFiltersViewModel.DEFAULT_SINGLE_LOCATION_REQUEST
            )
                .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        )
    }

}
