/*
 * Injection method the component offers for an AddListingsToNotInterestedDialog.
 */
package com.melrerex.ui.dashboard.favorites.notinterested;

public interface AddListingsToNotInterestedFragmentInjector {
    void inject(AddListingsToNotInterestedDialog fragment);
}
