/*
 * Hosts the listings screen: a toolbar whose title and add/edit item follow the user's access
 * rights, over a tab strip and a ViewPager2 with one page per scope from the view model. The
 * `scopes` LiveData drives `TabsAdapter`, and any change to that list replaces the adapter and
 * re-attaches the `TabLayoutMediator` so tab titles match the new pages. Action-mode callbacks go
 * to whichever child fragment backs the current page. The view model is told of resume and pause,
 * and is asked for access again after each access state other than `Requested`. A boolean argument
 * set by `newInstance` opens the second tab on first creation.
 */
package com.melrerex.ui.mls.listings

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.view.ActionMode
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.melrerex.API.models.UserAcl
import com.melrerex.Utils.UserSession
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.MlsFragmentListingsBinding
import com.melrerex.isGone
import com.melrerex.setVisible
import com.melrerex.showDialog
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.ui.dashboard.requireTabContainer
import com.melrerex.ui.mls.addeditlistings.OpenAddEditListingsBottomSheet

class MlsListingsFragment : HiltMlsListingsOfficesFragment(R.layout.mls_fragment_listings), ActionModeListener {

    private val binding by fragmentViewBinding(MlsFragmentListingsBinding::bind)
    private val viewModel by viewModels<MlsListingsViewModel>()
    /**
     * Built with `viewLifecycleOwner.lifecycle`, so it is dropped in `onDestroyView` and rebuilt
     * in `onViewCreated`. Null between those calls, which every use handles with `?.`.
     */
    private var adapter: TabsAdapter? = null

    /**
     * Used only when `savedInstanceState` is null, so a restored pager keeps the page it had.
     */
    private var switchToOffices = false

    override fun onActionModeStarted(mode: ActionMode) {
        getCurrentChild()?.onActionModeStarted(mode)
    }

    fun setTabsVisible(visible: Boolean) {
        // With exactly one tab, the strip is left as the page callback set it (hidden). A null
        // adapter gives a null count, which is not 1, so `visible` is applied.
        if (adapter?.itemCount != 1) {
            binding.tabLayout.setVisible(visible)
        }
    }

    override fun onActionModeFinished(mode: ActionMode) {
        getCurrentChild()?.onActionModeFinished(mode)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // `requireArguments()` throws if the fragment was created without arguments; `newInstance`
        // always sets them.
        switchToOffices = requireArguments().getBoolean(switchToOfficesKey)
    }

    override fun onDestroyView() {
        adapter = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        viewModel.onPause()
    }

