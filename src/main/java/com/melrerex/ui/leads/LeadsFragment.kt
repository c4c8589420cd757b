/*
 * Shows leads in tabs, using a ViewPager2 paired with a TabLayout, and is driven by the LiveData
 * in LeadsViewModel. The tabs LiveData decides which pages exist; when a different list arrives, a
 * new adapter replaces the old one and the mediator is reattached so the tab titles rebuild. The
 * state LiveData switches between progress, content and error views. Resume and pause are passed
 * on to the view model's onStart and onStop, and a fragment result from the tab container triggers
 * a reload.
 */
package com.melrerex.ui.leads

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.LeadsFragmentBinding
import com.melrerex.setVisible
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.base.installScrollDirectionLock
import com.melrerex.ui.base.pagerRecyclerView
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.ui.dashboard.requireTabContainer

class LeadsFragment : LeadsListHiltFragment(R.layout.leads_fragment), ActionModeListener {

    companion object {

        @JvmStatic
        fun newInstance(clientId: Int = -1): LeadsFragment {
            return LeadsFragment().apply {
                arguments = bundleOf(
                        LeadsViewModel.CLIENT_ID_KEY to clientId,
                )
            }
        }
    }

    private val binding by fragmentViewBinding(LeadsFragmentBinding::bind)

    private val viewModel: LeadsViewModel by viewModels()
    /**
     * Exists only while the view does, because each adapter is built on childFragmentManager and
     * the view lifecycle; onDestroyView clears it.
     */
    private var tabsAdapter: TabsAdapter? = null

    override fun isActionModeEnabled(): Boolean = false

    /**
     * The listener sits on the parent container's child fragment manager with this fragment as
     * lifecycle owner, so it stops when this fragment is destroyed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Reload the leads once a lead details screen reports back
        requireTabContainer()
                .childFragmentManager
                .setFragmentResultListener(
                        "LEAD_DETAILS_REQUEST_KEY",
                        this,
                ) { _, _ -> viewModel.loadLeads() }
    }

    override fun onDestroyView() {
        tabsAdapter = null
        super.onDestroyView()
    }

    /**
     * onStop and onStart on the view model follow pause and resume rather than the fragment's own
     * stop and start.
     */
    override fun onPause() {
        super.onPause()
        viewModel.onStop()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The toolbar is pushed below the top system bar, while the progress bar and error view
        // clear the bottom bar; the insets are returned unconsumed so children still receive them.
        view.setOnApplyWindowInsetsListener { view, insets ->
            val safeDrawing = WindowInsetsCompat.toWindowInsetsCompat(insets, view)
                    .getInsets(WindowInsetsCompat.Type.systemBars())

            // edge to edge
            binding.toolbar.updateLayoutParams<AppBarLayout.LayoutParams> {
                topMargin = safeDrawing.top
            }
            binding.progressBar.updateLayoutParams<LinearLayout.LayoutParams> {
                bottomMargin = safeDrawing.bottom
            }
            with(binding.errorView) {
                updatePadding(bottom = safeDrawing.bottom)
            }

            insets
        }
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding.toolbar.setTitle(viewModel.getEmptyMessage())

        binding.leadsViewPager.pagerRecyclerView.installScrollDirectionLock()
        // A limit of 2 keeps up to two pages on each side attached, so with three tab kinds every
        // page stays created.
        binding.leadsViewPager.offscreenPageLimit = 2
        // orientation is ViewPager2.ORIENTATION_HORIZONTAL by default

        tabsAdapter = TabsAdapter(viewModel.tabs.value.orEmpty())
        binding.leadsViewPager.adapter = tabsAdapter

        // Titles are read through the tabsAdapter field, so after a swap the mediator reads the
        // new adapter.
        val tabLayoutMediator = TabLayoutMediator(binding.tabLayout, binding.leadsViewPager) { tab, position ->
            tab.text = tabsAdapter?.getTabTitle(position)
        }
        tabLayoutMediator.attach()

        viewModel.tabs.observe(viewLifecycleOwner) { tabs ->
            if (tabsAdapter?.tabs != tabs) {
                tabsAdapter = TabsAdapter(tabs)
                binding.leadsViewPager.adapter = tabsAdapter

                // A detach followed by an attach makes the mediator clear and recreate the tabs
                // from the new adapter's count and titles.
                tabLayoutMediator.detach()
                tabLayoutMediator.attach()
            }
        }

        // Each branch sets all four views, so no visibility carries over from the previous state.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                LeadsState.Loading -> {
                    setVisible(binding.tabLayout, false)
                    setVisible(binding.leadsViewPager, false)

                    setVisible(binding.progressBar, true)
                    setVisible(binding.errorView, false)
                }
                is LeadsState.Content -> {
                    setVisible(binding.tabLayout, true)
                    setVisible(binding.leadsViewPager, true)

                    setVisible(binding.progressBar, false)
                    setVisible(binding.errorView, false)
                }
                is LeadsState.Error -> {
                    setVisible(binding.tabLayout, false)
                    setVisible(binding.leadsViewPager, false)

                    setVisible(binding.progressBar, false)
                    setVisible(binding.errorView, true)
                    binding.errorView.setError(state.error)
                }
            }
        }
    }

    /**
     * Stable ids from getItemId and containsItem let the state adapter keep fragments for tabs
     * that survive a list change.
     */
    private inner class TabsAdapter(val tabs: List<LeadTab>) : FragmentStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle) {
        override fun createFragment(position: Int): Fragment {
            // The when covers all three LeadTab values; each maps to a list fragment with its own
            // type code.
            return when (tabs[position]) {
                LeadTab.Emails -> LeadsListFragment.newInstance("e")
                LeadTab.Showings -> LeadsListFragment.newInstance("s")
                LeadTab.HomeValues -> LeadsListFragment.newInstance("hv")
            }
        }

        fun getTabTitle(position: Int): String? {
            // Returns null for a position past the list instead of indexing out of range.
            return if (position < tabs.size) {
                getString(tabs[position].titleResId)
            } else {
                null
            }
        }

        override fun containsItem(itemId: Long): Boolean {
            // A page fragment is kept as long as some tab with the same id is still present.
            return tabs.any { it.id == itemId }
        }

        override fun getItemCount(): Int {
            return tabs.size
        }

        override fun getItemId(position: Int): Long {
            // Ids come from the tab, not the position; for example, if Showings moves from
            // position 1 to 0, its fragment is reused.
            return tabs[position].id
        }
    }
}
