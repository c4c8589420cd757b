/*
 * Hosts a tabbed ViewPager2 of nearby agent lists, one page per NearbyListType entry, all using
 * the same LatLng. newInstance puts the location in the arguments, and onCreate reads it back
 * before any page fragment asks for it. onViewCreated pushes the toolbar below the system bars,
 * wires back navigation, and attaches the pager to the tabs. The pager adapter lives only as long
 * as the view and is dropped in onDestroyView.
 */
package com.melrerex.ui.findapro.nearby

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.FindAProFragmentNearbyAgentsBinding
import com.melrerex.ui.base.BaseFragment
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import timber.log.Timber

class NearbyFragment : BaseFragment(R.layout.find_a_pro_fragment_nearby_agents), ActionModeListener {
    private val binding by fragmentViewBinding(FindAProFragmentNearbyAgentsBinding::bind)
    private var pagerAdapter: TabsPagerAdapter? = null
    private var latLng: LatLng? = null

    companion object {
        private const val ARG_LAT_LNG = "LAT_LNG"
        @JvmStatic
        fun newInstance(latLng: LatLng): NearbyFragment {
            return NearbyFragment().apply {
                this.arguments = bundleOf(ARG_LAT_LNG to latLng)
            }
        }
    }

    override fun isActionModeDismissible(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Throws if the argument is missing. It runs before view creation, so later reads of
        // latLng with !! succeed.
        latLng = requireArguments().getParcelable(ARG_LAT_LNG)!!
        Timber.i("latLng: %s", latLng)
    }

    override fun onDestroyView() {
        // The adapter is tied to the view lifecycle, so it is released along with the view.
        pagerAdapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // move the toolbar down by the top inset
        view.setOnApplyWindowInsetsListener { v, windowInsets ->
            WindowInsetsCompat.toWindowInsetsCompat(windowInsets, v).getInsets(WindowInsetsCompat.Type.systemBars()).apply {
                binding.toolbar.updateLayoutParams<AppBarLayout.LayoutParams> {
                    setMargins(leftMargin, this@apply.top, rightMargin, bottomMargin)
                }
            }
            windowInsets
        }

        with(binding) {
            toolbar.setNavigationOnClickListener {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }

            pagerAdapter = TabsPagerAdapter()
            viewPager.adapter = pagerAdapter

            // The title lookup is null-safe because pagerAdapter is cleared when the view is
            // destroyed.
            TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                tab.text = pagerAdapter?.getTabTitle(position)
            }.attach()
        }
    }

    /**
     * Reading viewLifecycleOwner throws before onCreateView returns a view, so this must only be
     * built from onViewCreated or later.
     */
    private inner class TabsPagerAdapter : FragmentStateAdapter(
        childFragmentManager, viewLifecycleOwner.lifecycle
    ) {
        private val entries = NearbyListType.entries
        override fun createFragment(position: Int): Fragment {
            return NearbyAgentsListFragment.create(entries[position], latLng!!)
        }

        override fun getItemCount(): Int {
            return entries.size
        }

        fun getTabTitle(position: Int): String? {
            // Positions past the last entry get no title rather than an index error.
            return if (position < entries.size) {
                getString(entries[position].titleResId)
            } else null
        }
    }
}
