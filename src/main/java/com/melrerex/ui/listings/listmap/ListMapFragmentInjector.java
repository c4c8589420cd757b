/*
 * Injection entry that HiltListMapDialogFragment.inject calls with itself cast to
 * ListingMapFragment.
 */
package com.melrerex.ui.listings.listmap;

public interface ListMapFragmentInjector {
   void inject(ListingMapFragment fragment);
}
