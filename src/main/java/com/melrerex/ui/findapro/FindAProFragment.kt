/*
 * Hosts the Find a Pro screen: a toolbar with a share action, and a bottom sheet holding a tab row
 * and a ViewPager2 with one page per FindAProTab. Back presses are handled by backPressedCallback,
 * which is enabled only while the sheet is expanded, so back collapses the sheet instead of
 * leaving the screen. That flag is set in two places: the sheet's state callback, and a posted
 * runnable that checks the state once after layout. The behavior, the sheet callback and the pager
 * adapter are created in onViewCreated and released in onDestroyView.
 */
package com.melrerex.ui.findapro

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayoutMediator
import com.melrerex.ui.base.BaseFragment2
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.base.innerRecyclerView
import com.melrerex.ui.base.installScrollDirectionLock
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.androidapp.databinding.FindAProFragmentBinding
import com.melrerex.androidapp.R

class FindAProFragment : BaseFragment2(R.layout.find_a_pro_fragment), ActionModeListener {
    /**
     * Created disabled (OnBackPressedCallback(false)); it only intercepts back after the sheet
     * reports STATE_EXPANDED.
     */
    private val backPressedCallback = FindAProBackCallback(this)
    private var pagerAdapter: FindAProPagerAdapter? = null

    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    private var bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback? = null

    private val binding: FindAProFragmentBinding by fragmentViewBinding(FindAProFragmentBinder)

    private object FindAProFragmentBinder : (View) -> FindAProFragmentBinding {
        override fun invoke(view: View) = FindAProFragmentBinding.bind(view)
    }

    override fun isActionModeDismissible() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with the fragment as lifecycle owner, so the callback is active only while
        // the fragment is started and is removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onDestroyView() {
        // Detaches the sheet callback before the references are dropped, so the behavior does not
        // keep calling into a destroyed view.
        bottomSheetCallback?.let { callback ->
            bottomSheetBehavior?.removeBottomSheetCallback(callback)
        }
        bottomSheetCallback = null
        bottomSheetBehavior = null
        pagerAdapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Applies the top system bar inset as the top margin of both the toolbar and the content
        // layout, and keeps their existing left, right and bottom margins.
        view.setOnApplyWindowInsetsListener { v, insets ->
            val compat = WindowInsetsCompat.toWindowInsetsCompat(insets, v)
            val systemInsets = compat.getInsets(WindowInsetsCompat.Type.systemBars())
            binding.toolbar.updateLayoutParams<AppBarLayout.LayoutParams> {
                setMargins(
                    leftMargin,
                    systemInsets.top,
                    rightMargin,
                    bottomMargin,
                )
            }
            binding.contentLayout.updateLayoutParams<FrameLayout.LayoutParams> {
                setMargins(
                    leftMargin,
                    systemInsets.top,
                    rightMargin,
                    bottomMargin,
                )
            }
            insets
        }

        binding.toolbar.setNavigationOnClickListener {
            // Goes through the dispatcher rather than popping directly, so an expanded sheet is
            // collapsed first by backPressedCallback.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        binding.toolbar.inflateMenu(R.menu.find_a_pro)
        // Only the share item is handled: it opens a chooser with a plain-text link and returns
        // true; every other item returns false and is left unconsumed.
        binding.toolbar.setOnMenuItemClickListener { menuItem ->
            if (menuItem.itemId == R.id.share) {
                val title = getString(R.string.find_a_pro_share_title)
                val shareIntent = Intent(Intent.ACTION_SEND).apply {
                    putExtra(Intent.EXTRA_SUBJECT, title)
                    putExtra(Intent.EXTRA_TEXT, "https://www.realtyapp.example/realestatepro")
                    type = "text/plain"
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }

                startActivity(Intent.createChooser(shareIntent, title))
                true
            } else {
                false
            }
        }

        bottomSheetBehavior = BottomSheetBehavior.from(binding.includedBar.root)

        // Posted so the check runs after layout, when the behavior's state, including any restored
        // expanded state, is known.
        binding.includedBar.root.post(BottomSheetStateRunnable(binding.includedBar.root, this))

        val newCallback = object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Only STATE_EXPANDED enables back interception; dragging, settling, collapsed and
                // hidden states all disable it.
                backPressedCallback.isEnabled = newState == BottomSheetBehavior.STATE_EXPANDED
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
        }
        bottomSheetBehavior?.addBottomSheetCallback(newCallback)
        bottomSheetCallback = newCallback

        binding.includedBar.findAProViewPager.innerRecyclerView().installScrollDirectionLock()
        // With three tabs, a limit of 2 keeps every page alive whichever tab is shown.
        binding.includedBar.findAProViewPager.setOffscreenPageLimit(2)
        pagerAdapter = FindAProPagerAdapter().also {
            binding.includedBar.findAProViewPager.setAdapter(it)
        }

        // Labels each tab through getTabTitle; attach is called after the adapter is set, so the
        // tab row is filled from the pager's page count.
        TabLayoutMediator(
            binding.includedBar.tabLayout,
            binding.includedBar.findAProViewPager
        ) { tab, position ->
            tab.setText(pagerAdapter?.getTabTitle(position))
        }.attach()
    }

    /**
     * Uses childFragmentManager and the view lifecycle, so pages belong to this view. It must be
     * built after onCreateView, because viewLifecycleOwner throws before then.
     */
    private inner class FindAProPagerAdapter : FragmentStateAdapter(
        childFragmentManager,
        viewLifecycleOwner.lifecycle,
    ) {
        /**
         * Page order follows the enum's declaration order.
         */
        private val tabs = FindAProTab.entries

        override fun getItemCount() = tabs.size

        override fun createFragment(position: Int): Fragment {
            val tab = tabs[position]
            // An exhaustive when over the enum, so a new FindAProTab entry will not compile until
            // it has a branch here.
            return when (tab) {
                FindAProTab.Agents -> AgentsTabFragment.newInstance()
                FindAProTab.Brokers -> FindAProBrokersFragment.newInstance()
                FindAProTab.Affiliates -> AffiliatesTabFragment.newInstance()
            }
        }

        /**
         * Positions past the end return null, which leaves the tab without a label; negative
         * positions are not checked.
         */
        fun getTabTitle(position: Int): String? {
            if (position < tabs.size) {
                val tab = tabs[position]
                return getString(tab.titleResId)
            }
            return null
        }
    }

    // Collapses the bottom sheet when back is pressed while it is expanded.
    class FindAProBackCallback(private val fragment: FindAProFragment) : OnBackPressedCallback(false) {
        /**
         * Only collapses the sheet. The resulting state change disables this callback, so the next
         * back press goes to the normal handling.
         */
        override fun handleOnBackPressed() {
            fragment.bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    // Enables the back callback if the bottom sheet is already expanded.
    class BottomSheetStateRunnable(private val view: View, private val fragment: FindAProFragment) : Runnable {
        /**
         * Does nothing if no lifecycle owner is found or the lifecycle is below CREATED; otherwise
         * it syncs the callback's enabled flag with the current sheet state.
         */
        override fun run() {
            view.findViewTreeLifecycleOwner()?.lifecycle
                ?.currentState
                ?.isAtLeast(Lifecycle.State.CREATED)
                ?.let { atLeastCreated ->
                    if (atLeastCreated) {
                        fragment.backPressedCallback.isEnabled =
                            fragment.bottomSheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED
                    }
                }
        }
    }
}
