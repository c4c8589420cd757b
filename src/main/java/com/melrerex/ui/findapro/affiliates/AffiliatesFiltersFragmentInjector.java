/*
 * Declares the entry point that fills in a fragment's injected dependencies.
 */
package com.melrerex.ui.findapro.affiliates;

public interface AffiliatesFiltersFragmentInjector {
    void inject(AffiliatesFiltersFragment fragment);
}
