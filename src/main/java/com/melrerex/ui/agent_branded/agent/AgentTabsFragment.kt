/*
 * Hosts a view pager with one page per AgentTab entry, linked to a tab strip, under a toolbar that
 * sits below the system bars. The toolbar's sort and add items reach the list page by searching
 * child fragments by type. A view-lifecycle observer registers a page callback between start and
 * stop, and that callback shows those items only on page 0. The adapter exists from onViewCreated
 * until onDestroyView, so lookups through it give null outside that span.
 */
package com.melrerex.ui.agent_branded.agent

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.AbaFragmentAgentBinding
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.base.installScrollDirectionLock
import com.melrerex.ui.base.recyclerViewOf
import com.melrerex.ui.dashboard.ActionModeListener

class AgentTabsFragment : AgentTabsFragmentBase(R.layout.aba_fragment_agent), ActionModeListener {

    private val binding by fragmentViewBinding(AbaFragmentAgentBinding::bind)
    /**
     * Cleared in onDestroyView because the adapter is bound to the current view's lifecycle.
     */
    private var pagerAdapter: TabPagerAdapter? = null

    // Shows the list-only menu items while the first page is selected
    private class PageSelectionObserver(
        sortItem: MenuItem,
        addItem: MenuItem,
        private val fragment: AgentTabsFragment
    ) : DefaultLifecycleObserver {
        /**
         * One instance is kept so that onStop unregisters the same callback that onStart
         * registered.
         */
        val pageCallback = PageChangeCallback(sortItem, addItem)

        /**
         * The callback is active only while the view is started, so menu visibility is not updated
         * while the view is stopped.
         */
        override fun onStart(owner: LifecycleOwner) {
            fragment.binding.abaViewPager.registerOnPageChangeCallback(pageCallback)
        }

        override fun onStop(owner: LifecycleOwner) {
            fragment.binding.abaViewPager.unregisterOnPageChangeCallback(pageCallback)
        }

        class PageChangeCallback(
            private val sortItem: MenuItem,
            private val addItem: MenuItem
        ) : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Sort and add cast the first tab's fragment to AgentListFragment, so they are
                // shown only there.
                sortItem.isVisible = position == 0
                addItem.isVisible = position == 0
            }
        }
    }

    override fun isActionModeDismissible() = false

    override fun onDestroyView() {
        pagerAdapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only the top system-bar inset is applied, as the toolbar's top margin, and the other
        // margins are kept; the insets are returned unchanged.
        view.setOnApplyWindowInsetsListener { v, windowInsets ->
            val insets = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, v)
                .getInsets(WindowInsetsCompat.Type.systemBars())

            binding.toolbar.apply {
                // The cast requires the toolbar's parent to be an AppBarLayout, and reassigning
                // the params triggers a new layout.
                layoutParams = (layoutParams as AppBarLayout.LayoutParams).apply {
                    setMargins(leftMargin, insets.top, rightMargin, bottomMargin)
                }
            }

            windowInsets
        }

        binding.toolbar.setNavigationOnClickListener {
            // Routed through the back dispatcher so that any registered back callbacks run first.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        binding.toolbar.inflateMenu(R.menu.aba_agent_menu)
        binding.toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.sortMenuItem -> {
                    // Found by type among the child fragments, not by pager position; the page
                    // callback hides this item away from page 0.
                    val list = pagerAdapter?.findFragmentByTab(0) as AgentListFragment
                    list.showSortDialog()
                    true
                }
                R.id.addMenuItem -> {
                    val list = pagerAdapter?.findFragmentByTab(0) as AgentListFragment
                    list.showAddBottomSheet()
                    true
                }
                else -> false
            }
        }

        // These lookups must follow inflateMenu, or findItem finds nothing.
        val sortItem = binding.toolbar.menu.findItem(R.id.sortMenuItem)
        val addItem = binding.toolbar.menu.findItem(R.id.addMenuItem)
        viewLifecycleOwner.lifecycle.addObserver(PageSelectionObserver(sortItem, addItem, this))

        binding.abaViewPager.recyclerViewOf().installScrollDirectionLock()

        // The adapter must be set on the pager before TabLayoutMediator.attach, which needs an
        // adapter to build the tabs.
        pagerAdapter = TabPagerAdapter(AgentTab.entries.toList())

        binding.abaViewPager.adapter = pagerAdapter

        TabLayoutMediator(binding.tabLayout, binding.abaViewPager) { tab, position ->
            tab.setText(pagerAdapter?.getTabTitle(position))
        }.attach()
    }

    /**
     * Uses this fragment's childFragmentManager and viewLifecycleOwner, so it can only be built
     * once the view exists.
     */
    private inner class TabPagerAdapter(var tabs: List<AgentTab>) : FragmentStateAdapter(
        childFragmentManager, viewLifecycleOwner.lifecycle
    ) {
        override fun createFragment(position: Int): Fragment = when (tabs[position]) {
            AgentTab.List -> AgentListFragment()
            AgentTab.Activities -> AgentActivitiesFragment()
            AgentTab.Requests -> AgentRequestsFragment()
        }

        override fun getItemCount() = tabs.size

        /**
         * Maps the position to a type by fixed numbers rather than through tabs, so it assumes the
         * order List, Activities, Requests; it returns the first match, or null for a position
         * such as 3.
         */
        fun findFragmentByTab(position: Int) = childFragmentManager.fragments.find { fragment ->
            when (position) {
                0 -> fragment is AgentListFragment
                1 -> fragment is AgentActivitiesFragment
                2 -> fragment is AgentRequestsFragment
                else -> false
            }
        }

        /**
         * Gives null for an out-of-range position, such as 3 with three tabs, so the tab is left
         * without text.
         */
        fun getTabTitle(position: Int) =
            if (position < tabs.size) getString(tabs[position].titleResId) else null
    }
}
