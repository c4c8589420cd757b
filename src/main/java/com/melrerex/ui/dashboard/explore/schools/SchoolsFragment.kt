/*
 * Runs the schools tab screen: a toolbar with a share action, a bottom sheet holding a
 * public/private tab strip, a search box with suggestions, category shortcuts and a featured
 * schools list. User input goes to SchoolTabViewModel, and its LiveData streams come back here:
 * search results feed the suggestion adapter, state redraws the list, tab and query, and one-shot
 * events drive the location flow. That flow runs location permission request, then the location
 * settings screen, then requestLocation, falling back to loadLastLocation when permission is
 * denied or settings fail. The back press callback is only enabled while the sheet is expanded,
 * and the bottom sheet callback keeps it in step.
 */
package com.melrerex.ui.dashboard.explore.schools

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.melrerex.API.models.School
import com.melrerex.API.models.SchoolFiltersParams
import com.melrerex.Utils.AppHelpers
import com.melrerex.ViewUtils
import com.melrerex.shouldShowRationale
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.SchoolsFragmentBinding
import app.ui.binding.SummaryBinding2
import com.melrerex.ui.base.LocationSettingsRequestActivity
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.ui.dashboard.requireTabContainer
import com.melrerex.ui.dashboard.explore.schools.filter.SchoolFilterFragment
import com.melrerex.ui.dashboard.explore.schools.result.SchoolResultFragment
import com.melrerex.ui.dashboard.explore.schools.search.SchoolSearchAdapter
import com.melrerex.ui.dashboard.explore.schools.search.SchoolSearchFragment
import com.melrerex.ui.web_view.WebViewFragment
import java.util.Locale

