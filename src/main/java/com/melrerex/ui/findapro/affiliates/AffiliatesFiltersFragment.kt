/*
 * Shows an affiliates filter form, backed by AffiliatesFiltersViewModel, with a location row, a
 * list of category items and a search footer. A location comes back from LocationSearchFragment as
 * a fragment result on the tab container's child fragment manager and is passed to the view model,
 * and category taps go to selectCategory. Each formState emission sets the location name,
 * refreshes the list and enables or disables the footer. The footer opens results using the
 * filters the view model builds, and the toolbar clear action calls clearFilters.
 */
package com.melrerex.ui.findapro.affiliates

import android.os.Bundle
import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import com.google.android.material.appbar.AppBarLayout
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.FindAProFragmentAffiliatesFiltersBinding
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.ui.dashboard.requireTabContainer
import com.melrerex.ui.findapro.FindAProAdapter
import com.melrerex.ui.findapro.FindAProFormItem
import com.melrerex.ui.findapro.location.LocationFilter
import com.melrerex.ui.findapro.location.LocationSearchFragment
import com.melrerex.ui.findapro.results.FindAProResultsFragment

class AffiliatesFiltersFragment : AffiliatesFiltersBaseFragment(R.layout.find_a_pro_fragment_affiliates_filters), ActionModeListener, FindAProAdapter.ItemClickListener {
    private val binding by fragmentViewBinding(FindAProFragmentAffiliatesFiltersBinding::bind)
    /**
     * Nulled in onDestroyView so the adapter, which holds this fragment as its listener, does not
     * outlive the view; the observer uses a safe call for this reason.
     */
    private var adapter: FindAProAdapter? = null
    private val viewModel by viewModels<AffiliatesFiltersViewModel>()

    override fun isActionModeDismissible() = false

    /**
     * The listener is registered in onCreate with this fragment as lifecycle owner, so a result
     * sent while the location screen is on top is delivered once this fragment is started again. A
     * bundle with no LocationFilter under the key is ignored.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Observe changes in location by receiving it from the LocationSearchFragment
        requireTabContainer().childFragmentManager.setFragmentResultListener("LOCATION_SEARCH_REQUEST_KEY", this) { _, bundle ->
            val locationFilter = bundle.get("LOCATION_SEARCH_PARAM_LOCATION_FILTER") as? LocationFilter ?: return@setFragmentResultListener
            viewModel.setLocationFilter(locationFilter)
        }
    }

    override fun onDestroyView() {
        adapter = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        viewModel.onSearchClicked()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including the return from the location search or results
        // screens.
        viewModel.onResetClicked()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Add the top system bar inset as the toolbar's top margin and the bottom inset as padding of the search button layout.
        view.setOnApplyWindowInsetsListener { v, insets ->
            val systemInsets = WindowInsetsCompat.toWindowInsetsCompat(insets, v).getInsets(WindowInsetsCompat.Type.systemBars())
            binding.toolbar.updateLayoutParams<AppBarLayout.LayoutParams> {
                // Only the top margin changes, and the left, right and bottom margins keep their
                // current values.
                setMargins(
                    leftMargin,
                    systemInsets.top,
                    rightMargin,
                    bottomMargin,
                )
            }
            binding.searchButtonLayout.setPadding(
                binding.searchButtonLayout.paddingLeft,
                binding.searchButtonLayout.paddingTop,
                binding.searchButtonLayout.paddingRight,
                systemInsets.bottom,
            )
            // The insets are returned unconsumed, so child views still receive them.
            insets
        }

        binding.toolbar.apply {
            setNavigationOnClickListener {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            inflateMenu(R.menu.find_a_pro_affiliates_filters)
            setOnMenuItemClickListener { menuItem ->
                when (menuItem.itemId) {
                    R.id.action_clear -> {
                        viewModel.clearFilters()
                        true
                    }

                    else -> false
                }
            }
        }

        // Pad the scroll view layout by the height of the search button layout so its last content is not hidden behind it.
        if (!binding.searchButtonLayout.isLaidOut || binding.searchButtonLayout.isLayoutRequested) {
            binding.searchButtonLayout.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    // The listener removes itself on its first call, so the padding is set once,
                    // after layout has given the button layout a real height.
                    v.removeOnLayoutChangeListener(this)
                    with(binding) {
                        scrollViewLayout.setPadding(scrollViewLayout.paddingLeft, scrollViewLayout.paddingTop, scrollViewLayout.paddingRight, searchButtonLayout.height)
                    }
                }
            })
        } else {
            // The view is already laid out with no layout pending, so its height is current and
            // can be used at once.
            with(binding) {
                scrollViewLayout.setPadding(scrollViewLayout.paddingLeft, scrollViewLayout.paddingTop, scrollViewLayout.paddingRight, searchButtonLayout.height)
            }
        }

        with(binding) {
            container.setOnClickListener {
                // The current filter is passed so the search screen starts from it. The chosen
                // location returns through the listener set up in onCreate.
                requireTabContainer().navigate(LocationSearchFragment.newInstance(viewModel.getLocationFilter()))
            }
            footerButton.setOnClickListener {
                requireTabContainer().navigate(FindAProResultsFragment.newInstance(viewModel.buildFilters()))
            }
        }

        adapter = FindAProAdapter(context = requireContext(), listener = this, showLogo = false, showSubtitle = false, readOnly = false)
        binding.list.adapter = adapter

        viewModel.formState.observe(viewLifecycleOwner) { formState ->
            binding.emptyText.setText(formState.locationFilter.getDisplayName())
            // The list is read from the view model, not from formState, so it reflects the view
            // model's category items after each form change.
            adapter?.submitList(viewModel.getCategoryItems())

            // Search stays disabled until the form has at least one active filter.
            binding.footerButton.isEnabled = formState.hasActiveFilters()
        }
    }

    override fun onItemClick(item: FindAProFormItem) {
        viewModel.selectCategory(item)
    }

    companion object {
        /**
         * Java callers can use newInstance as a static method on the class.
         */
        @JvmStatic
        fun newInstance() = AffiliatesFiltersFragment()
    }
}
