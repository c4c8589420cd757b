/*
 * HiltSavedSearchSeptenaryFragment casts its component to this to inject SavedSearchesFragment.
 */
package com.melrerex.ui.saved_search;

public interface SavedSearchSenaryFragmentInjector {
    void injectFragment(SavedSearchesFragment savedSearchesFragment);
}
