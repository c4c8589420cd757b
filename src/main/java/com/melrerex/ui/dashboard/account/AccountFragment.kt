/*
 * Shows the account tab of the dashboard: a toolbar whose login and logout items follow
 * AccountViewModel's logged-in state, and a list of sections shown through DashboardAdapter. Data
 * flows from the view model's LiveData into the adapter, and row clicks come back through the
 * DashboardListener callbacks. These either go to the view model (toggling a section, refreshing)
 * or to DashboardNavigator and the tab container's back stack. Reload runs on every resume and
 * stopObserving on every pause, and window insets set the toolbar's top margin and the list's
 * bottom padding.
 */
package com.melrerex.ui.dashboard.account

import android.content.ContextWrapper
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowInsets
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.google.android.material.appbar.AppBarLayout
import com.melrerex.androidapp.databinding.DashboardFragmentAccountBinding
import com.melrerex.androidapp.R
import com.melrerex.ui.base.BaseActivity
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.ui.dashboard.DashboardAdapter
import com.melrerex.ui.dashboard.DashboardItem
import com.melrerex.ui.dashboard.DashboardListener
import com.melrerex.ui.dashboard.DashboardNavigator
import com.melrerex.ui.dashboard.PhotoButton
import com.melrerex.ui.dashboard.requireDashboardFragment
import com.melrerex.ui.dashboard.requireTabContainer
import com.melrerex.ui.login.LoginFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AccountFragment : HiltAccountFragment(R.layout.dashboard_fragment_account), ActionModeListener, DashboardListener {

    private val binding by fragmentViewBinding(DashboardFragmentAccountBinding::bind)
    private val viewModel by viewModels<AccountViewModel>()
    /**
     * Nullable so onDestroyView can drop it along with the view; onViewCreated creates a new one
     * each time.
     */
    private var adapter: DashboardAdapter? = null

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // This replaces any earlier insets listener on the root view, so onApplyInsets alone sizes
        // the toolbar margin and list padding.
        view.setOnApplyWindowInsetsListener(::onApplyInsets)
        binding.toolbar.inflateMenu(R.menu.menu_dash_el_account2)
        binding.toolbar.setOnMenuItemClickListener(::onMenuItemClick)
        adapter = DashboardAdapter(this)
        binding.recyclerView.adapter = adapter
        // Exactly one of login and logout is visible at a time; the safe calls tolerate a menu
        // that lacks either item.
        viewModel.loggedInState.observe(viewLifecycleOwner) { isLoggedIn ->
            with(binding.toolbar.menu) {
                findItem(R.id.action_login)?.isVisible = !isLoggedIn
                findItem(R.id.action_logout)?.isVisible = isLoggedIn
            }
        }
        viewModel.sections.observe(viewLifecycleOwner) { sections ->
            // A row put in above the first one shown (the user header that replaces the slogan at
            // sign-in) would stay scrolled out of view: a list that was at its top stays there.
            val list = binding.recyclerView
            // Read before submitList, because the callback runs only after the new list is
            // applied, by which time the position may already have shifted.
            val atTop = !list.canScrollVertically(-1)
            adapter?.submitList(sections) { if (atTop) list.scrollToPosition(0) }
        }
    }

    private fun onApplyInsets(
        view: View,
        windowInsets: WindowInsets
    ): WindowInsets {
        val insets = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, view)
            .getInsets(WindowInsetsCompat.Type.systemBars())
        // Only the top margin changes; the other margins keep their current values. The cast needs
        // the toolbar's parent to be an AppBarLayout.
        binding.toolbar.updateLayoutParams<AppBarLayout.LayoutParams> {
            setMargins(leftMargin, insets.top, rightMargin, bottomMargin)
        }
        // Bottom padding is the system bar inset, the dashboard's bottom bar (which lies over the
        // tab) and list_bottom_padding, so the last row clears both bars; e.g. 48 px + 56 px + 16 px
        // = 120 px. The dimensions are truncated to whole pixels.
        binding.recyclerView.updatePadding(
            bottom = insets.bottom + resources.getDimension(R.dimen.bottom_bar_height).toInt() +
                resources.getDimension(R.dimen.list_bottom_padding).toInt()
        )
        // Returned unconsumed, so child views still receive the same insets.
        return windowInsets
    }

    /**
     * Returning false for other items leaves them unhandled by this listener.
     */
    private fun onMenuItemClick(item: MenuItem): Boolean =
        when {
            item.itemId == R.id.action_login -> {
                // The login screen is pushed under LoginFragment.BACK_STACK_NAME, so the stack can
                // later be popped by that name.
                requireTabContainer()
                    .addFragmentToStack(LoginFragment.newInstance(), backStackName = LoginFragment.BACK_STACK_NAME)
                true
            }

            item.itemId == R.id.action_logout -> {
                // The fragment's context wraps the hosting activity
                ((context as ContextWrapper).baseContext as BaseActivity).showSignOutDialog()
                true
            }

            else -> false
        }

    override fun onResume() {
        super.onResume()
        // Paired with stopObserving in onPause, so each resume starts a fresh reload.
        viewModel.reload()
    }

    override fun onPause() {
        super.onPause()
        viewModel.stopObserving()
    }

    override fun onDestroyView() {
        // Cleared before super so the adapter is released while the view is torn down.
        adapter = null
        super.onDestroyView()
    }

    override fun onPhotoButtonClicked(photoButton: PhotoButton) {
        DashboardNavigator.handlePhotoButtonClick(
            dashboardFragment = this.requireDashboardFragment(),
            tabContainerFragment = this.requireTabContainer(),
            photoButton = photoButton
        )
    }

    override fun onMenuItemClicked(dashboardMenuItem: DashboardItem) {
        with(dashboardMenuItem) {
            // Section headers never navigate; toggleSection changes the view model's state, and
            // the resulting list comes back through the sections observer in onViewCreated.
            if (this is DashboardItem.SectionHeader) {
                viewModel.toggleSection(this)
            } else {
                // All other items go to DashboardNavigator with both the dashboard and tab
                // container, which throw if this fragment is not hosted inside them.
                DashboardNavigator.handleMenuItemClick(
                    dashboardFragment = requireDashboardFragment(),
                    tabContainerFragment = requireTabContainer(),
                    dashboardMenuItem = dashboardMenuItem
                )
            }
        }
    }

    override fun onSettingsClicked() {
        DashboardNavigator.openUploadPhoto(requireTabContainer())

    }

    override fun onLogoutClicked() {
        requireTabContainer()
            .addFragmentToStack(BusinessCardFragment())
    }

    override fun onAddPhotoClicked() {
        viewModel.forceRefresh()
    }
}
