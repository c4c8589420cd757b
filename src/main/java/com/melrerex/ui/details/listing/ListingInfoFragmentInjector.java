/*
 * Implemented by a component able to inject AudioTourFragment; ListingInfoFragmentBase casts its
 * component to this type.
 */
package com.melrerex.ui.details.listing;

public interface ListingInfoFragmentInjector {
    void inject(AudioTourFragment fragment);

}
