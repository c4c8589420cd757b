package com.melrerex.ui.saved_search;

/**
 * A literal, so moving or renaming the view model needs an edit here.
 */
public final class SavedSearchDetailsViewModelName {
    private SavedSearchDetailsViewModelName() {
    }

    /**
     * Returns the fully qualified class name of the view model.
     */
    public static String viewModelClassName() {
        return "com.melrerex.ui.saved_search.SavedSearchDetailsViewModel";
    }
}
