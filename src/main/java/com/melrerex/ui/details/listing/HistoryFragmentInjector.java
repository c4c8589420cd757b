/*
 * Implemented by a component that can inject ListingMlsFragment; HistoryFragmentBase casts its
 * component to this type.
 */
package com.melrerex.ui.details.listing;

public interface HistoryFragmentInjector {
    void inject(ListingMlsFragment fragment);

}
