/*
 * Implemented by a component able to inject ListingDetailsFragment; ListingDetailsFragmentBase
 * casts its component to this type.
 */
package com.melrerex.ui.details.listing;

public interface ListingDetailsFragmentInjector {
    void injectListingDetails(ListingDetailsFragment fragment);

}
