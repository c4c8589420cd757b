/*
 * Shows the consumer's account dashboard as one scrolling list: a header section of dashboard
 * entries followed by listings, both driven by ConsumerDashboardViewModel. The view model's state
 * LiveData switches between the loading, content and error views and fills both adapters. A second
 * LiveData carries one-shot favorite events, which are reset in the view model after each is
 * handled. Fragment results from the favorite-folder sheet and from listing details arrive through
 * the tab container's child fragment manager and update favorite flags in the view model. Clicks
 * on header entries and listings push new screens onto the tab container.
 */
package com.melrerex.ui.dashboard.account

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import com.google.android.material.appbar.AppBarLayout
import com.melrerex.API.models.Listing
import com.melrerex.API.models.ListingStatus
import com.melrerex.Utils.AppHelpers
import com.melrerex.ViewUtils
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.DashboardFragmentAccountConsumerBinding
import com.melrerex.showDialog
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.ui.dashboard.requireTabContainer
import com.melrerex.ui.dashboard.favorites.FavoritesContainerFragment
import com.melrerex.ui.details.agent.AgentDetailsFragment
import com.melrerex.ui.details.listing.ListingDetailsFragment
import com.melrerex.ui.favorites.OpenFavoriteFoldersDialogFragment
import com.melrerex.ui.listings.ListingAdapter
import com.melrerex.ui.agent_branded.recommendations.RecommendedListingsFragment
import com.melrerex.ui.saved_search.SavedSearchesFragment
import com.melrerex.ui.favorites.ManageFavoriteFoldersSheet

