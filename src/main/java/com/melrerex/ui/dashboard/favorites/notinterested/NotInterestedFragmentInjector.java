/*
 * Method the component uses to inject a NotInterestedFragment.
 */
package com.melrerex.ui.dashboard.favorites.notinterested;

public interface NotInterestedFragmentInjector {
    void inject(NotInterestedFragment fragment);
}
