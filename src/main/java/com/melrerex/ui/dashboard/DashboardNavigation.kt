package com.melrerex.ui.dashboard

import android.content.Context
import androidx.fragment.app.Fragment

/**
 * Pushes a screen onto the current tab's back stack (DashboardTabContainerFragment). The screens
 * call it under several names; each one pushes.
 */
interface DashboardNavigation {
    fun pushFragment(fragment: Fragment)

    fun showFragment(fragment: Fragment) = pushFragment(fragment)

    fun showScreen(fragment: Fragment) = pushFragment(fragment)

    fun navigate(fragment: Fragment) = pushFragment(fragment)

    fun navigateTo(fragment: Fragment, backStackName: String? = null)

    fun requireContext(): Context

    companion object {
        fun navigator(fragment: Fragment): DashboardTabContainerFragment = fragment.requireTabContainer()

        /**
         * A locked dashboard hides its bottom bar, so the tabs cannot be switched.
         */
        fun setNavigationLocked(fragment: Fragment, locked: Boolean) =
            fragment.requireDashboardFragment().setBottomBarVisible(!locked)
    }
}

fun Fragment.dashboardNavigation(): DashboardNavigation = requireTabContainer()

fun findDashboardNavigator(fragment: Fragment): DashboardNavigation = fragment.requireTabContainer()

/**
 * The tab container that holds the fragment, or null when it is not inside one.
 */
fun navigatorFor(fragment: Fragment): DashboardNavigation? {
    var parent = fragment.parentFragment
    while (parent != null && parent !is DashboardTabContainerFragment) {
        parent = parent.parentFragment
    }
    return parent as DashboardTabContainerFragment?
}
