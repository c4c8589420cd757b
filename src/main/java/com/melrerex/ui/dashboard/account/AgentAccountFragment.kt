/*
 * Shows the agent dashboard list on the account tab and switches between a progress bar, the list
 * and an error view as the view model's dashboard state changes. Dashboard rows call back into
 * this fragment, which pushes new fragments onto the tab container's stack or asks the view model
 * for an edit link. The view model answers that request through editLinkState, and the fragment
 * resets it once handled. The adapter is created in onViewCreated and released in onDestroyView,
 * so it lives only as long as the view.
 */
package com.melrerex.ui.dashboard.account

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.widget.Toast
import androidx.appcompat.view.ActionMode
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updateMargins
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import com.google.android.material.appbar.AppBarLayout
import com.melrerex.Utils.AppHelpers
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.DashboardFragmentAccountAgentBinding
import com.melrerex.setVisible
import com.melrerex.ui.agent_branded.recommendations.RecommendedListingsFragment
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.ui.dashboard.favorites.FavoritesContainerFragment
import com.melrerex.ui.dashboard.requireTabContainer
import com.melrerex.ui.mls.mop.MopNavigator
import com.melrerex.ui.mls.mop.MopSearchFragment
import com.melrerex.ui.saved_search.SavedSearchesFragment
import com.melrerex.ui.web_view.WebViewFragment

/**
 * A fragment which displays the agent dashboard on the account tab.
 */
class AgentAccountFragment : HiltBusinessCardFragment(R.layout.dashboard_fragment_account_agent),
    ActionModeListener,
    AgentDashboardAdapter.AgentDashboardActions {

    /**
     * Bound from the fragment's view with DashboardFragmentAccountAgentBinding::bind.
     */
    private val binding by fragmentViewBinding(DashboardFragmentAccountAgentBinding::bind)

    /**
     * viewModels() scopes the view model to this fragment, so it outlives view recreation and
     * configuration changes.
     */
    private val viewModel: AgentDashboardViewModel by viewModels()

    /**
     * Nullable so it can be released in onDestroyView; the observers call it with ?. and do
     * nothing once it is null.
     */
    private var adapter: AgentDashboardAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // System bar insets move the toolbar below the status bar and pad the list above the
        // navigation bar.
        view.setOnApplyWindowInsetsListener(::applyWindowInsets)
        binding.toolbar.setNavigationOnClickListener(::onNavigationClick)

        adapter = AgentDashboardAdapter(listener = this)

        binding.recyclerView.adapter = adapter

        // Each state shows exactly one of the progress bar, the list or the error view.
        viewModel.dashboardState.observe(viewLifecycleOwner) { state ->
            when (state) {
                DashboardState.Loading -> {
                    binding.progressBar.setVisible(true)
                    binding.recyclerView.setVisible(false)
                    binding.errorView.setVisible(false)

                    // Emptying the adapter while loading keeps old rows from showing again if the
                    // list reappears before new content arrives.
                    adapter?.submitList(emptyList())
                }

                is DashboardState.Content -> {
                    binding.progressBar.setVisible(false)
                    binding.recyclerView.setVisible(true)
                    binding.errorView.setVisible(false)

                    adapter?.submitList(state.adapterItems)
                }

                is DashboardState.Error -> {
                    binding.progressBar.setVisible(false)
                    binding.recyclerView.setVisible(false)
                    binding.errorView.setVisible(true)

                    binding.errorView.setError(state.error)

                    adapter?.submitList(emptyList())
                }
            }
        }

        viewModel.editLinkState.observe(viewLifecycleOwner) { state ->
            when (state) {
                // Dismiss returns before the reset below, so the reset runs only after a toast or
                // web page was handled.
                AccountNavEvent.Dismiss -> return@observe

                is AccountNavEvent.ShowErrorToast -> {
                    val defaultMessage = getString(state.defaultMessageResId)
                    // The resolved default text is passed with the error to build the toast text.
                    val message = AppHelpers.getErrorMessage(state.error, defaultMessage)
                    Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
                }

                is AccountNavEvent.OpenWebPage -> {
                    // ACTION_VIEW on the URL lets the system pick an app to open it, such as a
                    // browser.
                    val intent = Intent(Intent.ACTION_VIEW, state.url)
                    startActivity(intent)
                }
            }
            // Resetting keeps the same event from firing again when the LiveData is observed anew,
            // for example after the view is recreated.
            viewModel.resetEditLinkState()
        }

        // The value is a string resource id: null or 0 dismisses the loader, while any other id
        // shows it with that string as its label.
        viewModel.selectedTab.observe(viewLifecycleOwner) { id ->
            if (id != null && id != 0) {
                showLoader(getString(id))
            } else {
                dismissLoader()
            }
        }
    }

    override fun onDestroyView() {
        // Dropped before super so the fragment keeps no adapter from a destroyed view.
        adapter = null

        super.onDestroyView()
    }

    override fun onOptionSelected(option: LinkMopItem) {
        // Mop options go through MopNavigator, Link options open a web view titled with the
        // option's title, and any other option type is ignored.
        if (option is LinkMopItem.Mop) {
            MopNavigator.navigateToMopPage(this, option.mopPage)
        } else if (option is LinkMopItem.Link) {
            requireTabContainer().addFragmentToStack(
                WebViewFragment.newInstance(option.title, option.agentDashboardLink.url)
            )
        }
    }

    override fun onHeroPrimaryClick() {
        requireTabContainer().addFragmentToStack(MopSearchFragment())
    }

    override fun onHeroSecondaryClick() {
        // The result comes back through the editLinkState observer above.
        viewModel.requestEditLink()
    }

    /**
     * These three overrides forward to ActionModeListener's own implementations.
     */
    override fun onActionModeStarted(mode: ActionMode) {
        super<ActionModeListener>.onActionModeStarted(mode)
    }

    override fun onSelectionCleared() {
        super<ActionModeListener>.onSelectionCleared()
    }

    override fun onActionModeFinished(mode: ActionMode) {
        super<ActionModeListener>.onActionModeFinished(mode)
    }

    override fun isActionModeDismissible(): Boolean {
        return false
    }

    /**
     * Each dashboard shortcut pushes a new fragment instance onto the current tab's stack.
     */
    override fun onFavoritesClick() {
        requireTabContainer().addFragmentToStack(FavoritesContainerFragment())
    }

    override fun onSavedSearchesClick() {
        requireTabContainer().addFragmentToStack(SavedSearchesFragment.newInstance())
    }

    override fun onRecentlyVisitedClick() {
        requireTabContainer().addFragmentToStack(RecentlyVisitedListingsFragment.create())
    }

    override fun onRecommendationsClick() {
        requireTabContainer().addFragmentToStack(RecommendedListingsFragment.newInstance())
    }

    private fun applyWindowInsets(view: View, windowInsets: WindowInsets): WindowInsets {
        // The platform insets are wrapped in the compat type so the system bar insets can be read,
        // for example a 24px status bar gives the toolbar a 24px top margin.
        val insets = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, view)
            .getInsets(WindowInsetsCompat.Type.systemBars())

        binding.toolbar.updateLayoutParams<AppBarLayout.LayoutParams> {
            updateMargins(top = insets.top)
        }

        binding.recyclerView.updatePadding(
            bottom = insets.bottom,
        )

        // The insets are returned unconsumed, so child views still receive them.
        return windowInsets
    }

    private fun onNavigationClick(view: View) {
        // The toolbar's navigation icon acts like the system Back button.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }
}
