/*
 * Builds an agent screen with a toolbar, a three-page ViewPager2 linked to a TabLayout, and
 * map/list toggle menu items. The toolbar's top margin follows the system-bar insets, and its
 * list/map actions go to the list fragment, which is looked up by type among the child fragments.
 * A lifecycle observer registers a page callback from start to stop, so the toggle items are
 * visible only while page 0 is selected. The adapter reference is created in onViewCreated and
 * cleared in onDestroyView, so the tab-title lambda and the menu handler reach it only while the
 * view exists.
 */
package com.melrerex.ui.agent_branded.agent

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowInsets
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.melrerex.ui.base.FragmentPagerUtils
import com.melrerex.ui.base.pagesOf
import com.melrerex.ui.base.viewBinding
import com.melrerex.ui.dashboard.ActionModeHost
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.AbaFragmentAgentBinding

/**
 * Agent screen with tabs for the agent's listings, activities and requests.
 */
class AbaAgentFragment : BaseBindingFragment(R.layout.aba_fragment_agent), ActionModeHost {

    private val binding by viewBinding(AbaFragmentAgentBinding::bind)

    /**
     * Set when the view is created and nulled when it is destroyed, so the fragment holds no
     * adapter between views.
     */
    private var tabsAdapter: TabPagerAdapter? = null

    /**
     * Configure [AbaAgentFragment] to manage insets, appBar navigation, menu actions, and the
     * ViewPager2 + TabLayout.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The listener returns the insets unchanged, so they are not consumed here; only the
        // toolbar margin uses the top value.
        view.setOnApplyWindowInsetsListener { v, windowInsets ->
            applyStatusBarInsets(v, windowInsets)
        }

        binding.toolbar.setNavigationOnClickListener { navigateBack(it) }

        binding.toolbar.inflateMenu(R.menu.aba_agent)
        binding.toolbar.setOnMenuItemClickListener { handleMenuItem(it) }

        // These lookups must follow inflateMenu, because PagerLifecycleObserver takes non-null
        // MenuItem parameters.
        val mapViewMenuItem = binding.toolbar.menu.findItem(R.id.map_view)
        val listViewMenuItem = binding.toolbar.menu.findItem(R.id.list_view)

        viewLifecycleOwner.lifecycle.addObserver(
            PagerLifecycleObserver(mapViewMenuItem, listViewMenuItem, this)
        )

        // Page positions follow the declaration order of AgentTab; the menu handler and
        // PageSelectionCallback both treat position 0 as the list page.
        val agentTabs = AgentTab.entries.toList()
        FragmentPagerUtils.attach(binding.abaViewPager.pagesOf())

        // The adapter uses viewLifecycleOwner, so it can only be built once the view exists, as it
        // is here.
        tabsAdapter = TabPagerAdapter(agentTabs)
        binding.abaViewPager.adapter = tabsAdapter

        // The mediator calls this lambda once per adapter position and fills each tab title from
        // the tab's string resource.
        TabLayoutMediator(binding.tabLayout, binding.abaViewPager) { tab, position ->
            tab.text = tabsAdapter?.getTabTitle(position)
        }.attach()
    }

    /**
     * Adjust the toolbar top margin for the system bar insets.
     */
    private fun applyStatusBarInsets(view: View, windowInsets: WindowInsets): WindowInsets {
        // For example, a 24px top system-bar inset gives the toolbar a 24px top margin, while its
        // left, right and bottom margins are kept.
        val insets = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, view)
            .getInsets(WindowInsetsCompat.Type.systemBars())

        val toolbar = binding.toolbar
        // The cast requires the toolbar to be laid out directly inside an AppBarLayout.
        val layoutParams = toolbar.layoutParams as AppBarLayout.LayoutParams
        layoutParams.setMargins(
            layoutParams.leftMargin,
            insets.top,
            layoutParams.rightMargin,
            layoutParams.bottomMargin
        )
        // Assigning the params back makes the view apply the changed margin.
        toolbar.layoutParams = layoutParams

