/*
 * Back-stack listener that passes each back-stack change to the static
 * MlsEditFragment.onBackStackChanged. It supplies the listener and host fragment that were fixed
 * at construction.
 */
package com.melrerex.ui.listing_details.mls_edit;

import androidx.fragment.app.FragmentManager;

public final class MlsEditFragmentCallbacks implements FragmentManager.OnBackStackChangedListener {
    public final MlsEditFragment.Listener listener;
    public final MlsEditFragment host;

    public MlsEditFragmentCallbacks(MlsEditFragment.Listener listener, MlsEditFragment host) {
        this.listener = listener;
        this.host = host;
    }

    @Override
    public final void onBackStackChanged() {
        MlsEditFragment.onBackStackChanged(listener, host);
    }
}
