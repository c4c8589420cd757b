/*
 * Injection entry that HiltListMapFragment.inject calls with itself cast to
 * ListingsListMapFragment.
 */
package com.melrerex.ui.listings.listmap;

public interface ListMapSheetInjector {
   void inject(ListingsListMapFragment fragment);
}