class SchoolsFragment :
    SchoolTabBaseFragment(R.layout.schools_fragment),
    ActionModeListener {

    private val binding by fragmentViewBinding(SchoolsFragmentBinding::bind)
    private val viewModel by viewModels<SchoolTabViewModel>()
    /**
     * Kept so the state observer can detach it while writing a restored query into the search box.
     */
    private var searchWatcher: TextWatcher? = null
    private var searchAdapter: SchoolSearchAdapter? = null
    /**
     * Created with the fragment and starts disabled, so back presses pass through until the bottom
     * sheet is expanded.
     */
    private val backPressedCallback = BackPressedCallback()
    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    private var bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback? = null

    override fun isActionModeDismissible(): Boolean {
        return false
    }

    /**
     * Both launchers are registered during construction, because the Activity Result API requires
     * registration before the fragment is created; the callbacks only forward to the private
     * handlers below.
     */
    private val storagePermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) {
        onPermissionsResult(it)
    }

    private val locationSettingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        onLocationSettingsResult(it)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tied to this fragment's lifecycle, so the dispatcher drops the callback when the
        // fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            backPressedCallback
        )
    }

    private inner class BackPressedCallback : OnBackPressedCallback(false) {
        /**
         * While the sheet is expanded, back collapses it and drops focus from the search box;
         * clearing focus does not itself collapse the sheet.
         */
        override fun handleOnBackPressed() {
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
            binding.includedLayout.searchEditText.clearFocus()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pushes the toolbar and content below the status bar by using the top system bar inset as
        // their top margin. Reassigning layoutParams makes the views lay out again. The insets are
        // returned unconsumed, so child views still receive them.
        view.setOnApplyWindowInsetsListener { view, insets ->
            val statusBar = WindowInsetsCompat.toWindowInsetsCompat(insets, view)
                .getInsets(WindowInsetsCompat.Type.systemBars())
            (binding.toolbar.layoutParams as AppBarLayout.LayoutParams).apply {
                setMargins(leftMargin, statusBar.top, rightMargin, bottomMargin)
                binding.toolbar.layoutParams = this
            }
            (binding.contentLayout.layoutParams as ConstraintLayout.LayoutParams).apply {
                setMargins(leftMargin, statusBar.top, rightMargin, bottomMargin)
                binding.contentLayout.layoutParams = this
            }
            return@setOnApplyWindowInsetsListener insets
        }
        // handle menu
        binding.toolbar.setNavigationOnClickListener {
            parentFragmentManager.popBackStack()
        }
        binding.toolbar.inflateMenu(R.menu.school_menu)

        binding.toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.share_item -> {
                    val subject = getString(R.string.share_subject)
                    val shareIntent = Intent(Intent.ACTION_SEND).apply {
                        putExtra(Intent.EXTRA_SUBJECT, subject)
                        putExtra(Intent.EXTRA_TEXT, "https://www.homes-portal.example/school")
                        type = "text/plain"
                        // NEW_TASK lets the chosen share target start in its own task; the chooser
                        // uses the subject as its title.
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    startActivity(Intent.createChooser(shareIntent, subject))
                    true
                }

                else -> false
            }
        }
        // Tab order matters: position 0 is public and 1 is private, and the search watcher and the
        // navigation arguments below rely on those positions.
        binding.includedLayout.tabs.addTab(
            binding.includedLayout.tabs.newTab().setText(
                getString(R.string.public_tab)
            )
        )
        binding.includedLayout.tabs.addTab(
            binding.includedLayout.tabs.newTab().setText(
                getString(R.string.private_tab)
            )
        )
        binding.includedLayout.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Fires for user taps and also when the state observer calls select() on a
                // different tab, so the view model is told again about the index it restored.
                viewModel.updateSelectedIndex(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
        searchAdapter = SchoolSearchAdapter(requireContext())
        binding.includedLayout.searchEditText.setAdapter(searchAdapter)
        val searchWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Every keystroke searches in the current tab; a null text becomes an empty query,
                // for example after the clear button sets the text to null.
                viewModel.search(
                    (s ?: "").toString(),
                    if (binding.includedLayout.tabs.selectedTabPosition == 0) "public" else "private"
                )
            }
            override fun afterTextChanged(s: Editable?) {}
        }
        binding.includedLayout.searchEditText.addTextChangedListener(searchWatcher)

        this.searchWatcher = searchWatcher

        binding.includedLayout.searchEditText.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
            }

        // A separate watcher that is never removed, so the clear button also updates when the
        // state observer sets text while the search watcher is detached.
        binding.includedLayout.searchEditText.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                ViewUtils.setVisible(binding.includedLayout.clearButton, (s?.length ?: 0) > 0)
            }
        })
        binding.includedLayout.searchEditText.setOnItemClickListener { _, _, position, _ ->
            val existing = searchAdapter?.getItem(position)
            existing?.apply {
                viewModel.updateQuery(value)
            }
            binding.includedLayout.searchEditText.clearFocus()
            ViewUtils.hideKeyboard(binding.includedLayout.searchEditText)
            val url = viewModel.searchResults.value?.get(position)?.url

            // A suggestion without a URL opens a result list filtered by the typed name and the
            // tab index as a string ("0" or "1"); a suggestion with a URL opens that page in a web
            // view.
            if (url.isNullOrEmpty())
                requireTabContainer().navigateTo(
                    SchoolResultFragment.newInstance(
                        null,
                        null,
                        null,
                        SchoolFiltersParams(
                            name = binding.includedLayout.searchEditText.text.toString(),
                            schoolType = binding.includedLayout.tabs.selectedTabPosition.toString()
                        )
                    )
                )
            else
                requireTabContainer().navigateTo(
                    WebViewFragment.newInstanceWithUrl(
                        getString(R.string.web_site_title),
                        url
                    )
                )
        }

        // Pressing the keyboard's search action runs the same filtered search as a suggestion
        // without a URL. Returning true consumes the action; any other action falls through as
        // unhandled.
        binding.includedLayout.searchEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                viewModel.updateQuery(binding.includedLayout.searchEditText.text.toString())
                requireTabContainer().navigateTo(
                    SchoolResultFragment.newInstance(
                        null,
                        null,
                        null,
                        SchoolFiltersParams(
                            name = binding.includedLayout.searchEditText.text.toString(),
                            schoolType = binding.includedLayout.tabs.selectedTabPosition.toString()
                        )
                    )
                )
                return@setOnEditorActionListener true
            }
            false
        }

        binding.includedLayout.clearButton.setOnClickListener {
            // Setting null text also fires the search watcher with an empty query before the
            // stored query is cleared.
            binding.includedLayout.searchEditText.setText(null)
            viewModel.updateQuery(null)
            binding.includedLayout.searchEditText.requestFocus()
            ViewUtils.showKeyboard(binding.includedLayout.searchEditText)
        }
        viewModel.searchResults.observe(viewLifecycleOwner) {
            searchAdapter?.setResults(it)
        }
        binding.includedLayout.filterButton.setOnClickListener {
            requireTabContainer().navigateTo(
                SchoolFilterFragment.newInstance(
                    binding.includedLayout.tabs.selectedTabPosition
                )
            )
        }
        binding.includedLayout.nearbyButton.setOnClickListener {
            requireTabContainer().navigateTo(
                SchoolSearchFragment.newInstance(
                    binding.includedLayout.tabs.selectedTabPosition
                )
            )
        }

        // Each category row passes a grade code ("E", "M" or "S") as the third argument, the same
        // codes renderSchools turns into grade labels.
        binding.includedLayout.elementaryRow.icon.setImageResource(R.drawable.elementary_icon)
        binding.includedLayout.elementaryRow.label.setText(R.string.elementary_label)
        binding.includedLayout.elementaryRow.root.setOnClickListener {
            requireTabContainer().navigateTo(
                SchoolResultFragment.newInstance(null, null, "E", null)
            )
        }
        binding.includedLayout.middleRow.icon.setImageResource(R.drawable.middle_icon)
        binding.includedLayout.middleRow.label.setText(R.string.middle_label)
        binding.includedLayout.middleRow.root.setOnClickListener {
            requireTabContainer().navigateTo(
                SchoolResultFragment.newInstance(null, null, "M", null)
            )
        }
        binding.includedLayout.highRow.icon.setImageResource(R.drawable.high_icon)
        binding.includedLayout.highRow.label.setText(R.string.high_label)
        binding.includedLayout.highRow.root.setOnClickListener {
            requireTabContainer().navigateTo(
                SchoolResultFragment.newInstance(null, null, "S", null)
            )
        }
        binding.includedLayout.retryButton.setOnClickListener {
            viewModel.showLoading()
        }
        // observe progress loading
        viewModel.progress.observe(viewLifecycleOwner) {
            // A value of 0 means no loading; any other value is used as a string resource id for
            // the loader text.
            if (it != 0) showLoader(getString(it)) else dismissLoader()
        }
        // observe state
        viewModel.schoolsState.observe(viewLifecycleOwner) {
            when (it) {
                is SchoolsUiState.Content -> {
                    renderSchools(it.schools)
                    // select the tab index
                    it.tabPosition?.let { index ->
                        val tab = binding.includedLayout.tabs.getTabAt(index)
                        tab?.select()
                    }
                    // set the query without triggering a new search
                    binding.includedLayout.searchEditText.removeTextChangedListener(searchWatcher)
                    binding.includedLayout.searchEditText.setText(it.result)
                    binding.includedLayout.searchEditText.addTextChangedListener(searchWatcher)
                }

                is SchoolsUiState.Error -> {
                    Toast.makeText(requireContext(), it.error.message, Toast.LENGTH_SHORT).show()
                }

                else -> {

                }
            }
        }
        // view model events
        viewModel.events.observe(viewLifecycleOwner) {
            // Idle events are ignored and do not lead to a reset.
            if (it == SchoolTabEvent.Idle) {
                return@observe
            }
            if (it == SchoolTabEvent.Loading) {
                // Both coarse and fine location must already be held to skip the permission prompt
                // and go straight to the location settings screen.
                val permissions = arrayOf(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
                if (ViewUtils.hasPermissions(requireContext(), permissions)) {
                    showLocationSettings()
                } else {
                    storagePermissionLauncher.launch(permissions)
                }
            } else {
                if (it is SchoolTabEvent.OpenNearbySchool) {
                    // open the nearby schools fragment
                    requireTabContainer().navigateTo(com.melrerex.ui.nearby_search.schools.SchoolsFragment.newInstance(it.latLng))
                } else if (it is SchoolTabEvent.ShowErrorToast) {
                    Toast.makeText(
                        requireContext(),
                        AppHelpers.getErrorMessage(
                            it.error,
                            getString(it.defaultMessageResId)
                        ),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
            // Called after every non-Idle event. A LiveData re-delivers its latest value to a new
            // observer, for example after the view is recreated.
            viewModel.reset()
        }
        // bind with the bottom sheet layout
        bottomSheetBehavior = BottomSheetBehavior.from(binding.includedLayout.root)
        val sheetView = binding.includedLayout.root
        // Posted so it runs after layout. It syncs the back callback with the sheet's first state,
        // since the bottom sheet callback only reports later changes. The lifecycle check skips
        // the update if the view's owner has already been destroyed.
        sheetView.post {
            val lifecycleOwner = sheetView.findViewTreeLifecycleOwner()
            if (lifecycleOwner?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.CREATED) == true) {
                backPressedCallback.isEnabled =
                    bottomSheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED
            }
        }
        val callback = object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                backPressedCallback.isEnabled = newState == BottomSheetBehavior.STATE_EXPANDED
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {

            }
        }
        bottomSheetBehavior?.addBottomSheetCallback(callback)
        bottomSheetCallback = callback
    }

    private fun onPermissionsResult(results: Map<String, Boolean>) {
        // Granting either permission is enough. For example, coarse granted and fine denied still
        // goes on to location settings.
        val granted = results.values.any { it }
        if (granted) {
            showLocationSettings()
            return
        }

        val activity = requireActivity()
        val permissions = results.keys.toTypedArray()
        // The denial toast is only shown when the system says a rationale should be shown. The
        // view model then falls back to the last known location either way.
        if (activity.shouldShowRationale(permissions)) {
            Toast.makeText(
                requireContext(),
                R.string.location_permission_denied,
                Toast.LENGTH_LONG
            ).show()
        }
        viewModel.loadLastLocation()
    }

    private fun onLocationSettingsResult(result: ActivityResult) {
        // RESULT_OK means location settings are acceptable, so a fresh location is requested. Any
        // other result, including the user backing out, shows a toast and falls back to the last
        // known location.
        if (result.resultCode == Activity.RESULT_OK) {
            viewModel.requestLocation()
        } else {
            Toast.makeText(
                requireContext(),
                R.string.location_settings_failed,
                Toast.LENGTH_LONG
            ).show()

            viewModel.loadLastLocation()
        }
    }

    private fun showLocationSettings() {
        val intent = LocationSettingsRequestActivity.createIntent(
            requireContext(), SchoolTabViewModel.LOCATION_REQUEST
        ).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)

        locationSettingsLauncher.launch(intent)
    }

    private fun renderSchools(schools: List<School>) {
        // Rows are rebuilt from scratch on every state, so an empty list leaves no stale rows, and
        // the label and container are hidden too.
        binding.includedLayout.featuredSchoolsLayout.removeAllViews()
        ViewUtils.setVisible(binding.includedLayout.featuredSchoolsLabel, schools.isNotEmpty())
        ViewUtils.setVisible(binding.includedLayout.featuredSchoolsLayout, schools.isNotEmpty())
        schools.forEach { school ->
            val schoolRow = SummaryBinding2.inflate(
                layoutInflater,
                binding.includedLayout.featuredSchoolsLayout,
                false
            )
            schoolRow.valueText.text = school.name
            // handle stars
            schoolRow.rightPanel.removeAllViews()
            // ratingIndex is a star count: 3 adds three rating_star images to the right panel, and
            // 0 or less adds none.
            for (index in 0 until school.ratingIndex) {
                val im = ImageView(schoolRow.root.context).apply {
                    setPadding(2, 0, 2, 0)
                    setImageResource(R.drawable.rating_star)
                }
                schoolRow.rightPanel.addView(im)
            }
            if (school.ratingLetter.isEmpty()) {
                ViewUtils.setVisible(schoolRow.ratingBadge, false)
            } else {
                schoolRow.ratingBadge.text = school.ratingLetter
                // get color for letter
                val colorHex = when(school.ratingLetter.lowercase(Locale.US)) {
                    "a" -> "#00D100"
                    "b" -> "#CFDD00"
                    "c" -> "#F9C200"
                    "d" -> "#FF8C00"
                    "f" -> "#FF0000"
                    else -> "#000000"
                }
                schoolRow.ratingBadge.backgroundTintList = ColorStateList.valueOf(Color.parseColor(colorHex))
                ViewUtils.setVisible(schoolRow.ratingBadge, true)
            }
            // The " | " separator is only added when distinctive stars will follow. For example,
            // ratingText "Top" with ratingDistinctive 2 gives "Top | " followed by two stars. An
            // empty ratingText clears the footer even when distinctive stars are shown.
            val rating = if (school.ratingText.isEmpty()) null else "${school.ratingText}${if (school.ratingDistinctive > 0) " | " else "" }"
            schoolRow.footerText.text = rating
            schoolRow.leftPanel.removeAllViews()
            for (index in 0 until school.ratingDistinctive) {
                val im = ImageView(schoolRow.root.context).apply {
                    setPadding(2, 0, 2, 0)
                    setImageResource(R.drawable.distinctive_star)
                }
                schoolRow.leftPanel.addView(im)
            }
            // The grade code maps to a label; an unknown code gives null and is dropped in the
            // join below.
            val grade = when(school.grade) {
                "E" -> getString(R.string.grade_elementary)
                "M" -> getString(R.string.grade_middle)
                "S" -> getString(R.string.grade_high)
                "PRIVATE" -> getString(R.string.grade_private)
                else -> null
            }
            // Null and blank parts are dropped before joining with " • ". For example, grade "E",
            // grades "K-5" and a blank district give the elementary label then " • K-5". If all
            // three are blank, the string is empty and the label is hidden.
            val finalString = listOf(grade, school.grades, school.district).filterNot {
                it.isNullOrBlank()
            }.joinToString(" \u2022 ")
            ViewUtils.setVisible(schoolRow.detailsLabel, finalString.isNotEmpty())
            schoolRow.detailsLabel.text = finalString
            // A fixed locale keeps uppercasing the same on every device, avoiding locale rules
            // such as Turkish dotted and dotless i.
            schoolRow.titleText.text = school.address.uppercase(Locale.US)
            // handle click
            schoolRow.root.setOnClickListener {
                // Rows without a URL still take clicks but do nothing.
                school.url?.run {
                    requireTabContainer().navigateTo(WebViewFragment.newInstanceWithUrl(
                        getString(R.string.web_site_title),
                        toString()
                    ))
                }
            }
            binding.includedLayout.featuredSchoolsLayout.addView(schoolRow.root)
        }
    }
}
