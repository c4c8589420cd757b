/*
 * Returns a fixed, fully qualified class name string; the private constructor prevents creating
 * instances.
 */
package com.melrerex.ui.saved_search;

public final class SavedSearchUpdatesViewModelName {
    private SavedSearchUpdatesViewModelName() {
    }

    public static String getClassName() {
        return "com.melrerex.ui.saved_search.SavedSearchUpdatesViewModel";
    }
}
