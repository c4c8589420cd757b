/*
 * Holds the fully qualified ArchiveReportViewModel class name as a constant string. The private
 * constructor keeps the class from being instantiated.
 */
package com.melrerex.ui.details.listing;

public final class ArchiveReportViewModelName {
    private ArchiveReportViewModelName() {
    }

    public static String getName() {
        return "com.melrerex.ui.details.listing.ArchiveReportViewModel";
    }
}
