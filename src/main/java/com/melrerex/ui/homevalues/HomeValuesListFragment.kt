/*
 * Shows a list of nearby home values handed in through fragment arguments, under a toolbar whose
 * navigation button acts as back. onCreate reads the list before the view exists, and
 * onViewCreated builds the adapter, submits that list and attaches it to the RecyclerView. Tapping
 * an item picks a listing details fragment and pushes it onto the enclosing tab container's stack.
 * A window insets listener pushes the toolbar below the status bar and pads the list above the
 * navigation bar. The adapter reference lives only as long as the view.
 */
package com.melrerex.ui.homevalues

import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updateMargins
import androidx.core.view.updatePadding
import com.google.android.material.appbar.AppBarLayout
import com.melrerex.API.models.NearbyHomeValue
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.HomeValuesFragmentListBinding
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.ui.dashboard.requireTabContainer
import com.melrerex.ui.details.listing.ListingDetailsFragment

class HomeValuesListFragment : NearbyHomeValuesHiltFragment(R.layout.home_values_fragment_list), ActionModeListener,
    NearbyHomeValuesAdapter.OnHomeValueClickListener {
    /**
     * Assigned in onCreate, which runs before onViewCreated reads it, so the lateinit is always
     * set by then.
     */
    private lateinit var nearbyHomeValues: List<NearbyHomeValue>

    private val binding by fragmentViewBinding(HomeValuesFragmentListBinding::bind)

    /**
     * Nullable so onDestroyView can drop it along with the view it was attached to.
     */
    private var adapter: NearbyHomeValuesAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing entry yields an empty list rather than a crash, so the screen then shows no
        // items.
        nearbyHomeValues = requireArguments().getParcelableArrayList<NearbyHomeValue>(ARG_HOME_VALUES) ?: emptyList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Insets arrive after layout and on every change, so margins and padding are updated each
        // time rather than set once.
        view.setOnApplyWindowInsetsListener(::applyWindowInsets)

        with(binding.toolbar) {
            setTitle(R.string.similar_home_values)
            setNavigationOnClickListener(::onNavigationClick)
        }

        adapter = NearbyHomeValuesAdapter(listener = this).also { adapter ->
            adapter.submitList(nearbyHomeValues)
            binding.recyclerView.adapter = adapter
        }
    }

    override fun onDestroyView() {
        adapter = null

        super.onDestroyView()
    }

    override fun isActionModeDismissible() = false

    override fun onHomeValueClick(homeValue: NearbyHomeValue) {
        openListingDetails(homeValue)
    }

    /**
     * Only system bar insets are used. A top inset of 24 becomes the toolbar's top margin, and a
     * bottom inset of 48 becomes the list's bottom padding. The same insets object is returned, so
     * it is passed on unchanged.
     */
    private fun applyWindowInsets(view: View, windowInsets: WindowInsets): WindowInsets {
        val systemBarsInsets = WindowInsetsCompat
            .toWindowInsetsCompat(windowInsets, view)
            .getInsets(WindowInsetsCompat.Type.systemBars())

        with(binding.toolbar) {
            updateLayoutParams<AppBarLayout.LayoutParams> {
                updateMargins(top = systemBarsInsets.top)
            }
        }

        with(binding.recyclerView) {
            updatePadding(bottom = systemBarsInsets.bottom)
        }

        return windowInsets
    }

    private fun onNavigationClick(view: View) {
        // Routes through the dispatcher so any registered back callbacks run, just as with the
        // system back button.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun openListingDetails(value: NearbyHomeValue) {
        // Order decides the target: for-sale first, then for-rent, then sold. A value with both
        // rent and sold numbers opens the rent listing with false. Only the sold branch passes
        // true. With none set, the id is used as a tax id.
        val targetFragment = when {
            !value.forSaleMlsNum.isNullOrBlank() -> ListingDetailsFragment.create(value.forSaleMlsNum, false)
            !value.forRentMlsNum.isNullOrBlank() -> ListingDetailsFragment.create(value.forRentMlsNum, false)
            !value.forSoldMlsNum.isNullOrBlank() -> ListingDetailsFragment.create(value.forSoldMlsNum, true)
            else -> ListingDetailsFragment.create(taxId = value.id.toString())
        }

        requireTabContainer().addFragmentToStack(targetFragment)
    }

    companion object {
        private const val ARG_HOME_VALUES = "HOME_VALUES"

        fun newInstance(nearbyHomeValues: List<NearbyHomeValue>) =
            HomeValuesListFragment().apply {
                // The list is stored under ARG_HOME_VALUES, the same key onCreate reads back.
                arguments = bundleOf(ARG_HOME_VALUES to nearbyHomeValues)
            }
    }
}