class ConsumerAccountFragment : HiltRecentlyVisitedFragment(R.layout.dashboard_fragment_account_consumer),
    ActionModeListener,
    ConsumerDashboardAdapter.Listener,
    ListingAdapter.ListingListener {

    companion object {
        private const val BOTTOM_SHEET_TAG = "BOTTOM_SHEET_FRAGMENT"
    }

    private val binding by fragmentViewBinding(DashboardFragmentAccountConsumerBinding::bind)

    private val viewModel by viewModels<ConsumerDashboardViewModel>()

    private var headerAdapter: ConsumerDashboardAdapter? = null
    private var listingAdapter: ListingAdapter? = null

    override fun isActionModeDismissible(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Both result listeners are registered in onCreate with the fragment as lifecycle owner.
        // They therefore stay registered while the view is destroyed and recreated, and results
        // are delivered only once the fragment is started.
        super.onCreate(savedInstanceState)

        // Listen for manage favorite folders result
        requireTabContainer().childFragmentManager.setFragmentResultListener(
            ManageFavoriteFoldersSheet.REQUEST_KEY,
            this
        ) { _, bundle ->
            val mlsNumber =
                bundle.getString(ManageFavoriteFoldersSheet.PARAM_MLS_NUMBER).orEmpty()
            // updated takes precedence over deleted. If neither flag is set, the view model is
            // left untouched. A missing MLS number becomes an empty string.
            val updated = bundle.getBoolean(ManageFavoriteFoldersSheet.PARAM_UPDATED)
            val deleted = bundle.getBoolean(ManageFavoriteFoldersSheet.PARAM_DELETED)
            if (updated) {
                viewModel.updateFavoriteInList(mlsNumber, true)
            } else if (deleted) {
                viewModel.updateFavoriteInList(mlsNumber, false)
            }
        }

        // Listen for result from Listing Details Fragment
        requireTabContainer().childFragmentManager.setFragmentResultListener(
            ListingDetailsFragment.REQUEST_KEY,
            this
        ) { _, bundle ->
            val mlsNumber = bundle.getString(ListingDetailsFragment.PARAM_MLS_NUMBER).orEmpty()
            // The details screen reports the listing's current favored state, and it is applied
            // as-is, whether or not it changed.
            val isFavored = bundle.getBoolean(ListingDetailsFragment.PARAM_FAVORED)
            viewModel.updateFavoriteInList(mlsNumber, isFavored)
        }
    }

    override fun onDestroyView() {
        // Both adapters belong to the view's RecyclerView. They are dropped here so they are not
        // kept past the view's lifetime, and onViewCreated builds new ones.
        headerAdapter = null
        listingAdapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Apply the system bar insets to the toolbar and the list
        view.setOnApplyWindowInsetsListener { v, windowInsets ->
            val insets = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, v)
                .getInsets(WindowInsetsCompat.Type.systemBars())
            // The top system-bar inset becomes the toolbar's top margin, and its other margins are
            // kept. The bottom inset becomes the list's bottom padding, so the last rows can
            // scroll clear of the navigation bar.
            binding.toolbar.updateLayoutParams<AppBarLayout.LayoutParams> {
                setMargins(
                    leftMargin,
                    insets.top,
                    rightMargin,
                    bottomMargin
                )
            }

            binding.recyclerView.updatePadding(bottom = insets.bottom)
            // The insets are returned unchanged rather than consumed.
            windowInsets
        }

        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        headerAdapter = ConsumerDashboardAdapter(this)

        listingAdapter = ListingAdapter(requireContext(), this)

        // ConcatAdapter shows header rows before listing rows. ISOLATED_STABLE_IDS lets each child
        // adapter keep its own stable IDs without the two sets colliding.
        binding.recyclerView.adapter = ConcatAdapter(
            ConcatAdapter.Config.Builder()
                .setStableIdMode(ConcatAdapter.Config.StableIdMode.ISOLATED_STABLE_IDS)
                .build(),
            headerAdapter,
            listingAdapter,
        )

        viewModel.getStateLiveData().observe(viewLifecycleOwner) { accountState ->
            when (accountState) {
                // Both lists are cleared while loading, so rows from a previous state are not
                // shown when the list becomes visible again.
                AccountState.Loading -> {
                    ViewUtils.setVisible(binding.progressBar, true)
                    ViewUtils.setVisible(binding.recyclerView, false)
                    ViewUtils.setVisible(binding.errorView, false)
                    headerAdapter?.submitList(emptyList())
                    listingAdapter?.submitList(emptyList())
                }

                is AccountState.Content -> {
                    ViewUtils.setVisible(binding.progressBar, false)
                    ViewUtils.setVisible(binding.recyclerView, true)
                    ViewUtils.setVisible(binding.errorView, false)
                    headerAdapter?.submitList(accountState.statsAdapterItems)
                    listingAdapter?.submitList(accountState.listingsAdapterItems)
                }

                is AccountState.Error -> {
                    ViewUtils.setVisible(binding.progressBar, false)
                    ViewUtils.setVisible(binding.recyclerView, false)
                    ViewUtils.setVisible(binding.errorView, true)
                    binding.errorView.setError(accountState.error)
                    headerAdapter?.submitList(emptyList())
                    listingAdapter?.submitList(emptyList())
                }
            }
        }

        viewModel.getFavoriteStateLiveData().observe(viewLifecycleOwner) { event ->
            when (event) {
                ListingEvent.NoOpEvent -> {
                    // This returns from the observer lambda before resetFavoriteState, so a no-op
                    // event does not trigger another reset.
                    return@observe
                }

                is ListingEvent.ShowErrorToast -> {
                    Toast.makeText(
                        requireContext(),
                        AppHelpers.getErrorMessage(event.error, getString(event.defaultMessageResId)),
                        Toast.LENGTH_SHORT
                    ).show()
                }

                is ListingEvent.OpenFavoriteFoldersManagement -> {
                    val fragment =
                        OpenFavoriteFoldersDialogFragment.newInstance(event.listing.mlsNumber)
                    // The folder dialog opens in the parent fragment manager under
                    // BOTTOM_SHEET_TAG, keyed by the listing's MLS number.
                    showDialog(fragment, parentFragmentManager, BOTTOM_SHEET_TAG)
                }
            }
            // Every handled event is reset here. LiveData hands its latest value to each new
            // observer, so without the reset a toast or dialog would repeat when the view is
            // recreated.
            viewModel.resetFavoriteState()
        }
    }

    override fun onItemClicked(holder: ListingAdapter.ListingViewHolder, position: Int, listing: Listing) {
        // Home-value entries open details by harId alone. Other listings open by MLS number, plus
        // whether their status counts as sold-like.
        requireTabContainer().pushFragment(
            if (listing.status == ListingStatus.HOME_VALUE) {
                ListingDetailsFragment.create(null, null, null, listing.harId)
            } else {
                ListingDetailsFragment.create(listing.mlsNumber, listing.status.isLikeSold())
            })
    }

    override fun onRecentlyVisitedClick() {
        requireTabContainer().pushFragment(
            RecentlyVisitedListingsFragment.create()
        )
    }

    override fun onSavedSearchesClick() {
        requireTabContainer().pushFragment(
            SavedSearchesFragment.newInstance()
        )
    }

    override fun onFavoritesClick() {
        requireTabContainer().pushFragment(
            FavoritesContainerFragment()
        )
    }

    override fun onRecommendationsClick() {
        requireTabContainer().pushFragment(
            RecommendedListingsFragment.newInstance()
        )
    }

    override fun onRelistClicked(listing: Listing) {
        // Listings without an agent key do nothing when clicked.
        val agentKey = listing.agentKey ?: return

        requireTabContainer()
            .pushFragment(
                AgentDetailsFragment.newInstance(agentKey)
            )
    }

    override fun onEditClicked(listing: Listing) {
        // This passes the listing's current favored flag, and the view model decides the toggle
        // from it.
        viewModel.toggleFavorite(listing, listing.isFavored)
    }
}
