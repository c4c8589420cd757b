/*
 * Holds the fully qualified ListingMapViewModel class name as a constant string. The private
 * constructor blocks instantiation.
 */
package com.melrerex.ui.details.listing;

public final class ListingMapViewModelName {
    private ListingMapViewModelName() {
    }

    public static String getName() {
        return "com.melrerex.ui.details.listing.ListingMapViewModel";
    }
}
