/*
 * Listens for back-stack changes on a FragmentManager and, on each change, passes its stored
 * callback and host to OfficesContainerFragment.syncBackCallback. The started and committed hooks
 * only defer to the interface defaults.
 */
package com.melrerex.ui.mls.listings;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public final class ListingsBackStackListener implements FragmentManager.OnBackStackChangedListener {
    /**
     * Both fields are set once in the constructor and passed unchanged on every back-stack change.
     */
    public final OfficesContainerFragment.BackPressedCallback callback;
    public final OfficesContainerFragment host;

    public ListingsBackStackListener(OfficesContainerFragment.BackPressedCallback backPressedCallback, OfficesContainerFragment officesContainerFragment) {
        this.callback = backPressedCallback;
        this.host = officesContainerFragment;
    }

    @Override // androidx.fragment.app.FragmentManager.OnBackStackChangedListener
    public final void onBackStackChanged() {
        // Called by the FragmentManager after each change to its back stack.
        OfficesContainerFragment.syncBackCallback(this.callback, this.host);
    }

    @Override // androidx.fragment.app.FragmentManager.OnBackStackChangedListener
    public void onBackStackChangeCommitted(Fragment fragment, boolean pop) {
        androidx.fragment.app.FragmentManager.OnBackStackChangedListener.super.onBackStackChangeCommitted(fragment, pop);
    }

    @Override // androidx.fragment.app.FragmentManager.OnBackStackChangedListener
    public void onBackStackChangeStarted(Fragment fragment, boolean pop) {
        androidx.fragment.app.FragmentManager.OnBackStackChangedListener.super.onBackStackChangeStarted(fragment, pop);
    }
}
