/*
 * Listens for back-stack changes and, on each one, passes its stored BackPressedCallback and
 * ListingDetailsFragment to ListingDetailsFragment.syncBackCallback, which keeps the callback in
 * step with the current stack.
 */
package com.melrerex.ui.details.listing;

import androidx.fragment.app.FragmentManager;

public final class ListingDetailsBackStackListener implements FragmentManager.OnBackStackChangedListener {
    public final ListingDetailsFragment.BackPressedCallback owner;
    public final ListingDetailsFragment fragment;

    public ListingDetailsBackStackListener(ListingDetailsFragment.BackPressedCallback owner, ListingDetailsFragment fragment) {
        this.owner = owner;
        this.fragment = fragment;
    }

    @Override
    public final void onBackStackChanged() {
        ListingDetailsFragment.syncBackCallback(owner, fragment);
    }
}
