/*
 * Shows recommended listings as a ViewPager2 with one tab per RecommendedListingsTab and switches
 * between the pager, progress, empty and error panels according to the view model's content state.
 * The view model supplies the tab list, one-shot events and a loader message id through LiveData
 * observed on the view lifecycle. When the tab list changes, the tab adapter is replaced and the
 * TabLayoutMediator is reattached so the titles follow. Action-mode callbacks go to whichever
 * child fragment sits on the current page. System-bar insets set the toolbar's top margin and the
 * bottom padding of the status panels.
 */
package com.melrerex.ui.agent_branded.recommendations

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.view.ActionMode
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updateMargins
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.melrerex.Utils.AppHelpers
import com.melrerex.Utils.UserSession
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.AbaFragmentRecommendedListingsBinding
import com.melrerex.isVisible
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.base.getRecyclerView
import com.melrerex.ui.base.installScrollDirectionLock
import com.melrerex.ui.dashboard.ActionModeListener

class RecommendedListingsFragment : RecommendationsGeneratedFragment(R.layout.aba_fragment_recommended_listings), ActionModeListener {
    private val binding by fragmentViewBinding(AbaFragmentRecommendedListingsBinding::bind)
    /**
     * Built against the view lifecycle and childFragmentManager, replaced when the tab list
     * changes, and cleared when the view is destroyed; while it is null, page lookups and titles
     * yield null.
     */
    private var tabsAdapter: TabsAdapter? = null
    private val viewModel by viewModels<RecommendedListingsViewModel>()

    override fun isActionModeDismissible() = false

    override fun onActionModeStarted(mode: ActionMode) {
        (getCurrentChildFragment())?.onActionModeStarted(mode)
    }

    /**
     * Returns null if there is no adapter, if the current page's fragment has not been created
     * yet, or if that fragment does not implement ActionModeListener.
     */
    private fun getCurrentChildFragment(): ActionModeListener? {
        return tabsAdapter?.getFragmentAt(binding.recommendedViewPager.currentItem) as? ActionModeListener
    }

    override fun onActionModeFinished(mode: ActionMode) {
        (getCurrentChildFragment())?.onActionModeFinished(mode)
    }

    fun setTabsVisible(visible: Boolean) {
        // With exactly one tab, the request is ignored and the page callback's choice stands. A
        // null adapter gives a null count, which is not 1, so the request is applied.
        if (tabsAdapter?.itemCount != 1) {
            binding.tabLayout.isVisible = visible
        }
    }

    override fun onDestroyView() {
        // Dropped before super so that no adapter tied to the destroyed view lifecycle outlives
        // the view.
        tabsAdapter = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        viewModel.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Connection status is watched from each resume; viewModel.onPause is its counterpart on
        // pause.
        viewModel.watchConnectionStatus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener returns the insets unchanged, so child views still receive them.
        view.setOnApplyWindowInsetsListener { v, windowInsets ->
            with(WindowInsetsCompat.toWindowInsetsCompat(windowInsets, v).getInsets(WindowInsetsCompat.Type.systemBars())) {
                binding.toolbar.updateLayoutParams<AppBarLayout.LayoutParams> {
                    updateMargins(top = top)
                }
                binding.progressBarLayout.updatePadding(bottom = bottom)
                binding.emptyLayout.updatePadding(bottom = bottom)
                binding.errorView.updatePadding(bottom = bottom)
            }
            windowInsets
        }
        binding.toolbar.setNavigationOnClickListener {
            parentFragmentManager.popBackStack()
        }

        // The title wording depends on whether the session has a member number.
        if (UserSession.hasMemberNumber()) {
            binding.titleText.setText(R.string.recommended_listings_member_text)
        } else {
            binding.titleText.setText(R.string.recommended_listings_no_member_text)
        }

        // The page callback is registered on the view's onStart and removed on onStop, so it only
        // reacts while the view is started.
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {

            private val pageListener = object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    with(binding) {
                        tabLayout.isVisible = tabsAdapter?.itemCount != 1
                        // Without the tab row, the pager itself has to clear the status bar
                        recommendedViewPager.updateLayoutParams<LinearLayout.LayoutParams> {
                            updateMargins(
                                top = if (!binding.tabLayout.isVisible && view.rootWindowInsets != null) {
                                    WindowInsetsCompat.toWindowInsetsCompat(view.rootWindowInsets, view)
                                        .getInsets(WindowInsetsCompat.Type.systemBars()).top
                                } else 0
                            )
                        }
                    }
                }
            }

            override fun onStart(owner: LifecycleOwner) {
                binding.recommendedViewPager.registerOnPageChangeCallback(pageListener)
            }

