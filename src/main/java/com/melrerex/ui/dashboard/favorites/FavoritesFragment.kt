/*
 * Hosts the favorites screen: a ViewPager2 whose pages come from the view model's category list,
 * with a TabLayout kept in step by TabLayoutMediator. View-model states decide which page is
 * shown, and an Offline state opens a login dialog in the tab container. A lifecycle callback on
 * that container wires the dialog's finish callback back into the view model. Action-mode calls go
 * to whichever page fragment is current. Window insets set the tab bar's top margin; when there is
 * exactly one tab the bar is hidden and the pager takes the inset instead.
 */
package com.melrerex.ui.dashboard.favorites

import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.widget.LinearLayout
import androidx.appcompat.view.ActionMode
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsCompat.Type.systemBars
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.DashboardFragmentFavoritesBinding
import com.melrerex.isVisible
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.ui.dashboard.favorites.list.FavoritesListFragment
import com.melrerex.ui.dashboard.favorites.notinterested.NotInterestedFragment
import com.melrerex.ui.dashboard.requireTabContainer
import com.melrerex.ui.login.LoginFragment

class FavoritesFragment : FavoritesFragmentBase(R.layout.dashboard_fragment_favorites), ActionModeListener {

    private val binding by fragmentViewBinding(DashboardFragmentFavoritesBinding::bind)
    private val viewModel by viewModels<FavoritesViewModel>()

    /**
     * Looks up the page fragment by the tab type at the current index. It is null when the adapter
     * is gone or the page is not an ActionModeListener, and then the forwarding calls below do
     * nothing.
     */
    private val currentPage: ActionModeListener?
        get() = tabsAdapter?.findFragmentAt(binding.favoritesViewPager.currentItem) as? ActionModeListener

    override fun onActionModeStarted(mode: ActionMode) {
        currentPage?.onActionModeStarted(mode)
    }

    override fun isActionModeDismissible(): Boolean {
        // With no listening page, the action mode counts as dismissible.
        return currentPage?.isActionModeDismissible() ?: true
    }

    override fun onActionModeFinished(mode: ActionMode) {
        currentPage?.onActionModeFinished(mode)
    }

    /**
     * Created in onViewCreated and replaced whenever the category list changes. It is cleared in
     * onDestroyView because the adapter is bound to the view lifecycle.
     */
    private var tabsAdapter: TabsAdapter? = null

