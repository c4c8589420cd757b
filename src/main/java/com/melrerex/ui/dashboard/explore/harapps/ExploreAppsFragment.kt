/*
 * Hosts a toolbar and a tabbed pager in which each page is an ExploreAppsTabFragment built from
 * one HarAppsTab entry, in declaration order. onViewCreated wires everything in sequence: the
 * insets listener, then the toolbar's back and menu handling, then the pager adapter, then the
 * TabLayoutMediator that reads tab titles back from that adapter. The adapter is kept in a field
 * only for those titles and is cleared in onDestroyView. It must be built once the view exists,
 * because its constructor reads viewLifecycleOwner.
 */
package com.melrerex.ui.dashboard.explore.harapps

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowInsets
import androidx.appcompat.view.ActionMode
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.ExploreFragmentHarAppsBinding
import com.melrerex.ui.base.BaseFragment2
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.base.installScrollDirectionLock
import com.melrerex.ui.base.recyclerViewOf
import com.melrerex.ui.dashboard.ActionModeListener

class ExploreAppsFragment : BaseFragment2(R.layout.explore_fragment_har_apps), ActionModeListener {
    private val binding: ExploreFragmentHarAppsBinding by fragmentViewBinding(ExploreFragmentHarAppsBinding::bind)

    /**
     * Holds the same adapter the pager uses; it is null before onViewCreated and after
     * onDestroyView, so tab titles requested then come out null.
     */
    private var adapter: AppsPagerAdapter? = null

    override fun isActionModeDismissible() = false

    /**
     * Routes the toolbar's navigation icon through the activity's back dispatcher, so any
     * registered back callbacks run exactly as for the system back gesture.
     */
    private fun onNavigationClick(v: View) {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Returns true only for the share item, consuming the click; any other id returns false and is
     * left unhandled.
     */
    private fun onMenuItemClick(item: MenuItem): Boolean =
        when (item.itemId) {
            R.id.share -> {
                val shareTitle = getString(R.string.share_app_with_friends)
                // Builds a plain-text ACTION_SEND intent and wraps it in a chooser, using the same
                // string for the subject extra and the chooser title.
                Intent(Intent.ACTION_SEND).apply {
                    putExtra(Intent.EXTRA_SUBJECT, shareTitle)
                    putExtra(Intent.EXTRA_TEXT, "https://www.homes.example/mobile")
                    type = "text/plain"
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }.also { startActivity(Intent.createChooser(it, shareTitle)) }
                true
            }

            else -> false
        }

    /**
     * Turns the top system-bar inset into the toolbar's top margin while keeping its other
     * margins, so with a 63px status bar the toolbar starts 63px down; the insets are returned
     * unchanged.
     */
    private fun applyWindowInsets(parent: View, insets: WindowInsets): WindowInsets {
        WindowInsetsCompat.toWindowInsetsCompat(insets, parent)
            .getInsets(
                WindowInsetsCompat.Type.systemBars()
            )
            .let { systemInsets ->
                binding.toolbar
                    .let { it.layoutParams as AppBarLayout.LayoutParams }
                    .apply {
                        setMargins(
                            leftMargin,
                            systemInsets.top,
                            rightMargin,
                            bottomMargin
                        )
                    }
                    .also { binding.toolbar.layoutParams = it }
            }
        return insets
    }

    /**
     * These three overrides forward to ActionModeListener's own implementations, naming that
     * supertype explicitly with super<ActionModeListener>.
     */
    override fun onActionModeFinished(mode: ActionMode) {
        super<ActionModeListener>.onActionModeFinished(mode)
    }

    override fun onActionModeStarted(mode: ActionMode) {
        super<ActionModeListener>.onActionModeStarted(mode)
    }

    override fun onSelectionCleared() {
        super<ActionModeListener>.onSelectionCleared()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.setOnApplyWindowInsetsListener(::applyWindowInsets)

        binding.toolbar.apply {
            setNavigationOnClickListener(::onNavigationClick)
            inflateMenu(R.menu.explore_main)
            setOnMenuItemClickListener(::onMenuItemClick)
        }

        binding.harAppsViewPager.apply {
            recyclerViewOf(binding.harAppsViewPager)
                .installScrollDirectionLock()
            // Keeps pages up to two positions on either side of the current one created and
            // attached.
            offscreenPageLimit = 2
            // Inside apply, a bare adapter means ViewPager2.adapter, so the qualified
            // this@ExploreAppsFragment is needed to store the same instance in the fragment's
            // field.
            adapter = AppsPagerAdapter()
                .also { this@ExploreAppsFragment.adapter = it }
        }

        // Must run after the pager has its adapter, because attach() throws IllegalStateException
        // when the ViewPager2 has none.
        TabLayoutMediator(
            binding.tabLayout,
            binding.harAppsViewPager
        ) { tab, position ->
            tab.text = adapter?.getTabTitle(position)
        }.attach()
    }

    override fun onDestroyView() {
        adapter = null

        super.onDestroyView()
    }

    /**
     * Inner so it can reach childFragmentManager, viewLifecycleOwner and getString; page fragments
     * are owned by the child fragment manager.
     */
    private inner class AppsPagerAdapter :
        FragmentStateAdapter(
            childFragmentManager,
            viewLifecycleOwner.lifecycle
        ) {

        private val tabs = HarAppsTab.entries

        /**
         * An index at or past the end gives null, so with three tabs index 3 yields null; a
         * negative index would still throw.
         */
        fun getTabTitle(index: Int): String? = if (index < tabs.size) {
            getString(tabs[index].titleResId)
        } else {
            null
        }

        override fun createFragment(position: Int): Fragment =
            ExploreAppsTabFragment.newInstance(tabs[position])

        override fun getItemCount(): Int = tabs.size
    }
}
