/*
 * Shows showings in a tabbed pager with one tab per ShowingsTab entry, plus a toolbar menu that
 * opens a web view for creating an event and a stream-test button. The button asks the view model
 * to load, and the view model's state LiveData then delivers one-shot effects: an error toast or
 * opening the speed-test screen. The fragment handles each effect and then calls reset. A separate
 * loaderMessage LiveData shows or hides the loader. The pager adapter lives only as long as the
 * view.
 */
package com.melrerex.ui.liveevents.showings_list

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.melrerex.Utils.AppHelpers
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.LiveShowingsFragmentBinding
import com.melrerex.ui.base.fragmentPager
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.base.installScrollDirectionLock
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.ui.dashboard.requireTabContainer
import com.melrerex.ui.liveevents.LiveEventDetails
import com.melrerex.ui.liveevents.LiveEventSpeedTestFragment
import com.melrerex.ui.web_view.WebViewFragment

class ShowingsListFragment : ShowingsBaseFragment(R.layout.live_showings_fragment), ActionModeListener{

    private val binding by fragmentViewBinding(LiveShowingsFragmentBinding::bind)
    private val viewModel by viewModels<LiveShowingsViewModel>()

    /**
     * Kept so the tab mediator can read titles. It is cleared in onDestroyView because the adapter
     * is built on the view lifecycle, which ends with the view.
     */
    private var pagerAdapter: ShowingsPagerAdapter? = null

    override fun onDestroyView() {
        pagerAdapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Puts the toolbar below the status bar and lifts the stream-test button above the
        // navigation bar plus 12 dp. setMargins replaces these values rather than adding to them,
        // so repeated inset passes do not pile up; for example, a 48 px bottom inset always gives
        // 48 + dpToPx(12). The insets are returned unconsumed so other views still receive them.
        view.setOnApplyWindowInsetsListener { v, windowInsets ->
            val systemBars =
                WindowInsetsCompat.toWindowInsetsCompat(windowInsets, v).getInsets(WindowInsetsCompat.Type.systemBars())

            binding.toolbar.updateLayoutParams<AppBarLayout.LayoutParams> {
                setMargins(leftMargin, systemBars.top, rightMargin, bottomMargin)
            }

            binding.streamTestButton.updateLayoutParams<ConstraintLayout.LayoutParams> {
                setMargins(
                    leftMargin,
                    topMargin,
                    rightMargin,
                    systemBars.bottom + AppHelpers.dpToPx(12)
                )
            }

            windowInsets
        }

        binding.toolbar.apply {
            setNavigationOnClickListener {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            inflateMenu(R.menu.live_showings)

            setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.create_event -> {
                        requireTabContainer().navigateTo(
                            WebViewFragment.newInstanceWithUrl(
                                title = getString(R.string.create_event_title),
                                url = "https://www.realty-portal.example/moa_vs/createevent?appview=1",
                            )
                        )
                        // Returning true marks the click as handled; other items return false and
                        // fall through.
                        true
                    }

                    else -> false
                }
            }
        }

        binding.viewPager.fragmentPager().installScrollDirectionLock()

        pagerAdapter = ShowingsPagerAdapter()
        binding.viewPager.adapter = pagerAdapter

        // attach requires the pager to already have its adapter, so this must run after the
        // adapter is set. Each tab's title is looked up by its position.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = pagerAdapter?.getTabTitle(position)
        }.attach()

        binding.streamTestButton.setOnClickListener {
            viewModel.load()
        }

        viewModel.state.observe(viewLifecycleOwner) {
            // The initial state has nothing to handle and is not reset
            if (it == ShowingsListEffect.Initial) return@observe

            when (it) {
                is ShowingsListEffect.ShowErrorToast -> {
                    Toast.makeText(
                        requireContext(),
                        AppHelpers.getErrorMessage(it.error, getString(it.defaultMessageResId)),
                        Toast.LENGTH_SHORT
                    ).show()
                }

                is ShowingsListEffect.OpenLiveEvent -> {
                    // The details are copied with only the name replaced by the speed-test title,
                    // so the effect's own object is left unchanged.
                    requireTabContainer().navigateTo(
                        LiveEventSpeedTestFragment.newInstance(
                            it.liveEventDetails.copy(
                                name = getString(R.string.speed_test_title)
                            )
                        ),
                        backStackName = "LIVE_EVENTS_SPEED_TEST_BACK_STACK_NAME"
                    )
                }

                ShowingsListEffect.Initial -> Unit
            }

            // Runs after every non-Initial effect. LiveData redelivers its latest value to a new
            // observer, such as after the view is recreated, so moving the state off the handled
            // effect stops a repeat toast or navigation.
            viewModel.reset()
        }

        viewModel.loaderMessage.observe(viewLifecycleOwner) {
            // Zero hides the loader.
            if (it == 0) {
                dismissLoader()
            } else {
                // Any non-zero value is treated as a string resource id for the loader text. A
                // null value throws here.
                showLoader(getString(it!!))
            }
        }

    }

    private inner class ShowingsPagerAdapter : FragmentStateAdapter(
        childFragmentManager,
        viewLifecycleOwner.lifecycle
    ) {
        /**
         * Read from the enum each time, so the tab count and positions follow declaration order;
         * position 0 is the first declared tab.
         */
        private val tabs get() = ShowingsTab.entries
        override fun getItemCount(): Int = tabs.size

        override fun createFragment(position: Int): ShowingsListItemsFragment =
            ShowingsListItemsFragment.newInstance(tabs[position])

        /**
         * label is a string resource id, resolved through the outer fragment's getString, which is
         * why this is an inner class.
         */
        fun getTabTitle(position: Int): String = getString(tabs[position].label)
    }

    companion object {
        fun create() = ShowingsListFragment()
    }

    /**
     * Tells ActionModeListener callers that action mode on this screen cannot be dismissed.
     */
    override fun isActionModeDismissible() = false
}
