package com.melrerex.ui.details;

// Injects DetailsListingsFragment.
public interface ListingsFragmentInjector {

    /**
     * Called from AbstractHiltListingFragment.inject() on the fragment's first attach.
     */
    void injectListings(DetailsListingsFragment fragment);
}
