package com.melrerex.ui.dashboard.search.filters.forms;

/**
 * Holds the fully qualified class name of {@code AutocompleteFilterViewModel}.
 */
public final class AutocompleteFilterViewModelClassName {
    private AutocompleteFilterViewModelClassName() {
    }

    /**
     * Must match the view model's actual package and class name exactly.
     */
    public static String getAutocompleteFilterViewModelName() {
        return "com.melrerex.ui.dashboard.search.filters.forms.AutocompleteFilterViewModel";
    }
}
