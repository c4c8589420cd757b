/*
 * Hosts a three-tab map options screen (status, drive time, settings) in a ViewPager2 with swiping
 * turned off, and hands the edited search filters back to the host activity when the user leaves.
 * The incoming filters and the saved-search flag travel in the fragment arguments, and TabsAdapter
 * passes them to each tab it creates. On back, from either the system button or the toolbar arrow,
 * a back callback collects filters from the first two tabs. It sets them as an OK result under the
 * same FILTERS key, then lets the back press go through.
 */
package com.melrerex.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import butterknife.BindView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.melrerex.Utils.AppUtils
import com.melrerex.androidapp.R
import com.melrerex.ui.base.BaseFragment

class MapOptionsFragment : BaseFragment() {

    companion object {

        private const val FILTERS_KEY = "FILTERS"
        private const val IS_SAVED_SEARCH_KEY = "IS_SAVED_SEARCH"

        @JvmStatic
        fun newInstance(filters: Map<String, String>, isSavedSearch: Boolean): MapOptionsFragment {
            val fragment = MapOptionsFragment()
            fragment.arguments = bundleOf(
                FILTERS_KEY to filters,
                IS_SAVED_SEARCH_KEY to isSavedSearch
            )
            return fragment
        }
    }

    private var filters: Map<String, String> = HashMap()

    @BindView(R.id.app_bar_layout)
    @JvmField
    var appBarLayout: AppBarLayout? = null

    @BindView(R.id.toolbar)
    @JvmField
    var toolbar: Toolbar? = null

    @BindView(R.id.tab_layout)
    @JvmField
    var tabLayout: TabLayout? = null

    @BindView(R.id.view_pager)
    @JvmField
    var viewPager: ViewPager2? = null

    private var tabsAdapter: TabsAdapter? = null

    /**
     * Starts from the filters given at creation and lets each tab that exists rewrite them in
     * turn: first the status tab, then the drive-time tab working on its output. A null return
     * from either leaves the map unchanged. Only the result is set here; the activity closes
     * through the back press the callback issues afterwards.
     */
    fun applyFiltersAndFinish() {
        val mapFilter = Intent()
        var searchFilters = requireArguments().getSerializable(FILTERS_KEY) as HashMap<String, String>
        // Tabs are looked up by their index among the child fragments; if a tab is missing or
        // another fragment sits at that index, the type check skips it and its filters are not
        // added.
        val firstTab = tabsAdapter?.getFragmentAt(0)
        if (firstTab is MapOptionsStatusOptionsFragment) {
            firstTab.collectSearchFilters(searchFilters)?.also { searchFilters = it }
        }
        val secondTab = tabsAdapter?.getFragmentAt(1)
        if (secondTab is MapOptionsDriveTimeFragment) {
            secondTab.addDriveTimeFilters(searchFilters)?.also { searchFilters = it }
        }
        mapFilter.putExtra(FILTERS_KEY, searchFilters)
        requireActivity().setResult(Activity.RESULT_OK, mapFilter)
    }

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_map_options, container, false)
    }

    override fun setupView(view: View, savedInstanceState: Bundle?) {
        // The top padding equals the status bar height so the app bar content sits below it, while
        // the side and bottom padding keep their layout values.
        appBarLayout?.apply {
            setPadding(
                paddingLeft,
                AppUtils.getStatusBarHeight(),
                paddingRight,
                paddingBottom
            )
        }

        // Sends the navigation arrow through the activity's back handling so it runs the same
        // callback as the system back button.
        toolbar?.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }

        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                applyFiltersAndFinish()
                // Removing itself before calling onBackPressed again lets the dispatcher fall
                // through to default handling; if it stayed registered, that call would re-enter
                // this callback.
                remove()
                requireActivity().onBackPressed()
            }
        }

        requireActivity().onBackPressedDispatcher.addCallback(onBackPressedCallback)

        // With swiping off, pages change only through the tab strip.
        viewPager?.isUserInputEnabled = false
        tabsAdapter = TabsAdapter()
        viewPager?.adapter = tabsAdapter
        TabLayoutMediator(tabLayout!!, viewPager!!) { tab, position ->
            tab.text = tabsAdapter?.getTabTitle(position)
        }.attach()
    }

    private inner class TabsAdapter : FragmentStateAdapter(this@MapOptionsFragment) {

        override fun createFragment(position: Int): Fragment {
            val filters = requireArguments().getSerializable(FILTERS_KEY) as Map<String, String>
            val isSavedSearch = requireArguments().getBoolean(IS_SAVED_SEARCH_KEY)
            return when (position) {
                0 -> MapOptionsStatusOptionsFragment.newInstance(filters)
                1 -> MapOptionsDriveTimeFragment.newInstance(filters)
                2 -> MapOptionsSettingsFragment.newInstance(isSavedSearch)
                else -> throw RuntimeException("Tab position is not valid.")
            }
        }

        /**
         * Relies on the order of the child fragments and returns null when fewer than position + 1
         * exist, e.g. position 1 when only one tab has been created.
         */
        fun getFragmentAt(position: Int): Fragment? {
            val fragments = childFragmentManager.fragments
            return if (fragments.size > position) fragments[position] else null
        }

        fun getTabTitle(position: Int): String {
            return when (position) {
                0 -> "Sold"
                1 -> "Drive Time"
                2 -> "Settings"
                else -> throw RuntimeException("Tab position is not valid.")
            }
        }

        override fun getItemCount(): Int {
            return 3
        }
    }
}