        return windowInsets
    }

    private fun navigateBack(view: View) {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Handle toolbar menu actions (map/list view toggling on the list tab).
     */
    private fun handleMenuItem(menuItem: MenuItem): Boolean {
        // Only the two toggle ids count as handled; any other item returns false.
        when (menuItem.itemId) {
            R.id.list_view -> {
                // findFragmentAt matches by fragment type, not by pager slot, so 0 always means
                // the AgentListFragment instance in the child manager.
                val listFragment = tabsAdapter?.findFragmentAt(0) as AgentListFragment
                listFragment.showListView()

                return true
            }

            R.id.map_view -> {
                val listFragment = tabsAdapter?.findFragmentAt(0) as AgentListFragment
                listFragment.showMapView()

                return true
            }

            else -> return false
        }
    }

    override fun isActionModeActive(): Boolean = false

    override fun onDestroyView() {
        // Cleared before super so the adapter reference is already gone when the view is torn
        // down.
        tabsAdapter = null
        super.onDestroyView()
    }

    /**
     * Pager adapter for aba-branded agent tab fragments.
     */
    private inner class TabPagerAdapter(
        private var tabs: List<AgentTab>,
    ) : FragmentStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle) {

        fun getTabs(): List<AgentTab> = tabs
        fun setTabs(tabs: List<AgentTab>) { this.tabs = tabs }

        override fun getItemCount(): Int = tabs.size

        override fun createFragment(position: Int): Fragment {
            // The when is exhaustive over AgentTab, so adding an enum entry forces a matching
            // fragment here.
            return when (tabs[position]) {
                AgentTab.List -> AgentListFragment()
                AgentTab.Activities -> AgentActivitiesFragment()
                AgentTab.Requests -> AgentRequestsFragment()
            }
        }

        fun findFragmentAt(position: Int): Fragment? {
            // Returns null when the pager has not yet created a fragment of that type; positions
            // above 2 always give null.
            return childFragmentManager.fragments.firstOrNull { frag ->
                when (position) {
                    0 -> frag is AgentListFragment
                    1 -> frag is AgentActivitiesFragment
                    2 -> frag is AgentRequestsFragment
                    else -> false
                }
            }
        }

        fun getTabTitle(position: Int): String? {
            // A position past the end yields null instead of an index error.
            return if (position < tabs.size) getString(tabs[position].titleResId) else null
        }
    }

    /**
     * Observes ViewPager2 page changes to show/hide map/list view toolbar items.
     */
    private class PagerLifecycleObserver(
        mapViewMenuItem: MenuItem,
        listViewMenuItem: MenuItem,
        private val fragment: AbaAgentFragment,
    ) : DefaultLifecycleObserver {
        /**
         * A single callback instance is kept so that onStop unregisters the same object that
         * onStart registered.
         */
        val pageCallback = PageSelectionCallback(mapViewMenuItem, listViewMenuItem)

        override fun onStart(owner: LifecycleOwner) {
            // These methods run on the view lifecycle, so page changes update the menu only
            // between start and stop.
            fragment.binding.abaViewPager.registerOnPageChangeCallback(pageCallback)
        }

        override fun onStop(owner: LifecycleOwner) {
            fragment.binding.abaViewPager.unregisterOnPageChangeCallback(pageCallback)
        }
    }

    /**
     * Page change callback that toggles map/list view toolbar items based on the selected tab.
     */
    private class PageSelectionCallback(
        private val mapViewMenuItem: MenuItem,
        private val listViewMenuItem: MenuItem,
    ) : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // For example, selecting page 1 hides both items, and returning to page 0 shows them
            // again.
            val isListTab = position == 0
            mapViewMenuItem.isVisible = isListTab
            listViewMenuItem.isVisible = isListTab
        }
    }
}
