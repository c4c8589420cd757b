/*
 * Turns each fragment back-stack change into a call to a static method on
 * DashboardTabContainerFragment. The listener holds the back-stack entry and the fragment given at
 * construction and passes both on, so the callback needs no other state.
 */
package com.melrerex.ui.dashboard;

import androidx.fragment.app.FragmentManager;

public final class DashboardBackStackListener implements FragmentManager.OnBackStackChangedListener {
    public final DashboardTabContainerFragment.BackStackEntry backStackEntry;
    public final DashboardTabContainerFragment fragment;

    public DashboardBackStackListener(DashboardTabContainerFragment.BackStackEntry backStackEntry, DashboardTabContainerFragment dashboardTabContainerFragment) {
        this.backStackEntry = backStackEntry;
        this.fragment = dashboardTabContainerFragment;
    }

    @Override
    public final void onBackStackChanged() {
        // The same two captured objects are passed on every change, so one listener stays tied to
        // one entry and one fragment for its whole life.
        DashboardTabContainerFragment.addBackstackListener$lambda$1(this.backStackEntry, this.fragment);
    }
}