    private var loginFragmentCallback: FragmentManager.FragmentLifecycleCallbacks? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered on the tab container's child fragment manager, where the login dialog is
        // shown, with false so nested fragments are not watched. Only a LoginFragment carrying
        // LOGIN_TAG gets a finishCallback, and that callback moves the view model to content.
        loginFragmentCallback = object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
                if (f is LoginFragment && f.tag == LOGIN_TAG) {
                    f.finishCallback = {
                        viewModel.showContent()
                    }
                }
            }
        }
        requireTabContainer().childFragmentManager.registerFragmentLifecycleCallbacks(loginFragmentCallback!!, false)
    }

    override fun onDestroy() {
        if (loginFragmentCallback != null) {
            requireTabContainer().childFragmentManager.unregisterFragmentLifecycleCallbacks(loginFragmentCallback!!)
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        tabsAdapter = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        viewModel.retry()
    }

    override fun onResume() {
        super.onResume()
        viewModel.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.setOnApplyWindowInsetsListener(::applyWindowInsets)

        // The observer follows the view lifecycle, so the page callback is added on start and
        // removed on stop.
        viewLifecycleOwner.lifecycle.addObserver(TabMarginObserver(view))

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Selecting the second tab does not open it directly. The view model goes offline,
                // handleEvent moves back to page 0 and asks for sign-in, and only the later
                // Content state moves to page 1.
                if (tab?.position == 1) {
                    viewModel.showOffline()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) = Unit
            override fun onTabReselected(tab: TabLayout.Tab?) = Unit
        })

        binding.favoritesViewPager.apply {
            // Swiping is off, so pages change only through tab taps and handleEvent.
            isUserInputEnabled = false
            // Starts with whatever category list is already held, or with no pages if there is
            // none.
            adapter = TabsAdapter(viewModel.categories.value ?: emptyList()).also {
                tabsAdapter = it
            }
        }

        val tabsMediator = TabLayoutMediator(binding.tabLayout, binding.favoritesViewPager, ::bindTabTitle)
        tabsMediator.attach()

        viewModel.categories.observe(viewLifecycleOwner) { tabs ->
            if (tabsAdapter?.tabs != tabs) {
                tabsAdapter = TabsAdapter(tabs!!)

                binding.favoritesViewPager.adapter = tabsAdapter
                tabsMediator.detach()
                tabsMediator.attach()
            }
        }

        viewModel.state.observe(viewLifecycleOwner, ::handleEvent)
    }

    /**
     * Copies the system-bar top inset into the tab bar's top margin and returns the insets
     * unconsumed.
     */
    private fun applyWindowInsets(v: View, inset: WindowInsets): WindowInsets {
        val insets = WindowInsetsCompat.toWindowInsetsCompat(inset, v).getInsets(systemBars())

        binding.tabLayout.apply {
            (layoutParams as AppBarLayout.LayoutParams).apply {
                setMargins(leftMargin, insets.top, rightMargin, bottomMargin)
            }.also {
                layoutParams = it
            }
        }

        return inset
    }

    /**
     * The Loading branch returns early. Every other state sets the page and then calls showLoading
     * on the view model.
     */
    private fun handleEvent(event: FavoritesState) {
        when (event) {
            FavoritesState.Loading -> return
            FavoritesState.Offline -> {
                binding.favoritesViewPager.currentItem = 0

                requireTabContainer().showAlertDialog(
                    getString(R.string.authentication_signin),
                    tag = LOGIN_TAG
                )
            }

            // Cached2 and Content switch pages without the smooth scroll used by the Offline
            // branch.
            FavoritesState.Cached2 -> binding.favoritesViewPager.setCurrentItem(0, false)
            FavoritesState.Content -> binding.favoritesViewPager.setCurrentItem(1, false)
        }
        viewModel.showLoading()
    }

    private fun bindTabTitle(tab: TabLayout.Tab, position: Int) {
        // Null for positions past the adapter's tab list.
        tab.text = tabsAdapter?.getTabTitle(position)
    }

    private inner class TabMarginObserver(private val view: View) : DefaultLifecycleObserver {
        private val scrollListener = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                updateMargins()
            }
        }

        override fun onStart(owner: LifecycleOwner) {
            updateMargins()
            binding.favoritesViewPager.registerOnPageChangeCallback(scrollListener)
        }

        override fun onStop(owner: LifecycleOwner) {
            binding.favoritesViewPager.unregisterOnPageChangeCallback(scrollListener)
        }

        private fun updateMargins() {
            binding.tabLayout.also {
                // The bar is hidden only when itemCount is exactly 1. With zero pages, or with no
                // adapter, it stays visible.
                it.isVisible = tabsAdapter?.itemCount != 1
            }

            binding.favoritesViewPager.apply {
                val lparams = layoutParams as LinearLayout.LayoutParams
                // With the bar hidden, the pager must clear the system bar itself. For example, a
                // top inset of 63 px gives the pager a 63 px top margin. Otherwise, or before the
                // view has root insets, the margin is 0.
                val topMargin = if (!binding.tabLayout.isVisible && view.rootWindowInsets != null) {
                    WindowInsetsCompat.toWindowInsetsCompat(view.rootWindowInsets, view).getInsets(systemBars()).top
                } else {
                    0
                }

                lparams.apply {
                    setMargins(leftMargin, topMargin, rightMargin, bottomMargin)
                }
                // Reassigning layoutParams makes the view lay out again with the new margin.
                layoutParams = lparams
            }
        }
    }

    /**
     * Item ids come from each tab's id, so FragmentStateAdapter can match existing page fragments
     * when the adapter is swapped for a different list.
     */
    private inner class TabsAdapter(val tabs: List<FavoritesTab>) :
        FragmentStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle) {

        override fun containsItem(itemId: Long): Boolean {
            return tabs.find { it.id == itemId } != null
        }

        override fun getItemCount(): Int = tabs.size

        override fun getItemId(position: Int): Long = tabs[position].id

        override fun createFragment(position: Int): Fragment {
            return when (tabs[position]) {
                FavoritesTab.Favorites -> FavoritesListFragment.newInstance(supportBottomBar = true)
                FavoritesTab.NotInterested -> NotInterestedFragment.newInstance(supportBottomBar = true)
            }
        }

        fun getTabTitle(position: Int): String? {
            return if (position >= tabs.size) null else getString(tabs[position].titleResId)
        }

        fun findFragmentAt(position: Int): Fragment? {
            // Matches by fragment class rather than by item id, taking the first child fragment of
            // the required type.
            return childFragmentManager.fragments.firstOrNull {
                when (tabs[position]) {
                    FavoritesTab.Favorites -> it is FavoritesListFragment
                    FavoritesTab.NotInterested -> it is NotInterestedFragment
                }
            }
        }
    }

    companion object {
        /**
         * Used both when showing the login dialog and when recognising it in the lifecycle
         * callback.
         */
        private const val LOGIN_TAG = "FAVORITES_LOGIN_FRAGMENT_TAG"
    }
}
