/*
 * Cast target for the component when injecting an OfficesListFragment.
 */
package com.melrerex.ui.mls.listings;

public interface MlsListingsInjector {
    void injectFragment(OfficesListFragment fragment);
}
