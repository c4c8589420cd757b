/*
 * Implemented by a component that can inject ArchiveFragment; ListingFragmentBase casts its
 * component to this type.
 */
package com.melrerex.ui.details.listing;

public interface ListingFragmentInjector {
    void inject(ArchiveFragment fragment);

}
