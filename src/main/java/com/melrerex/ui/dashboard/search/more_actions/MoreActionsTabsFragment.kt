/*
 * Hosts a two-page ViewPager2 with a sold page and a settings page, each created as a child
 * fragment, under a toolbar whose back button pops this fragment. onViewCreated builds the adapter
 * before attaching TabLayoutMediator, which names the tabs through that adapter. onDestroyView
 * drops the adapter together with the view.
 */
package com.melrerex.ui.dashboard.search.more_actions

import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updateMargins
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.DashboardFragmentSearchMoreActionsBinding
import com.melrerex.ui.base.BaseFragment2
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener

class MoreActionsTabsFragment : BaseFragment2(R.layout.dashboard_fragment_search_more_actions), ActionModeListener {
    companion object {
        /**
         * Key for the empty result posted in onCreate; a listener registered under this key in the
         * parent fragment manager receives it.
         */
        const val requestKey = "MORE_ACTIONS_REQUEST_KEY"
    }

    private val binding by fragmentViewBinding(DashboardFragmentSearchMoreActionsBinding::bind)
    private var tabsAdapter: TabsAdapter? = null

    override fun isActionModeEnabled(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every creation, including recreation, before any view exists.
        setFragmentResult(requestKey, bundleOf())
    }

    override fun onDestroyView() {
        // The adapter is bound to this view's lifecycle, so it is released with the view;
        // onViewCreated builds a new one.
        tabsAdapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setOnApplyWindowInsetsListener(this::applyToolbarInsets)

        binding.apply {
            toolbar.setNavigationOnClickListener(this@MoreActionsTabsFragment::onNavigateBack)

            // Swiping is off, so pages change only by tapping tabs.
            pager.isUserInputEnabled = false

            // Assigned before attach(), because attach() calls configureTab at once and
            // configureTab reads tabsAdapter for the titles.
            tabsAdapter = TabsAdapter().also { pager.adapter = it }
            TabLayoutMediator(tabs, pager, this@MoreActionsTabsFragment::configureTab).attach()
        }
    }

    private fun applyToolbarInsets(view: View, windowInsets: WindowInsets): WindowInsets {
        val insets = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, view)
            .getInsets(WindowInsetsCompat.Type.systemBars())

        binding.toolbar.updateLayoutParams<AppBarLayout.LayoutParams> {
            updateMargins(top = insets.top)
        }

        // Returned unconsumed so child views still receive them; only the toolbar's top margin
        // takes the top system-bar inset.
        return windowInsets
    }

    private fun onNavigateBack(view: View) {
        parentFragmentManager.popBackStack()
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = tabsAdapter?.getTabTitle(position)
    }

    /**
     * Built in onViewCreated, where viewLifecycleOwner exists. getItemCount must match the cases
     * in createFragment and getTabTitle.
     */
    private inner class TabsAdapter : FragmentStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle) {
        override fun getItemCount(): Int = 2

        override fun createFragment(position: Int): Fragment = when (position) {
            0 -> MoreActionsSoldFragment()
            1 -> MoreActionsSettingsFragment()
            else -> throw RuntimeException("position ($position) is out of bound")
        }

        fun getTabTitle(position: Int): String? = when (position) {
            0 -> this@MoreActionsTabsFragment.getString(R.string.more_actions_sold)
            1 -> this@MoreActionsTabsFragment.getString(R.string.more_actions_settings)
            else -> null
        }
    }
}
