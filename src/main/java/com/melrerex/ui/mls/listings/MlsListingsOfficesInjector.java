/*
 * Injects an MlsListingsFragment's fields when HiltMlsListingsOfficesFragment first attaches.
 */
package com.melrerex.ui.mls.listings;

public interface MlsListingsOfficesInjector {
    void injectFragment(MlsListingsFragment fragment);
}
