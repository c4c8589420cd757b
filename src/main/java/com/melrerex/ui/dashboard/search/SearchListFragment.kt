/*
 * Shows search results as a list by hosting a child ListingsFragment. It feeds that child results,
 * errors and filter state from a SearchViewModel shared with the parent fragment, and sends
 * favorite and not-interested changes back. onCreate registers child lifecycle callbacks so the
 * child's view gets an insets listener, and onViewCreated wires the listings bar and the
 * observers. onResume adds the child with commitNow when none is attached and pushes the current
 * state into it at once. The child's padding follows the bar height at the top and the action
 * tabs, action mode bar and system bar insets at the bottom.
 */
package com.melrerex.ui.dashboard.search

import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import androidx.appcompat.view.ActionMode
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commitNow
import androidx.fragment.app.viewModels
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.DashboardFragmentSearchListBinding
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeHost
import com.melrerex.ui.listings.ListingsFragment
import com.melrerex.ui.listings.listmap.ListingsBarView

class SearchListFragment :
    SearchFragmentBase(R.layout.dashboard_fragment_search_list),
    ActionModeHost {

    private val binding by fragmentViewBinding(DashboardFragmentSearchListBinding::bind)

    // Shared with the parent fragment, which owns the search state.
    private val viewModel: SearchViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    /**
     * Looked up on every access, so it is null until onResume adds the child, and later reads see
     * whichever fragment the container holds.
     */
    private val listingsFragment
        get() = childFragmentManager.findFragmentById(R.id.listings_fragment_container) as? ListingsFragment

    /**
     * Held so onDestroy can unregister the same instance that onCreate registered.
     */
    private var fragmentCallbacks: FragmentManager.FragmentLifecycleCallbacks? = null

    override fun onActionModeStarted(mode: ActionMode) {
        // The bar stays hidden for the whole action mode and is shown again in
        // onActionModeFinished.
        binding.listingsBarView.hide()
    }

    /**
     * Dismissal is refused only when a child exists and reports loading; with no child, the null
     * comparison makes this true.
     */
    override fun isActionModeDismissible(): Boolean = listingsFragment?.isLoading != true

    override fun onActionModeFinished(mode: ActionMode) {
        binding.listingsBarView.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        fragmentCallbacks =
            object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentViewCreated(
                    fm: FragmentManager,
                    fragment: Fragment,
                    view: View,
                    savedInstanceState: Bundle?
                ) {
                    if (fragment is ListingsFragment) {
                        // Set on the child's own view, so each inset dispatch to it recomputes
                        // both its top and bottom padding.
                        view.setOnApplyWindowInsetsListener { _, insets ->
                            applyInsets(
                                view = view,
                                fragment = fragment,
                                windowInsets = insets
                            )
                        }
                    }
                }
            }.also {
                // false: only fragments held directly by childFragmentManager are reported, not
                // fragments nested inside them.
                childFragmentManager.registerFragmentLifecycleCallbacks(it, false)
            }
    }

    override fun onDestroy() {
        fragmentCallbacks?.let {
            // Unregistered before super.onDestroy, pairing with the registration in onCreate.
            childFragmentManager.unregisterFragmentLifecycleCallbacks(it)
        }
        super.onDestroy()
    }


    override fun onResume() {
        super.onResume()

        // This setup runs only when no ListingsFragment is attached to the container. Otherwise
        // the observers from onViewCreated cover updates. Committed now: the lines below set up
        // the fragment just added (the page is first resumed when it is shown).
        if (listingsFragment == null) {
            childFragmentManager.commitNow {
                replace(
                    R.id.listings_fragment_container,
                    ListingsFragment.create()
                )
            }

            // The listener is set only on this path, right after this fragment instance is
            // created.
            listingsFragment?.listener =
                object : ListingsFragment.ListingsListener {
                    override fun onFavoritesChanged(
                        mlsNumbers: List<String>,
                        favorite: Boolean
                    ): Boolean {
                        // Every MLS number is forwarded. An empty list forwards nothing.
                        mlsNumbers.forEach { viewModel.updateFavoriteListing(it, favorite) }
                        return true
                    }

                    override fun onNotInterestedChanged(
                        mlsNumber: String,
                        notInterested: Boolean
                    ): Boolean {
                        viewModel.updateNotInterestedListing(mlsNumber, notInterested)
                        return true
                    }
                }
            // If a refresh is under way, the new list drops any error before the state is pushed
            // in.
            if (viewModel.isRefreshing.value!!) {
                listingsFragment?.viewModel?.clearError()
            }
            // The current result is replayed because the observer from onViewCreated already ran
            // while no child existed. That run updated only the bar. A null result leaves the list
            // as it was created.
            viewModel.searchResult.value?.let { searchResults ->
                binding.listingsBarView.updateResultsText(
                    count = searchResults.totalCount,
                    displayedCount = searchResults.listings.size
                )
                binding.listingsBarView.updateButtonVisibility(
                    sortByButtonVisible = true,
                    mapViewButtonVisible = true,
                    listViewButtonVisible = false
                )
                listingsFragment?.viewModel?.setFilterFlag(viewModel.hasActiveFilters())
                listingsFragment?.viewModel?.updateListings(
                    listings = searchResults.listings
                )
                if (viewModel.isRefreshing.value!!) {
                    listingsFragment?.viewModel?.clearError()
                }
            }

            viewModel.errors.value?.let {
                listingsFragment?.viewModel?.showError(it)
            }

            // Registered here because the matching observers at the end of onViewCreated were
            // skipped when no child existed then.
            listingsFragment?.viewModel?.notInterestedListing?.observe(viewLifecycleOwner) { listing ->
                if (listing != null) {
                    viewModel.updateNotInterestedListing(
                        mlsNumber = listing.mlsNumber,
                        notInterested = listing.notInterested
                    )
                }
            }

            listingsFragment?.viewModel?.favoriteListing?.observe(viewLifecycleOwner) { listing ->
                if (listing != null) {
                    viewModel.updateFavoriteListing(
                        mlsNumber = listing.mlsNumber,
                        favorite = listing.isFavored
                    )
                }
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Insets on this fragment's root change only the child's bottom padding. The top comes
        // from the bar height.
        view.setOnApplyWindowInsetsListener { view, insets ->
            applyWindowInsets(this, view, insets)
        }

        // The list content starts below the listings bar, so its height is needed once laid out.
        if (binding.listingsBarView.isLaidOut && !binding.listingsBarView.isLayoutRequested) {
            // Does nothing when no child exists yet. On first creation, the child's own insets
            // listener sets the top later.
            listingsFragment?.applyPadding(top = binding.listingsBarView.height)
        } else {
            binding.listingsBarView.addOnLayoutChangeListener(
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
                        oldBottom: Int
                    ) {
                        // Removed on the first call so the padding is set once, not on every later
                        // layout pass.
                        v.removeOnLayoutChangeListener(this)
                        listingsFragment?.applyPadding(top = binding.listingsBarView.height)
                    }
                }
            )
        }

        binding.listingsBarView.selectButtonEnabled = true
        binding.listingsBarView.saveSearchButtonEnabled = true
        binding.listingsBarView.listener =
            object : ListingsBarView.Listener {
                override fun onSaveSearchClick() {
                    viewModel.loadSavedSearchOrSignIn()
                }

                override fun onListViewClick() {
                    viewModel.openListPage()
                }

                override fun onMapViewClick() {
                    viewModel.openMapScreen()
                }

                fun onFilterClick() {
                    viewModel.openFilterPrompt()
                }

                override fun onSortByClick() {
                    viewModel.openSortOptions()
                }

                // As a long press on a card: the list's selection mode.
                override fun onSelectClick() {
                    listingsFragment?.reloadListings()
                }
            }

        // The list shows its loading state while a search runs; the results or the error replace it.
        // (The list's loadListing()/stopLoading() are its selection mode, not a loading state.)
        viewModel.isRefreshing.observe(viewLifecycleOwner) { flag ->
            if (flag) {
                listingsFragment?.viewModel?.clearError()
            }
        }

        // Uses the getter on each emission, so results reach whichever child is present. For
        // example, totalCount 250 with 20 loaded listings gives count 250 and displayedCount 20.
        // Before a child exists, only the bar changes.
        viewModel.searchResult.observe(viewLifecycleOwner) { searchResults ->
            binding.listingsBarView.updateResultsText(
                count = searchResults.totalCount,
                displayedCount = searchResults.listings.size
            )
            // Sort and map buttons are shown and the list button is hidden, since this page is the
            // list view.
            binding.listingsBarView.updateButtonVisibility(
                sortByButtonVisible = true,
                mapViewButtonVisible = true,
                listViewButtonVisible = false
            )
            listingsFragment?.viewModel?.setFilterFlag(viewModel.hasActiveFilters())
            listingsFragment?.viewModel?.updateListings(
                listings = searchResults.listings
            )
        }

        // Null errors are skipped here, so the list's error is removed only through the clearError
        // calls elsewhere in this fragment.
        viewModel.errors.observe(viewLifecycleOwner) { error ->
            if (error != null) {
                listingsFragment?.viewModel?.showError(error)
            }
        }

        viewModel.navigationEvents.observe(viewLifecycleOwner) {
            // Only ResetListings is handled; every other action is ignored by this observer.
            when (it) {
                is SearchAction.ResetListings -> {
                    // The list's error is cleared before openCustomFilter is called on the shared
                    // view model.
                    listingsFragment?.viewModel?.clearError()
                    viewModel.openCustomFilter()
                }
                else -> {}
            }
        }

        // These take effect only when a child already exists at view creation. Otherwise onResume
        // registers the same pair after adding the child.
        listingsFragment?.viewModel?.notInterestedListing?.observe(viewLifecycleOwner) { listing ->
            if (listing != null) {
                viewModel.updateNotInterestedListing(
                    mlsNumber = listing.mlsNumber,
                    notInterested = listing.notInterested
                )
            }
        }

        listingsFragment?.viewModel?.favoriteListing?.observe(viewLifecycleOwner) { listing ->
            if (listing != null) {
                viewModel.updateFavoriteListing(
                    mlsNumber = listing.mlsNumber,
                    favorite = listing.isFavored
                )
            }
        }
    }

    /**
     * Called from the child's insets listener with the child and its view, and sets both paddings.
     * The top is the bar's current height, which is 0 before the bar is laid out. The bottom is
     * action tabs plus action mode bar plus the system bar bottom inset, so 56 + 48 + 24 gives 128
     * px.
     */
    private fun applyInsets(
        fragment: Fragment,
        view: View,
        windowInsets: WindowInsets
    ): WindowInsets {
        val insets = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, view)
            .getInsets(WindowInsetsCompat.Type.systemBars())
        // getDimension returns pixels as a float, and toInt truncates them, so 56.75 becomes 56.
        val actionTabsHeight = resources.getDimension(R.dimen.action_tabs_height).toInt()
        val actionModeBarHeight = resources.getDimension(R.dimen.action_mode_bar_height).toInt()

        (fragment as ListingsFragment).applyPadding(
            top = binding.listingsBarView.height,
            bottom = actionTabsHeight + actionModeBarHeight + insets.bottom
        )
        // The insets are returned unchanged, so nothing is consumed.
        return windowInsets
    }

    companion object {

        /**
         * Uses the same bottom sum as applyInsets but passes only bottom to applyPadding. It
         * serves the root view's listener and reaches the fragment only through its parameter.
         */
        private fun applyWindowInsets(
            fragment: SearchListFragment,
            view: View,
            windowInsets: WindowInsets
        ): WindowInsets {
            val insets = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, view)
                .getInsets(WindowInsetsCompat.Type.systemBars())
            val actionTabsHeight = fragment.resources.getDimension(R.dimen.action_tabs_height).toInt()
            val actionModeBarHeight = fragment.resources.getDimension(R.dimen.action_mode_bar_height).toInt()

            fragment.listingsFragment?.applyPadding(
                bottom = actionTabsHeight + actionModeBarHeight + insets.bottom
            )
            return windowInsets
        }
    }
}
