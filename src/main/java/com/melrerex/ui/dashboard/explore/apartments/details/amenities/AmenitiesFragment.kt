/*
 * Shows a screen with a toolbar and a list of amenity names, both taken from the fragment's
 * arguments. newInstance packs the title and the list into a bundle. onViewCreated reads them
 * back, sets the toolbar title and back navigation, and hands the list to an AmenitiesAdapter. A
 * window-insets listener moves the toolbar below the system bars and pads the bottom of the list
 * so its last rows are not covered.
 */
package com.melrerex.ui.dashboard.explore.apartments.details.amenities

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import com.google.android.material.appbar.AppBarLayout
import com.melrerex.ui.base.BaseFragment2
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.androidapp.databinding.AmenitiesFragmentBinding
import com.melrerex.androidapp.R

class AmenitiesFragment: BaseFragment2(R.layout.amenitiesFragment), ActionModeListener {

    override fun isActionModeDismissible() = false
    private val binding by fragmentViewBinding(AmenitiesFragmentBinding::bind)

    private var adapter: AmenitiesAdapter? = null

    /**
     * Clearing the adapter when the view is destroyed means the fragment, which can outlive its
     * view, keeps no reference to the old list.
     */
    override fun onDestroyView() {
        adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Top inset moves the toolbar down, bottom inset pads the list
        view.setOnApplyWindowInsetsListener { v, windowInsets ->
            val insets = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, v)
                .getInsets(WindowInsetsCompat.Type.systemBars())

            binding.toolbar.updateLayoutParams<AppBarLayout.LayoutParams> {
                setMargins(leftMargin, insets.top, rightMargin, bottomMargin)
            }

            binding.recyclerView.updatePadding(bottom = insets.bottom)

            // The insets are returned unchanged rather than consumed, so other views still receive
            // them.
            windowInsets
        }

        binding.toolbar.title = requireArguments().getString(ARG_TITLE)
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }

        // The cast holds only if the bundle was built by newInstance. Any other value stored under
        // this key fails here at runtime.
        @Suppress("UNCHECKED_CAST")
        val amenitiesList: List<String> = requireArguments().get(ARG_AMENITIES_PLANS) as List<String>

        adapter = AmenitiesAdapter(amenitiesList)
        binding.recyclerView.adapter = adapter
    }

    companion object {
        private const val ARG_TITLE = "TITLE"
        private const val ARG_AMENITIES_PLANS = "AMENITIES_PLANS"
        fun newInstance(
            title: String,
            amenities: List<String>
        ): AmenitiesFragment {
            return AmenitiesFragment().apply {
                arguments = bundleOf(
                    ARG_TITLE to title,
                    ARG_AMENITIES_PLANS to amenities
                )
            }
        }
    }
}
