/*
 * Runs a home-values search screen: a toolbar with a share action sits over a bottom sheet that
 * holds a query field and a results list. Typed or submitted queries go to HomeValuesViewModel.
 * Its item LiveData fills the adapter and its loading LiveData shows or dismisses the loader. Its
 * event LiveData drives navigation, error toasts and a location flow, and after most events
 * resetState is called. The location flow checks permissions, asks for them if needed, opens
 * location settings and calls loadLocation on success. The sheet's state is shared by the
 * back-press callback, the focus listener and the sheet callback.
 */
package com.melrerex.ui.homevalues

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.DividerItemDecoration
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.melrerex.Utils.AppHelpers
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.HomeValuesFragmentBinding
import com.melrerex.hasPermissions
import com.melrerex.hideKeyboard
import com.melrerex.resolveColor
import com.melrerex.setVisible
import com.melrerex.shouldShowPermissionRationale
import com.melrerex.ui.base.LocationSettingsRequestActivity
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.ui.dashboard.requireTabContainer
import com.melrerex.ui.details.listing.ListingDetailsFragment

/**
 * Receives result-row clicks as the adapter's listener and forwards them to the view model, which
 * answers through its event LiveData.
 */
class HomeValuesFragment :
    HomeValuesHiltFragment(R.layout.home_values_fragment),
    ActionModeListener,
    HomeValuesSearchAdapter.OnItemClickListener {

    private val binding by fragmentViewBinding(HomeValuesFragmentBinding::bind)
    /**
     * These three hold objects tied to the current view. They are created in onViewCreated and set
     * back to null in onDestroyView, so a new view after recreation starts from fresh instances.
     */
    private var adapter: HomeValuesSearchAdapter? = null
    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    private var bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback? = null

    private val viewModel by viewModels<HomeValuesViewModel>()

    // Back press collapses the sheet; only enabled while the sheet is expanded
    private val backPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    /**
     * Both launchers are registered while the fragment is being constructed, because
     * registerForActivityResult must be called before the fragment is created.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        ::onPermissionsResult
    )

    @SuppressLint("MissingPermission")
    private val locationSettingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ::onLocationSettingsResult
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Adding the callback with the fragment as lifecycle owner removes it when the fragment is
        // destroyed. It starts disabled, so back presses pass through until the sheet expands.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onDestroyView() {
        // The callback is removed before the behavior reference is dropped, so the behavior no
        // longer calls code that reads the binding of a destroyed view.
        bottomSheetCallback?.let { bottomSheetBehavior?.removeBottomSheetCallback(it) }
        bottomSheetBehavior = null
        bottomSheetCallback = null
        adapter = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        hideKeyboard(binding.searchSheet.queryEditText)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The top system-bar inset becomes the toolbar's top margin, and the bottom inset becomes
        // the list's bottom padding. The insets are returned unconsumed, so child views still
        // receive them.
        view.setOnApplyWindowInsetsListener { v, windowInsets ->
            val statusBarsInset = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, v)
                .getInsets(WindowInsetsCompat.Type.systemBars())
            binding.toolbar.apply {
                updateLayoutParams<AppBarLayout.LayoutParams> {
                    setMargins(leftMargin, statusBarsInset.top, rightMargin, bottomMargin)
                }
            }
            binding.searchSheet.recyclerView.updatePadding(bottom = statusBarsInset.bottom)
            windowInsets
        }
        // Going through the dispatcher lets backPressedCallback collapse an expanded sheet before
        // any other back handling runs.
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        binding.toolbar.inflateMenu(R.menu.home_values)
        // Returns true only for the share item to mark the click as handled. Any other item
        // returns false and falls through to default handling.
        binding.toolbar.setOnMenuItemClickListener { menuItem ->
            if (menuItem.itemId == R.id.action_share) {
                val title = getString(R.string.home_values_share_title)
                val intent = Intent(Intent.ACTION_SEND).apply {
                    putExtra(Intent.EXTRA_SUBJECT, title)
                    putExtra(Intent.EXTRA_TEXT, "https://www.listings.example/homevalues")
                    type = "text/plain"
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                startActivity(Intent.createChooser(intent, title))
                true
            } else {
                false
            }
        }
        // Gaining focus expands the sheet and tints both icons with the primary color. Losing
        // focus switches them to the secondary text color.
        binding.searchSheet.queryEditText.setOnFocusChangeListener { _, hasFocus ->
            val color = if (hasFocus) {
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                resolveColor(requireContext(), com.google.android.material.R.attr.colorPrimary)
            } else {
                resolveColor(requireContext(), android.R.attr.textColorSecondary)
            }
            binding.searchSheet.querySearchIcon.setColorFilter(color)
            binding.searchSheet.queryClearButton.setColorFilter(color)
        }
        // The search action sends the trimmed text and hides the keyboard, then returns true.
        // Every other action returns false, so the field keeps its default behaviour.
        binding.searchSheet.queryEditText.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    viewModel.onQueryChanged(binding.searchSheet.queryEditText.text.trim().toString())
                    hideKeyboard(binding.searchSheet.queryEditText)
                }

                else -> return@setOnEditorActionListener false
            }
            true
        }
        // Each edit sends the trimmed text, so "  12 Main " becomes "12 Main". A null sequence is
        // treated as empty.
        binding.searchSheet.queryEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.onQueryChanged((s ?: "").trim().toString())
            }

            override fun afterTextChanged(s: Editable?) = Unit
        })
        // The clear button shows whenever the raw text is non-empty. Because the text is not
        // trimmed here, "  " still shows the button.
        binding.searchSheet.queryEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                binding.searchSheet.queryClearButton.setVisible((s ?: "").isNotEmpty())
            }
        })
        // Setting the text to null empties the field, and both watchers fire, so an empty query is
        // sent and the button hides.
        binding.searchSheet.queryClearButton.setOnClickListener { binding.searchSheet.queryEditText.text = null }
        bottomSheetBehavior = BottomSheetBehavior.from(binding.searchSheet.root)
        val sheetRoot = binding.searchSheet.root
        // Posting waits until the view has been laid out, so the behavior's restored state can be
        // read. The lifecycle check skips the update when no owner is found or the lifecycle has
        // fallen below CREATED.
        sheetRoot.post {
            val state = sheetRoot.findViewTreeLifecycleOwner()?.lifecycle?.currentState
            if (state != null && state.isAtLeast(Lifecycle.State.CREATED)) {
                backPressedCallback.isEnabled =
                    bottomSheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED
            }
        }
        bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // An offset above 0.3 takes the first branch: the header gets the app-bar
                // elevation, the subtitle hides and the list layout shows. At 0.3 or below the
                // reverse applies.
                val isCollapsed = isCollapsed(slideOffset)
                binding.searchSheet.header.elevation = if (isCollapsed) {
                    resources.getDimension(com.google.android.material.R.dimen.design_appbar_elevation)
                } else {
                    0f
                }
                binding.searchSheet.subtitle.setVisible(!isCollapsed)
                binding.searchSheet.recyclerViewLayout.setVisible(isCollapsed)
            }

            private fun isCollapsed(slideOffset: Float): Boolean = slideOffset > 0.3

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Back handling is enabled exactly while the sheet is expanded. On collapse the
                // keyboard hides and focus is cleared, which also runs the focus listener's
                // unfocused branch to reset the icon tint.
                backPressedCallback.isEnabled = newState == BottomSheetBehavior.STATE_EXPANDED
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    hideKeyboard(binding.searchSheet.queryEditText)
                    binding.searchSheet.queryEditText.clearFocus()
                }
            }
        }
        bottomSheetCallback?.let { bottomSheetBehavior?.addBottomSheetCallback(it) }
        binding.searchSheet.recyclerView.apply {
            val decoration =
                DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
            addItemDecoration(decoration)
            setEmptyView(binding.searchSheet.emptyView)
        }
        adapter = HomeValuesSearchAdapter(this)
        binding.searchSheet.recyclerView.adapter = adapter
        // Scrolling to the top first makes each new result list start at its first row.
        viewModel.getItemsLiveData().observe(viewLifecycleOwner) { items ->
            binding.searchSheet.recyclerView.scrollToPosition(0)
            adapter?.submitList(items)
        }
        viewModel.getStateLiveData().observe(viewLifecycleOwner) { data ->
            when (data) {
                // Retry returns early, so unlike every other event it skips resetState below.
                HomeValuesEvent.Retry -> return@observe
                HomeValuesEvent.Dismiss -> {
                    // The Pair is turned into a two-element array holding both location
                    // permissions.
                    val permissions = Manifest.permission.ACCESS_COARSE_LOCATION.to(
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ).toList().toTypedArray()
                    requireContext().run {
                        // If the permissions are already held, the permission dialog is skipped
                        // and location settings open directly.
                        if (hasPermissions(this, permissions)) {
                            launchLocationSettings()
                        } else {
                            permissionLauncher.launch(permissions)
                        }
                    }
                }

                is HomeValuesEvent.OpenHomeValue -> {
                    requireTabContainer().pushFragment(
                        ListingDetailsFragment.create(
                            taxId = data.id?.toString()
                        )
                    )
                }

                is HomeValuesEvent.OpenListing -> {
                    val fragment = ListingDetailsFragment.create(data.mlsNumber, data.isLikeSold)
                    requireTabContainer().pushFragment(fragment)
                }

                is HomeValuesEvent.OpenNearbyHomeValues -> {
                    val fragment = HomeValuesMapFragment.newInstance(data.latLng)
                    requireTabContainer().pushFragment(fragment)
                }

                is HomeValuesEvent.ShowErrorToast -> {
                    Toast.makeText(
                        requireContext(),
                        AppHelpers.getErrorMessage(data.error, getString(data.defaultMessageResId)),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            // Resetting after handling keeps an event from being handled again, for example when
            // the observer is re-attached to a new view.
            viewModel.resetState()
        }
        viewModel.getLoadingLiveData().observe(viewLifecycleOwner) { resId ->
            if (resId == 0) {
                dismissLoader()
            } else {
                showLoader(getString(resId!!))
            }
        }
    }

    override fun isActionModeDismissible(): Boolean = false

    override fun onItemClick(item: HomeValueSource) {
        viewModel.onItemClicked(item)
    }

    private fun onPermissionsResult(map: Map<String, Boolean>) {
        // Any single grant is enough, for example coarse without fine. When nothing is granted, a
        // toast appears only if the system says a rationale should be shown; otherwise nothing
        // happens.
        if (map.isNotEmpty() && map.values.any { it }) {
            launchLocationSettings()
        } else if (requireActivity().shouldShowPermissionRationale(*map.keys.toTypedArray())) {
            Toast.makeText(
                requireContext(),
                R.string.location_permission_rationale,
                Toast.LENGTH_LONG,
            ).show()
        }
    }

    private fun onLocationSettingsResult(result: ActivityResult) {
        // Only RESULT_OK triggers loadLocation; every other result code shows the settings error
        // toast.
        if (result.resultCode == Activity.RESULT_OK) {
            viewModel.loadLocation()
        } else {
            Toast.makeText(
                requireContext(),
                R.string.location_settings_error,
                Toast.LENGTH_LONG,
            ).show()
        }
    }

    private fun launchLocationSettings() {
        // The view model's shared location request is passed to the settings activity, and the
        // no-animation flag suppresses the transition into it.
        val intent = LocationSettingsRequestActivity.createIntent(
            requireContext(),
            HomeValuesViewModel.locationRequest,
        ).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        locationSettingsLauncher.launch(intent)
    }
}
