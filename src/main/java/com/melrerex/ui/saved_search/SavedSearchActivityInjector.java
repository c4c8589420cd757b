/*
 * Declares one inject method that accepts a SavedSearchUpdatesFragment.
 */
package com.melrerex.ui.saved_search;

public interface SavedSearchActivityInjector {
    void inject(SavedSearchUpdatesFragment savedSearchUpdatesFragment);
}
