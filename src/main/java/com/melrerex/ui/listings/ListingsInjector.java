/*
 * Injection entry that HiltListingsFragment.inject calls with itself cast to ListingsFragment.
 */
package com.melrerex.ui.listings;

public interface ListingsInjector {
   void inject(ListingsFragment fragment);
}
