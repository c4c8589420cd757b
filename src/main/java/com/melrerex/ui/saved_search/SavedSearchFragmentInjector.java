/*
 * Declares one inject method that accepts a SavedSearchDetailsFiltersFragment.
 */
package com.melrerex.ui.saved_search;

public interface SavedSearchFragmentInjector {
    void inject(SavedSearchDetailsFiltersFragment savedSearchDetailsFiltersFragment);
}
