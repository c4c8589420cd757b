/*
 * Component interface for injecting fields into an MlsListingsListFragment instance.
 */
package com.melrerex.ui.mls.listings;

public interface MlsListingsListInjector {
    void injectFragment(MlsListingsListFragment fragment);
}
