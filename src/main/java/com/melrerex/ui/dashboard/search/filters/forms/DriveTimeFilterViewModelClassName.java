package com.melrerex.ui.dashboard.search.filters.forms;

/**
 * Holds the fully qualified class name of {@code DriveTimeFilterViewModel}.
 */
public final class DriveTimeFilterViewModelClassName {
    private DriveTimeFilterViewModelClassName() {
    }

    /**
     * Must match the view model's actual package and class name exactly.
     */
    public static String getDriveTimeFilterViewModelName() {
        return "com.melrerex.ui.dashboard.search.filters.forms.DriveTimeFilterViewModel";
    }
}
