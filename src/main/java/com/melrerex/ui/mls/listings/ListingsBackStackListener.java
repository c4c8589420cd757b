package com.melrerex.ui.mls.listings;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.f0_2;

/**
 * Passes every back stack change to OfficesContainerFragment.syncBackCallback with the stored
 * callback and host.
 */
public final class ListingsBackStackListener implements FragmentManager.OnBackStackChangedListener {
    public final OfficesContainerFragment.BackPressedCallback callback;
    public final OfficesContainerFragment host;

    /**
     * Both references are final, so the host stays reachable as long as this listener is.
     */
    public ListingsBackStackListener(OfficesContainerFragment.BackPressedCallback backPressedCallback, OfficesContainerFragment officesContainerFragment) {
        this.callback = backPressedCallback;
        this.host = officesContainerFragment;
    }

    @Override // androidx.fragment.app.FragmentManager.OnBackStackChangedListener
    public final void onBackStackChanged() {
        OfficesContainerFragment.syncBackCallback(this.callback, this.host);
    }

    @Override // androidx.fragment.app.FragmentManager.OnBackStackChangedListener
    public void i(Fragment fragment, boolean pop) {
        f0_2.a(this, fragment, pop);
    }

    @Override // androidx.fragment.app.FragmentManager.OnBackStackChangedListener
    public void l(Fragment fragment, boolean pop) {
        f0_2.b(this, fragment, pop);
    }
}
