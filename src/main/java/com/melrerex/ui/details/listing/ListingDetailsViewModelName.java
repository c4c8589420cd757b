/*
 * Holds the fully qualified ListingDetailsViewModel class name as a constant string. The private
 * constructor prevents instances.
 */
package com.melrerex.ui.details.listing;

public final class ListingDetailsViewModelName {
    private ListingDetailsViewModelName() {
    }

    public static String getName() {
        return "com.melrerex.ui.details.listing.ListingDetailsViewModel";
    }
}
