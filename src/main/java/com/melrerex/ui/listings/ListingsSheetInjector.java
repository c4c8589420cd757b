/*
 * Injection entry that HiltListingsDialogFragment.inject calls with itself cast to
 * ShareListingBottomSheet.
 */
package com.melrerex.ui.listings;

public interface ListingsSheetInjector {
   void inject(ShareListingBottomSheet fragment);
}
