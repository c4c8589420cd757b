/*
 * Hosts a two-tab pager of live-event lists under a toolbar, plus a button that asks the view
 * model to start a test live event. onViewCreated wires the window insets, the toolbar menu, the
 * pager adapter and the tab titles, then observes the view model's effect and loader-message
 * streams. Each non-idle effect is acted on once in handleEvent, after which the view model is
 * reset. The pager adapter exists only while the view does, so tab-title lookups outside that
 * window give null text.
 */
package com.melrerex.ui.liveevents.list

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowInsets
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.melrerex.Utils.AppHelpers
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.LiveEventsFragmentBinding
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.base.installScrollDirectionLock
import com.melrerex.ui.base.recyclerViewOf
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.ui.dashboard.requireTabContainer
import com.melrerex.ui.liveevents.LiveEventSpeedTestFragment
import com.melrerex.ui.web_view.WebViewFragment

class LiveEventsFragment : LiveEventsListFragmentBase(R.layout.live_events_fragment), ActionModeListener {
    private val binding by fragmentViewBinding(LiveEventsFragmentBinding::bind)
    /**
     * Set in onViewCreated and cleared in onDestroyView, so it never outlives the view whose
     * lifecycle it was built with.
     */
    private var adapter: TabAdapter? = null

    private val viewModel: LiveEventsViewModel by viewModels()

    companion object {
        fun newInstance(): LiveEventsFragment {
            return LiveEventsFragment()
        }
    }

    override fun onDestroyView() {
        adapter = null
        super.onDestroyView()
    }

    override fun isActionModeDismissible(): Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.setOnApplyWindowInsetsListener { v, windowInsets -> applyWindowInsets(v, windowInsets) }
        binding.toolbar.setNavigationOnClickListener { onNavigationClick(it) }
        binding.toolbar.inflateMenu(R.menu.menu_live_events)
        binding.toolbar.setOnMenuItemClickListener { onMenuItemClick(it) }

        // The lock is installed on the RecyclerView inside the pager rather than on the pager
        // itself.
        installScrollDirectionLock(recyclerViewOf(binding.viewPager))

        // The adapter must be on the ViewPager2 before the mediator attaches, because
        // TabLayoutMediator.attach throws if the pager has no adapter.
        adapter = TabAdapter().also { binding.viewPager.adapter = it }
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            bindTabText(tab, position)
        }.attach()

        binding.streamTestButton.setOnClickListener { onStreamTestClick(it) }

        viewModel.state.observe(viewLifecycleOwner) { handleEvent(it) }
        // An id of 0 means no loader: it dismisses the loader, while any other id shows the loader
        // with that string resource resolved.
        viewModel.loaderMessage.observe(viewLifecycleOwner) { msgId ->
            if (msgId != 0) {
                showLoader(getString(msgId!!))
            } else {
                dismissLoader()
            }
        }
    }

    /**
     * Moves the toolbar below the top system-bar inset and lifts the stream-test button 12 dp
     * above the bottom inset, keeping every other margin. For example, with a bottom inset of 48
     * px and 12 dp converting to 36 px, the button's bottom margin becomes 84 px. The incoming
     * insets are returned unchanged.
     */
    private fun applyWindowInsets(v: View, windowInsets: WindowInsets): WindowInsets {
        val insets = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, v)
            .getInsets(WindowInsetsCompat.Type.systemBars())

        binding.toolbar.let { view ->
            view.updateLayoutParams<com.google.android.material.appbar.AppBarLayout.LayoutParams> {
                // setMargins replaces the top margin instead of adding to it, so repeated inset
                // dispatches do not stack.
                setMargins(leftMargin, insets.top, rightMargin, bottomMargin)
            }
        }

        binding.streamTestButton.let { view ->
            view.updateLayoutParams<ConstraintLayout.LayoutParams> {
                setMargins(leftMargin, topMargin, rightMargin, insets.bottom + AppHelpers.dpToPx(12))
            }
        }

        return windowInsets
    }

    private fun bindTabText(tab: TabLayout.Tab, position: Int) {
        tab.text = adapter?.getTabTitle(position)
    }

    /**
     * Position 0 lists only upcoming events and position 1 lists with upcomingOnly false.
     * getTabTitle uses the same positions, and both methods throw for any other position.
     */
    private inner class TabAdapter : FragmentStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle) {
        override fun getItemCount(): Int = 2

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> LiveEventsListFragment.newInstance(upcomingOnly = true)
                1 -> LiveEventsListFragment.newInstance(upcomingOnly = false)
                else -> throw RuntimeException("Tab position is not valid.")
            }
        }

        fun getTabTitle(position: Int): String {
            return when (position) {
                0 -> getString(R.string.tabTitleFirst)
                1 -> getString(R.string.tabTitleSecond)
                else -> throw RuntimeException("Tab position is not valid.")
            }
        }
    }

    private fun onNavigationClick(v: View) {
        // Routes through the activity's dispatcher, so any registered back callbacks run before
        // the default back handling.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun onMenuItemClick(item: MenuItem): Boolean {
        // Only the create-event item is consumed, by opening a titled web view. Every other item
        // returns false.
        if (item.itemId == R.id.createEventMenuItem) {
            requireTabContainer().navigateTo(
                WebViewFragment.newInstanceWithUrl(
                    getString(R.string.createEventTitle),
                    "https://www.listings.example/moa_voh/createevent?appview=1"
                )
            )
            return true
        }

        return false
    }

    private fun onStreamTestClick(v: View) {
        viewModel.startTestLiveEvent()
    }

    private fun handleEvent(event: LiveEventsEffect) {
        when (event) {
            // Idle needs no handling and is not reset
            LiveEventsEffect.Idle -> return

            is LiveEventsEffect.OpenLiveEvent -> {
                val eventDetails = event.liveEventDetails
                // copy changes only the name, so the speed-test screen gets all the other event
                // details with its own title.
                val forkedEventDetails =
                    eventDetails.copy(name = getString(R.string.speedTestTitle))

                requireTabContainer().navigateTo(
                    fragment = LiveEventSpeedTestFragment.newInstance(forkedEventDetails),
                    backStackName = "LIVE_EVENTS_SPEED_TEST_BACK_STACK_NAME"
                )
            }

            is LiveEventsEffect.ShowErrorToast -> {
                val messages = AppHelpers.getErrorMessage(event.error, getString(event.defaultMessageResId))
                Toast.makeText(requireContext(), messages, Toast.LENGTH_SHORT).show()
            }
        }

        // Reached after OpenLiveEvent and ShowErrorToast only. Resetting stops LiveData from
        // redelivering the same effect to a new observer, for example after the view is recreated,
        // which would otherwise navigate again or repeat the toast.
        viewModel.reset()
    }
}
