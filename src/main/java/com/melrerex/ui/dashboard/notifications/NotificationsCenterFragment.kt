package com.melrerex.ui.dashboard.notifications

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.melrerex.API.models.UserAcl
import com.melrerex.Utils.UserSession
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.DashboardFragmentNotificationsCenterBinding
import com.melrerex.setVisible
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.base.getRecyclerView
import com.melrerex.ui.base.installScrollDirectionLock
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.ui.dashboard.notifications.chat_settings.ChatSettingsFragment
import com.melrerex.ui.dashboard.requireTabContainer

class NotificationsCenterFragment :
    NotificationsCenterFragmentBase(R.layout.dashboard_fragment_notifications_center),
    ActionModeListener {
    private val binding by fragmentViewBinding(DashboardFragmentNotificationsCenterBinding::bind)
    private val viewModel: NotificationsCenterViewModel by viewModels()
    private var tabsAdapter: NotificationsPagerAdapter? = null

    private val currentTabFragment
        get() =
            tabsAdapter?.findFragmentAt(binding.notificationsViewPager.currentItem) as NotificationsCallbacks?

    private val isChatTabSelected: Boolean
        get() = tabsAdapter?.findFragmentAt(binding.notificationsViewPager.currentItem) is ChatListFragment

    fun updateHeader() {
        currentTabFragment?.let {
            // unreadCount is used as a start drawable resource id; 0 shows no drawable.
            binding.titleText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                it.getUnreadCount(),
                0,
                0,
                0,
            )

            binding.titleText.text = it.getTitle()
        }

        // The chat tab needs the Chat ACL. Other tabs need API 26, the minimum for
        // ACTION_APP_NOTIFICATION_SETTINGS.
        binding.toolbar.menu.findItem(R.id.notification_settings).isVisible =
            (isChatTabSelected && UserSession.hasAcl(UserAcl.Chat)) ||
            (!isChatTabSelected && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
    }

    fun showFilterDialog() {
        val options =
            viewModel
                .getFilterOptions()
                .toList()
                .filter { it.requirement.availability.invoke() }
        val labels = options.map { getString(it.labelId) }.toTypedArray<CharSequence>()
        // The value is -1 when the current filter was dropped by the requirement check, and then
        // no item starts checked.
        val selected = options.indexOf(viewModel.selectedFilter.value)

        MaterialAlertDialogBuilder(requireActivity())
            .setSingleChoiceItems(labels, selected) { dialog, which ->
                if (selected != which) {
                    viewModel.selectFilter(options[which])
                }
                dialog.dismiss()
            }
            .setTitle(R.string.label_filters)
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    override fun onDestroyView() {
        // The adapter holds the old view lifecycle, so it must not outlive the view.
        tabsAdapter = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        viewModel.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewModel.refresh()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        view.setOnApplyWindowInsetsListener { _, windowInsets ->
            val windowInsetsCompat = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, view)
            val systemBars = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars())
            val params = binding.toolbar.layoutParams as AppBarLayout.LayoutParams
            params.setMargins(params.leftMargin, systemBars.top, params.rightMargin, params.bottomMargin)
            binding.toolbar.layoutParams = params

            val listParams = binding.notificationsViewPager.layoutParams as LinearLayout.LayoutParams
            // The pager sits above the navigation bar and the bottom navigation. For example, a 48
            // px inset plus a 168 px bar height gives a 216 px bottom margin.
            val marginTop = systemBars.bottom + resources.getDimension(R.dimen.bottom_navigation_height).toInt()
            listParams.setMargins(listParams.leftMargin, listParams.topMargin, listParams.rightMargin, marginTop)
            binding.notificationsViewPager.layoutParams = listParams
            // The insets are returned unconsumed so child views still receive them.
            windowInsets
        }

        binding.toolbar.inflateMenu(R.menu.notifications)
        binding.toolbar.setOnMenuItemClickListener {
            if (it.itemId == R.id.notification_settings) {
                openNotificationSettings()
                return@setOnMenuItemClickListener true
            }
            return@setOnMenuItemClickListener false
        }

        // Have the viewPager try to update the header and title once it is laid out.
        binding.notificationsViewPager.post {
            // The post runs after layout, possibly after the view was detached or destroyed. A
            // detached view has no tree owner, so the header is left alone.
            if (binding.notificationsViewPager.findViewTreeLifecycleOwner()
                    ?.lifecycle
                    ?.currentState
                    ?.isAtLeast(Lifecycle.State.CREATED) == true
            ) {
                updateHeader()
            }
        }

        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            val viewPagerPageCallback = object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // With a single tab the tab strip is hidden.
                    binding.tabLayout.setVisible(tabsAdapter?.itemCount != 1)
                    binding.notificationsViewPager.post {
                        if (binding.notificationsViewPager.findViewTreeLifecycleOwner()
                                ?.lifecycle
                                ?.currentState
                                ?.isAtLeast(Lifecycle.State.CREATED) == true
                        ) {
                            updateHeader()
                        }
                    }
                }
            }

            // The callback is active only while started, so no header updates run for a stopped
            // fragment.
            override fun onStart(owner: LifecycleOwner) {
                binding.notificationsViewPager.registerOnPageChangeCallback(viewPagerPageCallback)
            }

            override fun onStop(owner: LifecycleOwner) {
                binding.notificationsViewPager.unregisterOnPageChangeCallback(viewPagerPageCallback)
            }
        })

        binding.notificationsViewPager.getRecyclerView().installScrollDirectionLock()
        tabsAdapter = NotificationsPagerAdapter(viewModel.filterTypes.value ?: listOf())
        binding.notificationsViewPager.adapter = tabsAdapter
        val mediator = TabLayoutMediator(
            binding.tabLayout,
            binding.notificationsViewPager,
        ) { tab, position -> configureTab(tab, position) }
        mediator.attach()

        viewModel.filterTypes.observe(viewLifecycleOwner) {
            // A new adapter is built only when the list differs. The mediator must be detached and
            // attached again to rebuild its tabs against that adapter.
            if (tabsAdapter?.tabs != it) {
                tabsAdapter = NotificationsPagerAdapter(it)
                binding.notificationsViewPager.adapter = tabsAdapter
                mediator.detach()
                mediator.attach()
            }
        }

        viewModel.newMessagesCount.observe(viewLifecycleOwner) {
            // The tab index is taken from the enum ordinal. Nothing is shown when no tab exists at
            // that index. A zero count hides the badge instead of showing "0".
            binding.tabLayout.getTabAt(NotificationsTab.CHAT.ordinal)?.let { tab ->
                tab.orCreateBadge.let { badge ->
                    badge.number = it
                    badge.isVisible = it > 0
                }
            }
        }
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = tabsAdapter?.getTabTitle(position)
    }

    private fun openNotificationSettings() {
        if (isChatTabSelected) {
            requireTabContainer().addFragmentToStack(ChatSettingsFragment())
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startActivity(
                // This is for API 26 or above
                Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName),
            )
        }
    }

    /**
     * Inner so it can reach childFragmentManager and viewLifecycleOwner. It may only be built
     * between onViewCreated and onDestroyView; outside that window viewLifecycleOwner throws.
     */
    inner class NotificationsPagerAdapter(
        val tabs: List<NotificationsTab>,
    ) : FragmentStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle) {
        override fun getItemCount(): Int = tabs.size

        /**
         * Stable ids from the tab enum let FragmentStateAdapter keep or drop page fragments
         * correctly when the tab list is replaced.
         */
        override fun getItemId(position: Int): Long = tabs[position].id

        override fun containsItem(itemId: Long): Boolean = tabs.any { it.id == itemId }

        override fun createFragment(position: Int): Fragment =
            when (tabs[position]) {
                NotificationsTab.ALL -> AllNotificationsFragment.newInstance(false)
                NotificationsTab.CHAT -> ChatListFragment()
            }

        /**
         * Matches by fragment type, not by position tag, so it returns the first child of that
         * type. It throws if position is outside tabs.
         */
        fun findFragmentAt(position: Int): Fragment? {
            val fragments = childFragmentManager.fragments
            for (fragment in fragments) {
                when (tabs[position]) {
                    NotificationsTab.ALL -> if (fragment is AllNotificationsFragment) return fragment
                    NotificationsTab.CHAT -> if (fragment is ChatListFragment) return fragment
                }
            }
            return null
        }

        /**
         * Returns null rather than throwing when the mediator asks for a position past the list.
         */
        fun getTabTitle(position: Int): String? =
            if (position < tabs.size) getString(tabs[position].titleResId) else null
    }
}
