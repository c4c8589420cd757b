/*
 * Shows the schools found for one search and keeps the list in step with the view model's observed
 * state. newInstance puts the type, center point, level and filter parameters into the arguments.
 * onViewCreated reads only the level, to pick the toolbar title. It then builds the adapter and
 * subscribes to state; each state chooses the list's placeholder and resubmits rows, and tapping a
 * row opens a details sheet.
 */
package com.melrerex.ui.dashboard.explore.schools.result

import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.appbar.AppBarLayout
import com.melrerex.API.models.School
import com.melrerex.API.models.SchoolFiltersParams
import com.melrerex.Utils.AppHelpers
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.SchoolResultFragmentBinding
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.ui.dashboard.explore.schools.SchoolDetailsBottomSheet

/**
 * The empty constructor lets the system recreate the fragment, so inputs must travel through the
 * arguments built by newInstance, which survive recreation.
 */
class SchoolResultFragment() : SchoolResultFragmentBase(
    R.layout.school_result_fragment
), ActionModeListener, SchoolsAdapter.OnSchoolClickListener {
    private val binding by fragmentViewBinding(SchoolResultFragmentBinding::bind)
    /**
     * Nullable because onDestroyView clears it, so every use goes through ?.
     */
    private var adapter: SchoolsAdapter? = null
    private val viewModel by viewModels<SchoolResultViewModel>()

    /**
     * Moves the toolbar below the status bar through its top margin, and adds the system bar's
     * bottom inset as bottom padding to the list and both placeholders. For example, a 48px bar
     * gives 48px of bottom padding. The insets are returned unchanged.
     */
    private fun applyWindowInsets(view: View, windowInsets: WindowInsets): WindowInsets {
        val systemInsets = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, view)
        val insets = systemInsets.getInsets(WindowInsetsCompat.Type.systemBars())

        binding.toolbar.apply {
            updateLayoutParams<AppBarLayout.LayoutParams> {
                setMargins(
                    leftMargin,
                    insets.top,
                    rightMargin,
                    bottomMargin
                )
            }
        }

        binding.recyclerView.apply {
            updatePadding(bottom = insets.bottom)
        }

        binding.emptyView.apply {
            updatePadding(bottom = insets.bottom)
        }

        binding.errorView.apply {
            updatePadding(bottom = insets.bottom)
        }

        // A fixed 8dp, not taken from the insets, so every insets pass sets the same value.
        binding.mainLayout.updatePadding(top = AppHelpers.dpToPx(8))

        return windowInsets
    }

    private fun onNavigationClick(view: View) {
        parentFragmentManager.popBackStack()
    }

    override fun onSchoolClick(school: School) {
        SchoolDetailsBottomSheet.newInstance(school)
            .show(childFragmentManager, "")
    }

    override fun isActionModeDismissible(): Boolean = false

    override fun onDestroyView() {
        // Drops the adapter along with the view, since it holds the context and this fragment as
        // click listener while the fragment may stay on the back stack.
        adapter = null

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setOnApplyWindowInsetsListener(::applyWindowInsets)

        // Setup toolbar title and navigation
        val schoolLevel = requireArguments().get("SCHOOL_LVL")
        if (schoolLevel == "E")
            binding.toolbar.setTitle(R.string.elementary_schools)
        else if (schoolLevel == "M")
            binding.toolbar.setTitle(R.string.middle_schools)
        else if (schoolLevel == "S")
            binding.toolbar.setTitle(R.string.high_schools)
        else binding.toolbar.setTitle(R.string.schools)

        binding.toolbar.setNavigationOnClickListener(::onNavigationClick)
        binding.emptyView.text = getString(R.string.no_data_available)

        // Setup schools list
        adapter = SchoolsAdapter(
            requireContext(),
            this
        )
        binding.recyclerView.adapter = adapter

        // Observe state
        viewModel.getState().observe(viewLifecycleOwner) { state ->
            when (state) {
                SchoolResultState.Loading -> {
                    // Makes the progress bar the list's placeholder and clears rows left from an
                    // earlier state.
                    binding.recyclerView.setEmptyView(binding.progressBar)
                    adapter?.submitList(emptyList())
                }
                is SchoolResultState.Content -> {
                    // Only an empty result gets the no-data view; a list with rows has no
                    // placeholder.
                    if (state.schools.isEmpty()) {
                        binding.recyclerView.setEmptyView(binding.emptyView)
                    } else {
                        binding.recyclerView.setEmptyView(null)
                    }
                    adapter?.submitList(state.schools)
                }
                is SchoolResultState.Error -> {
                    // The error is set on the view before it becomes the placeholder, and the rows
                    // are cleared.
                    binding.errorView.setError(state.error)
                    binding.recyclerView.setEmptyView(binding.errorView)
                    adapter?.submitList(emptyList())
                }
            }
        }
    }

    companion object {
        /**
         * Every parameter defaults to null and goes into the bundle as given.
         */
        fun newInstance(schoolType: Int? =null, centerLatLng: LatLng? =null, schoolLevel: String? = null,
                        schoolFiltersParams: SchoolFiltersParams? =null
        ): SchoolResultFragment {
            return SchoolResultFragment().apply {
                arguments = bundleOf(
                    "SCHOOL_TYPE" to schoolType,
                    "CENTER_LAT_LNG" to centerLatLng,
                    "SCHOOL_LVL" to schoolLevel,
                    "SCHOOL_FILTERS_PARAMS" to schoolFiltersParams
                )

            }
        }
    }
}