    override fun isActionModeDismissible(): Boolean {
        return false
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()

        // The combined check must come first, since either single check would also match that
        // case. With neither right there is no branch, and the title stays as it was.
        when {
            UserSession.hasAcl(UserAcl.MyListings) && UserSession.hasAcl(UserAcl.OfficeListings) -> binding.toolbar.setTitle(
                R.string.Listings_MyAndOfficeTitle,
            )

            UserSession.hasAcl(UserAcl.MyListings) -> binding.toolbar.setTitle(R.string.Listings_MyTitle)
            UserSession.hasAcl(UserAcl.OfficeListings) -> binding.toolbar.setTitle(R.string.Listings_OfficeTitle)
        }

        // The item exists because `inflateMenu` in `onViewCreated` runs before any `onResume`.
        binding.toolbar.menu.findItem(R.id.mi_add_edit).isVisible =
            UserSession.hasAcl(UserAcl.EditListings) || UserSession.hasAcl(UserAcl.QuickEdit)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Pushes the toolbar below the system bars by setting its top margin to their inset. The
        // insets are returned as they came, not consumed.
        view.setOnApplyWindowInsetsListener { v, insets ->
            val statusBarInsets = WindowInsetsCompat.toWindowInsetsCompat(insets, v).getInsets(
                WindowInsetsCompat.Type.systemBars(),
            )
            with(binding.toolbar) {
                val params = layoutParams as AppBarLayout.LayoutParams
                params.setMargins(
                    params.leftMargin,
                    statusBarInsets.top,
                    params.rightMargin,
                    params.bottomMargin,
                )
                layoutParams = params
            }

            insets
        }

        binding.toolbar.setNavigationOnClickListener { parentFragmentManager.popBackStack() }

        binding.toolbar.inflateMenu(R.menu.mls_listings_menu)
        binding.toolbar.setOnMenuItemClickListener { menuItem ->
            if (menuItem.itemId == R.id.mi_add_edit) {
                // Shown in the tab container's child fragment manager rather than this fragment's
                // own.
                OpenAddEditListingsBottomSheet().showDialog(
                    requireTabContainer().childFragmentManager,
                    "OPEN_ADD_EDIT_LISTINGS_FRAGMENT",
                )
                return@setOnMenuItemClickListener true
            }

            return@setOnMenuItemClickListener false
        }

        // With one scope, `itemCount` is 1, so the strip is hidden and the pager's top margin
        // becomes 0. With two scopes, the strip shows and the margin becomes the system-bar top
        // inset, or 0 if `rootWindowInsets` is null.
        val pageSelectionListener = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                binding.tabLayout.setVisible(adapter?.itemCount != 1)

                // adjust layout params when the tab layout is gone
                with(binding.mlsViewPager) {
                    val topInset = if (binding.tabLayout.isGone) {
                        0
                    } else {
                        view.rootWindowInsets?.run {
                            WindowInsetsCompat.toWindowInsetsCompat(this, view).getInsets(
                                WindowInsetsCompat.Type.systemBars(),
                            ).top
                        } ?: 0
                    }
                    with(layoutParams as LinearLayout.LayoutParams) {
                        setMargins(
                            leftMargin,
                            topInset,
                            rightMargin,
                            bottomMargin,
                        )
                        layoutParams = this
                    }
                }
            }
        }

        // The callback is registered in `onStart` and removed in `onStop`, so it fires only while
        // the view is started.
        viewLifecycleOwner.lifecycle.addObserver(
            object : DefaultLifecycleObserver {
                override fun onStart(owner: LifecycleOwner) {
                    binding.mlsViewPager.registerOnPageChangeCallback(pageSelectionListener)
                }

                override fun onStop(owner: LifecycleOwner) {
                    binding.mlsViewPager.unregisterOnPageChangeCallback(pageSelectionListener)
                }
            },
        )
        // Swiping is off, so pages change only through tab clicks or `setCurrentItem`.
        binding.mlsViewPager.isUserInputEnabled = false
        // Starts from the current scopes, or no pages if the LiveData has no value yet.
        adapter = TabsAdapter(viewModel.scopes.value.orEmpty())
        binding.mlsViewPager.adapter = adapter

        if (savedInstanceState == null && switchToOffices) {
            // Position 1 is the second tab; `false` skips the scroll animation.
            binding.mlsViewPager.setCurrentItem(1, false)
        }

        // Titles are read through the `adapter` field at the time each tab is built, so after a
        // replacement they come from the new adapter.
        val tabsMediator = TabLayoutMediator(
            binding.tabLayout,
            binding.mlsViewPager,
        ) { tab, position ->
            tab.text = adapter?.getTabTitle(position)
        }
        tabsMediator.attach()

        viewModel.scopes.observe(viewLifecycleOwner) { scopes ->
            if (adapter?.tabs != scopes) {
                adapter = TabsAdapter(scopes)
                binding.mlsViewPager.adapter = adapter
                tabsMediator.detach()
                tabsMediator.attach()
            }
        }

        // `Requested` returns before `requestAccess`. `Denied` shows the dialog, which pops this
        // screen when done, and then still falls through to `requestAccess` like every other
        // state.
        viewModel.accessState.observe(viewLifecycleOwner) { state ->
            when (state) {
                ListingsAccessState.Requested -> return@observe
                ListingsAccessState.Denied -> {
                    UserSession.showDialogForResource(requireContext(), R.string.Generic_AccessDenied) {
                        parentFragmentManager.popBackStack()
                    }
                }

                else -> {}
            }
            viewModel.requestAccess()
        }
    }

    private fun getCurrentChild(): ActionModeListener? {
        // Returns null when there is no adapter, no matching child, or a child that does not
        // implement `ActionModeListener`.
        return adapter?.getFragmentAt(binding.mlsViewPager.currentItem) as? ActionModeListener
    }

    private inner class TabsAdapter(val tabs: List<ListingsScope>) :
        FragmentStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle) {
        /**
         * `labelData` serves as the stable item id, so a fragment survives an adapter change while
         * a scope with the same id is still in the list. Ids must differ between tabs.
         */
        override fun containsItem(itemId: Long): Boolean = tabs.any { it.labelData == itemId }

        override fun createFragment(position: Int): Fragment {
            // `Listings` pages carry the scope's `agentKey`; the office scope gets the offices
            // container.
            return when (val scope = tabs[position]) {
                is ListingsScope.Listings -> {
                    MlsListingsListFragment.newInstance(
                        MlsListingsListType.Member(scope.agentKey),
                    )
                }

                ListingsScope.OfficeListings -> {
                    OfficesContainerFragment()
                }
            }
        }

        override fun getItemCount() = tabs.size

        override fun getItemId(position: Int) = tabs[position].labelData

        fun getFragmentAt(position: Int): Fragment? {
            // Searches every child fragment for the first one of the page's type rather than
            // matching by position. `tabs[position]` throws for a position outside the list.
            return childFragmentManager.fragments.find { fragment ->
                when (val scope = tabs[position]) {
                    is ListingsScope.Listings -> fragment is MlsListingsListFragment
                    ListingsScope.OfficeListings -> scope == ListingsScope.OfficeListings && fragment is OfficesContainerFragment
                }
            }
        }

        fun getTabTitle(position: Int): String? {
            // Positions past the list give null instead of throwing.
            return if (position < tabs.size) getString(tabs[position].labelResId) else null
        }
    }

    companion object {
        private const val switchToOfficesKey: String = "SWITCH_TO_OFFICES"
        /**
         * Stores the flag in the arguments bundle, which `onCreate` reads back.
         */
        fun newInstance(switchToOffices: Boolean): MlsListingsFragment {
            return MlsListingsFragment().apply {
                arguments = bundleOf(switchToOfficesKey to switchToOffices)
            }
        }
    }
}