            override fun onStop(owner: LifecycleOwner) {
                binding.recommendedViewPager.unregisterOnPageChangeCallback(pageListener)
            }
        })
        binding.recommendedViewPager.getRecyclerView().installScrollDirectionLock()
        binding.recommendedViewPager.offscreenPageLimit = 3
        // Seeds the adapter with the tabs LiveData's current value, or an empty list, so the pager
        // has an adapter before the tabs observer runs.
        tabsAdapter = TabsAdapter(viewModel.observeTabs().value ?: emptyList())
        binding.recommendedViewPager.adapter = tabsAdapter
        val tabMediator = TabLayoutMediator(binding.tabLayout, binding.recommendedViewPager) { tab, position ->
            tab.text = tabsAdapter?.getTabTitle(position)
        }.also { it.attach() }

        // Each state shows exactly one of the pager, progress, empty and error panels. Content
        // with no listings shows the empty panel. With listings, Content shows the tab row,
        // although the page callback hides it again for a single tab.
        viewModel.observeContentState().observe(viewLifecycleOwner) { state ->
            when (state) {
                RecommendedListingsStateModel.Loading -> {
                    binding.tabLayout.isVisible = false
                    binding.recommendedViewPager.isVisible = false
                    binding.progressBarLayout.isVisible = true
                    binding.emptyLayout.isVisible = false
                    binding.errorView.isVisible = false
                }

                is RecommendedListingsStateModel.Content -> {
                    binding.tabLayout.isVisible = state.listings.isNotEmpty()
                    binding.recommendedViewPager.isVisible = state.listings.isNotEmpty()
                    binding.progressBarLayout.isVisible = false
                    binding.emptyLayout.isVisible = state.listings.isEmpty()
                    binding.errorView.isVisible = false
                }

                is RecommendedListingsStateModel.Error -> {
                    binding.tabLayout.isVisible = false
                    binding.recommendedViewPager.isVisible = false
                    binding.progressBarLayout.isVisible = false
                    binding.emptyLayout.isVisible = false
                    binding.errorView.isVisible = true
                    binding.errorView.setError(state.error)
                }
            }
        }
        viewModel.observeTabs().observe(viewLifecycleOwner) { tabs ->
            if (tabsAdapter?.getTabs() != tabs) {
                tabsAdapter = TabsAdapter(tabs)
                binding.recommendedViewPager.adapter = tabsAdapter
                tabMediator.detach()
                tabMediator.attach()
            }
        }
        viewModel.observeEvents().observe(viewLifecycleOwner) { event ->
            when (event) {
                // Idle returns before clearEvent; every other event is handled and then cleared.
                RecommendedListingsEvent.Idle -> return@observe
                RecommendedListingsEvent.ShowNotConnected -> {
                    // Dismissing the dialog's callback pops this fragment off the back stack.
                    UserSession.showDialogForResource(
                        requireContext(),
                        R.string.recommended_listings_not_connected
                    ) {
                        parentFragmentManager.popBackStack()
                    }
                }

                is RecommendedListingsEvent.ShowErrorToast -> {
                    // The error's own message is used, with the event's string resource as the
                    // fallback.
                    val message = AppHelpers.getErrorMessage(
                        event.error,
                        getString(event.defaultMessageResId)
                    )
                    Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
                }
            }
            viewModel.clearEvent()
        }
        viewModel.observeLoaderMessage().observe(viewLifecycleOwner) { messageResId ->
            when (messageResId) {
                // 0 means no loader and dismisses it; any other value is used as a string resource
                // id for the loader text.
                0 -> dismissLoader()
                else -> showLoader(getString(messageResId))
            }
        }
    }

    /**
     * An inner class, so it can use the fragment's childFragmentManager, view lifecycle and
     * getString; it may only be built while the view exists.
     */
    private inner class TabsAdapter(
        private val tabs: List<RecommendedListingsTab>,
    ) : FragmentStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle) {

        override fun createFragment(position: Int): Fragment {
            return RecommendedListingsTabFragment.newInstance(tabs[position])
        }

        override fun getItemCount(): Int {
            return tabs.size
        }

        /**
         * Ids come from each tab's stableId. This lets FragmentStateAdapter match child fragments
         * to tabs rather than to positions when the list is replaced: fragments whose id is no
         * longer present can be dropped.
         */
        override fun containsItem(itemId: Long): Boolean {
            return tabs.any { it.stableId == itemId }
        }

        override fun getItemId(position: Int): Long {
            return tabs[position].stableId
        }

        fun getTabs(): List<RecommendedListingsTab> {
            return tabs
        }

        fun getTabTitle(position: Int): String? {
            // Positions past the end yield null instead of throwing.
            return if (position < tabs.size) getString(tabs[position].nameResId) else null
        }

        /**
         * Matches the parcelable stored under "RECOMMENDED_LISTINGS_TAB" in each created child's
         * arguments against the tab at this position. It returns null if no child matches, and
         * throws if the position is outside the list.
         */
        fun getFragmentAt(position: Int): Fragment? {
            return childFragmentManager.fragments.firstOrNull { fragment ->
                fragment is RecommendedListingsTabFragment &&
                        fragment.requireArguments().getParcelable<RecommendedListingsTab>("RECOMMENDED_LISTINGS_TAB") == tabs[position]
            }
        }
    }

    companion object {
        /**
         * clientId defaults to -1 and is stored under "CLIENT_ID" in the arguments.
         */
        fun newInstance(clientId: Int = -1): RecommendedListingsFragment {
            return RecommendedListingsFragment().apply {
                arguments = bundleOf(
                    "CLIENT_ID" to clientId
                )
            }
        }
    }
}
