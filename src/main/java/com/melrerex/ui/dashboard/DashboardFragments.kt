/*
 * Lets a nested fragment find its enclosing DashboardFragment or DashboardTabContainerFragment by
 * walking up its parent fragments. It also sets the status bar icon appearance, but only when the
 * current theme marks itself as light. The plain-function and property forms are thin wrappers
 * over the extension functions.
 */
package com.melrerex.ui.dashboard

import android.annotation.SuppressLint
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment

fun Fragment.requireDashboardFragment(): DashboardFragment {
    var parent = requireParentFragment()

    // Climbs one parent at a time. If the chain reaches a fragment hosted directly by the activity
    // without a match, requireParentFragment throws instead of returning.
    while (parent !is DashboardFragment) {
        parent = parent.requireParentFragment()
    }

    return parent as DashboardFragment
}

fun Fragment.requireTabContainer(): DashboardTabContainerFragment {
    var parent = requireParentFragment()

    while (parent !is DashboardTabContainerFragment) {
        parent = parent.requireParentFragment()
    }

    return parent as DashboardTabContainerFragment
}

/**
 * The same lookup for callers that pass the fragment or read it as a property.
 */
@JvmName("requireTabContainerOf")
fun requireTabContainer(fragment: Fragment): DashboardTabContainerFragment = fragment.requireTabContainer()

val Fragment.requireTabContainer: DashboardTabContainerFragment
    get() = requireTabContainer()

@SuppressLint("PrivateResource")
fun Fragment.setLightStatusBar(isLight: Boolean) {
    val decorView = requireActivity().window.decorView

    val ta = requireContext().obtainStyledAttributes(
        null,
        intArrayOf(androidx.appcompat.R.attr.isLightTheme)
    )

    val wantsLightStatusBar = try {
        // A theme that does not define isLightTheme is treated as light, because the default
        // passed here is true.
        ta.getBoolean(0, true)
    } finally {
        ta.recycle()
    }

    // When the theme is dark, the status bar appearance is left as it is, whatever isLight asks
    // for.
    if (!wantsLightStatusBar) return

    WindowInsetsControllerCompat(requireActivity().window, decorView)
        .isAppearanceLightStatusBars = isLight
}

@JvmName("setLightStatusBarOf")
fun setLightStatusBar(fragment: Fragment, isLight: Boolean) = fragment.setLightStatusBar(isLight)
