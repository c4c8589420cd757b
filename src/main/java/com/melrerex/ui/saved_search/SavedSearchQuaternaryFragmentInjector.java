/*
 * Member-injection method that HiltSavedSearchQuaternaryFragment calls on its component, cast to
 * this type.
 */
package com.melrerex.ui.saved_search;

public interface SavedSearchQuaternaryFragmentInjector {
    void injectFragment(SavedSearchDetailsFragment savedSearchDetailsFragment);
}
