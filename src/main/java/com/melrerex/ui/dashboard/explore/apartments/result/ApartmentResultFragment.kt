/*
 * Shows apartment search results in a two-page pager, with the map on page 0 and the list on page
 * 1. Swiping is disabled, so only the listings bar buttons change pages. The fragment is created
 * through newInstance, and the view model reads those filter params and starts the search as soon
 * as it is built. Each Content state updates the bar's result counts and is pushed into whichever
 * page fragments currently exist in the child fragment manager, while an Error state shows a
 * toast. The sort dialog sends the picked option to the view model, which reruns the search and
 * emits a new state through the same observer.
 */
package com.melrerex.ui.dashboard.explore.apartments.result

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.melrerex.API.models.ApartmentFilterParams
import com.melrerex.Utils.dpToPx
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.ApartmentResultFragmentBinding
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.ui.dashboard.explore.apartments.result.listing.ApartmentListingFragment
import com.melrerex.ui.dashboard.explore.apartments.result.map.ApartmentMapFragment
import com.melrerex.ui.listings.listmap.ListingsBarView

class ApartmentResultFragment : ApartmentResultFragmentBase(R.layout.apartment_result_fragment),
    ActionModeListener {

    companion object {
        /**
         * Stores the filter params in the arguments under the same key the view model reads from
         * its SavedStateHandle.
         */
        fun newInstance(filterParams: ApartmentFilterParams): ApartmentResultFragment {
            return ApartmentResultFragment().apply {
                arguments = bundleOf(ApartmentResultViewModel.FILTER_PARAMS_KEY to filterParams)
            }
        }
    }

    override fun isActionModeDismissible(): Boolean = false

    /**
     * Holds the pager adapter despite its name; it exists only between onViewCreated and
     * onDestroyView, matching the view lifecycle it was built with.
     */
    private var binding: PagerAdapter? = null
    private val viewBinding by fragmentViewBinding(ApartmentResultFragmentBinding::bind)
    private val viewModel: ApartmentResultViewModel by viewModels()

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets the toolbar's top margin to the system bar top inset, keeps its other margins, and
        // resets the main layout's top padding to a fixed 8dp on every insets pass; the insets are
        // returned as received.
        view.setOnApplyWindowInsetsListener { _, insets ->
            val insetsCompat = WindowInsetsCompat.toWindowInsetsCompat(insets, view)
                .getInsets(WindowInsetsCompat.Type.systemBars())

            viewBinding.toolbar.updateLayoutParams<AppBarLayout.LayoutParams> {
                setMargins(
                    leftMargin,
                    insetsCompat.top,
                    rightMargin,
                    bottomMargin,
                )
            }

            viewBinding.mainLayout.setPadding(
                viewBinding.mainLayout.paddingLeft,
                dpToPx(8),
                viewBinding.mainLayout.paddingRight,
                viewBinding.mainLayout.paddingBottom,
            )
            insets
        }

        viewBinding.toolbar.setTitle(R.string.apartments)
        // The navigation button and the close menu item both pop the parent fragment manager's
        // back stack.
        viewBinding.toolbar.setNavigationOnClickListener { parentFragmentManager.popBackStack() }
        viewBinding.toolbar.inflateMenu(R.menu.close)
        viewBinding.toolbar.setOnMenuItemClickListener {
            if (it.itemId == R.id.close) {
                parentFragmentManager.popBackStack()
                return@setOnMenuItemClickListener true
            }
            // Any other menu item is reported as unhandled.
            return@setOnMenuItemClickListener false
        }

        // With only two pages, an offscreen limit of one keeps the hidden page alive next to the
        // shown one, so both can receive results through findFragmentAt.
        viewBinding.pager.offscreenPageLimit = 1
        // Swiping is off, so the listings bar buttons are the only way to change pages.
        viewBinding.pager.isUserInputEnabled = false
        // The adapter must be built here rather than earlier, because its constructor reads
        // viewLifecycleOwner, which exists only once the view has been created.
        binding = PagerAdapter()
        viewBinding.pager.adapter = binding

        // The pager starts on page 0, the map, so at first the list view button is visible and the
        // map view button is hidden.
        viewBinding.listingsBar.updateButtonVisibility(
            sortByButtonVisible = true,
            mapViewButtonVisible = viewBinding.pager.currentItem == 1,
            listViewButtonVisible = viewBinding.pager.currentItem == 0,
        )

        val pagerOnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
            }
        }

        // Registers the page callback only while the view lifecycle is started and removes it on
        // stop, so registrations stay paired across stop and restart.
        val lifecycleCallback = object : DefaultLifecycleObserver {

            override fun onStart(owner: LifecycleOwner) {
                viewBinding.pager.registerOnPageChangeCallback(pagerOnPageChangeCallback)
            }

            override fun onStop(owner: LifecycleOwner) {
                viewBinding.pager.unregisterOnPageChangeCallback(pagerOnPageChangeCallback)
            }
        }

        viewLifecycleOwner.lifecycle.addObserver(lifecycleCallback)

        viewBinding.listingsBar.selectButtonEnabled = false
        viewBinding.listingsBar.show()
        viewBinding.listingsBar.listener = object : ListingsBarView.Listener {
            override fun onSortByClick() {
                showSortDialog()
            }

            // Switches to page 0, which holds ApartmentMapFragment, and swaps the visible button
            // to list view; passing false skips the scroll animation.
            override fun onMapViewClick() {
                viewBinding.listingsBar.updateButtonVisibility(
                    sortByButtonVisible = true,
                    mapViewButtonVisible = false,
                    listViewButtonVisible = true,
                )
                viewBinding.pager.setCurrentItem(0, false)
            }

            override fun onSaveSearchClick() = Unit

            // Mirrors the map case: switches to page 1, the listing fragment, and shows the map
            // view button instead.
            override fun onListViewClick() {
                viewBinding.listingsBar.updateButtonVisibility(
                    sortByButtonVisible = true,
                    mapViewButtonVisible = true,
                    listViewButtonVisible = false,
                )
                viewBinding.pager.setCurrentItem(1, false)
            }
        }

        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ApartmentsResultState.Content -> {
                    // The bar gets the overall total and the loaded count, so a total of 240 with
                    // 20 loaded apartments passes 240 and 20. A page fragment not created yet is
                    // skipped by the safe casts and gets no apartments from this state.
                    viewBinding.listingsBar.updateResultsText(state.total, state.apartments.size)
                    (binding?.findFragmentAt(0) as? ApartmentMapFragment)
                        ?.showApartments(state.apartments)
                    (binding?.findFragmentAt(1) as? ApartmentListingFragment)
                        ?.showApartments(state.apartments)
                    // Recomputed from the current page so the buttons match whichever page is
                    // showing when results arrive.
                    viewBinding.listingsBar.updateButtonVisibility(
                        sortByButtonVisible = true,
                        mapViewButtonVisible = viewBinding.pager.currentItem == 1,
                        listViewButtonVisible = viewBinding.pager.currentItem == 0,
                    )
                }
                is ApartmentsResultState.Error -> {
                    // An error only shows its message as a short toast; the pages keep whatever
                    // apartments they already had.
                    Toast.makeText(requireContext(), state.error.message, Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }
    }

    /**
     * Maps page positions to fragments on the child fragment manager, tied to the view lifecycle
     * rather than the fragment's own.
     */
    private inner class PagerAdapter : FragmentStateAdapter(
        childFragmentManager,
        viewLifecycleOwner.lifecycle,
    ) {

        override fun getItemCount(): Int = 2

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                // These positions must match findFragmentAt and the listings bar handlers: 0 is
                // the map and 1 is the list.
                0 -> ApartmentMapFragment()
                1 -> ApartmentListingFragment()
                else -> throw IllegalArgumentException("Invalid position ($position)")
            }
        }

        /**
         * Finds a page by fragment type among all child fragments rather than by the adapter's
         * tags. It returns the first match, or null when that page has not been created; positions
         * other than 0 and 1 always give null.
         */
        fun findFragmentAt(position: Int): Fragment? {
            return childFragmentManager.fragments.find { fragment ->
                when (position) {
                    0 -> fragment is ApartmentMapFragment
                    1 -> fragment is ApartmentListingFragment
                    else -> false
                }
            }
        }
    }

    private fun showSortDialog() {
        // Labels and values keep the view model's option order, so a dialog index maps straight to
        // the sortOptions index that selectSortOption expects.
        val sortOptions = viewModel.sortOptions
        val items = sortOptions.map { it.label }.toTypedArray()
        val values = sortOptions.map { it.value }
        val selectedSort = viewModel.filterParams?.sort
        // indexOf gives -1 when no sort is set or the sort matches no option, and the dialog then
        // shows nothing checked; a sort of "minrent" gives 1, which preselects the second label.
        val selectedIndex = values.indexOf(selectedSort)
        MaterialAlertDialogBuilder(requireActivity())
            .setTitle(R.string.sort_apartments_by)
            .setSingleChoiceItems(items, selectedIndex) { dialog, index ->
                if (selectedIndex != index) {
                    // Reached only when the pick differs from the preselected option, so choosing
                    // the current sort again just closes the dialog without reloading; picking
                    // index 3, for example, sets the sort to "minsize".
                    viewModel.selectSortOption(index)
                }
                // Dismisses on any pick, so a single tap both selects an option and closes the
                // dialog.
                dialog.dismiss()
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }
}
