package com.melrerex.ui.dashboard.search.filters.forms;

/**
 * Holds the fully qualified class name of {@code SchoolDistrictFilterViewModel}.
 */
public final class SchoolDistrictFilterViewModelClassName {
    private SchoolDistrictFilterViewModelClassName() {
    }

    /**
     * Must be kept equal to the view model's actual package and class name.
     */
    public static String getSchoolDistrictFilterViewModelName() {
        return "com.melrerex.ui.dashboard.search.filters.forms.SchoolDistrictFilterViewModel";
    }
}
