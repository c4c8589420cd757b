/*
 * Shows a tabbed screen of live showings with a toolbar and a button that starts a stream speed
 * test. setupViews wires the toolbar, then sets a ViewPager2 adapter that creates one
 * LiveShowingsListFragment per ShowingsTab value, then attaches a TabLayoutMediator that titles
 * each tab through configureTab. Because configureTab reads titles from tabsAdapter, the adapter
 * must be assigned before the mediator is attached. The stream test fetches the test event, then a
 * token for that event's id. On success it swaps a SpeedTestFragment into the parent's
 * fragment_layout container and adds the change to the back stack; on failure it shows a long
 * toast.
 */
package com.melrerex.ui.liveevents.showings_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.view.updatePadding
import androidx.fragment.app.commit
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import butterknife.BindView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.melrerex.Utils.AppUtils
import com.melrerex.androidapp.R
import com.melrerex.data.DataRepository
import com.melrerex.ui.base.BaseFragment
import com.melrerex.ui.liveevents.LiveEventDetails
import com.melrerex.ui.liveevents.LiveEventToken
import com.melrerex.ui.liveevents.SpeedTestFragment
import com.melrerex.ui.liveevents.TestLiveEvent
import com.melrerex.ui.web_view.WebViewActivity
import com.melrerex.Utils.RxSchedulers

class LiveShowingsFragment : BaseFragment() {

    /**
     * Views are filled by ButterKnife from the inflated layout and stay nullable, so each use goes
     * through ?. or !!.
     */
    @BindView(R.id.toolbar)
    @JvmField
    var toolbar: Toolbar? = null

    @BindView(R.id.app_bar_layout)
    @JvmField
    var appBarLayout: AppBarLayout? = null

    @BindView(R.id.view_pager)
    @JvmField
    var viewPager: ViewPager2? = null

    @BindView(R.id.stream_test_button)
    @JvmField
    var streamTestButton: TextView? = null

    @BindView(R.id.tab_layout)
    @JvmField
    var tabLayout: TabLayout? = null

    /**
     * Kept so configureTab can read tab titles; it is null until setupViews runs.
     */
    private var tabsAdapter: TabsAdapter? = null

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.live_showings_fragment, container, false)

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        // Shifts the app bar content down by the status bar height.
        appBarLayout?.updatePadding(top = AppUtils.getStatusBarHeight())

        toolbar?.setNavigationOnClickListener(::onNavigationClick)
        toolbar?.inflateMenu(R.menu.live_showings_fragment)
        toolbar?.setOnMenuItemClickListener(::onMenuItemSelected)

        // Swiping is turned off, so the page changes only when the user taps a tab.
        viewPager?.isUserInputEnabled = false
        tabsAdapter = TabsAdapter().also {
            viewPager?.adapter = it
        }
        // attach needs the pager to already have an adapter, and !! throws if either view was not
        // bound.
        TabLayoutMediator(tabLayout!!, viewPager!!, ::configureTab).attach()

        streamTestButton?.setOnClickListener(::onStreamTestClick)
    }

    private fun onNavigationClick(view: View) {
        // The toolbar's navigation icon behaves like the system back button.
        requireActivity().onBackPressed()
    }

    private fun onMenuItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_add -> {
                // Opens the add-event page in a web view with soft sign-in; the two false flags
                // are passed as they stand.
                val intent = WebViewActivity.createIntentWithSoftSignIn(
                    requireContext(),
                    getString(R.string.live_showings_fragment_add_event_title),
                    "https://www.listings.example/moa_vs/createevent?appview=1",
                    false,
                    false
                )
                startActivity(intent)
                return true
            }
        }
        // Returning false for other items leaves them unconsumed.
        return false
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        // If tabsAdapter is still null, the tab text becomes null.
        val tabType = tabsAdapter?.getTabTitle(position)
        tab.text = tabType
    }

    private fun onStreamTestClick(v: View) {
        startStreamTest()
    }

    // Loads the test event together with its token, then opens the speed test screen.
    private fun startStreamTest() {
        // flatMap makes the token request wait for the event and use its id; the Pair carries both
        // values to the success callback.
        DataRepository.getInstance().getTestLiveEvent()
            .flatMap { event ->
                DataRepository.getInstance().getLiveEventToken(event.id, true)
                    .map { token -> Pair(event, token) }
            }
            .toObservable()
            .compose(RxSchedulers.applySchedulers())
            .compose(viewLifecycleTransformer())
            .compose(loadingTransformer())
            .subscribe(
                { (event, token) -> onStreamTestLoaded(event, token) },
                { e -> onStreamTestError(e) }
            )
    }

    private fun onStreamTestLoaded(event: TestLiveEvent, token: LiveEventToken) {
        // The display name comes from a string resource rather than from the event.
        val details = LiveEventDetails.create(
            event.id,
            getString(R.string.live_showings_fragment_streaming_test_name),
            event.channel,
            event.streamUrl,
            event.hostUserId,
            token.token,
            token.uid,
            token.appId
        )
        // The replacement goes into the parent manager's fragment_layout container, so back
        // returns to this screen.
        parentFragmentManager.commit {
            replace(R.id.fragment_layout, SpeedTestFragment.newInstance(details))
            addToBackStack(null)
        }
    }

    private fun onStreamTestError(e: Throwable) {
        // The second argument is passed as null, as it stands.
        Toast.makeText(requireContext(), AppUtils.getErrorMessage(e, null), Toast.LENGTH_LONG).show()
    }

    /**
     * Pages are tied to this fragment's lifecycle and child fragment manager.
     */
    private inner class TabsAdapter : FragmentStateAdapter(this@LiveShowingsFragment) {

        /**
         * Page count and order follow the declaration order of ShowingsTab.
         */
        private fun tabTypes() = ShowingsTab.values()

        override fun getItemCount(): Int = tabTypes().size

        /**
         * Position indexes ShowingsTab.values(), so position 0 is the first declared tab.
         */
        override fun createFragment(position: Int): LiveShowingsListFragment {
            val tabType = tabTypes()[position]
            return LiveShowingsListFragment.newInstance(tabType)
        }

        fun getTabTitle(position: Int): String {
            // label is a string resource id, resolved with the fragment's getString.
            return getString(tabTypes()[position].label)
        }
    }

    companion object {

        @JvmStatic
        fun newInstance(): LiveShowingsFragment = LiveShowingsFragment()
    }
}
