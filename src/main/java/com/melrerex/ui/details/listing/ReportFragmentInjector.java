package com.melrerex.ui.details.listing;

/**
 * Implemented by a component that can inject ListingTaxFragment; ReportFragmentBase casts its
 * component to this type.
 */
public interface ReportFragmentInjector {
    void inject(ListingTaxFragment fragment);

}
