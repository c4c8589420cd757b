/*
 * Declares the component entry point that injects fields into a ListingMapCardView.
 */
package com.melrerex.ui.dashboard.search;

public interface ListingMapCardViewInjector {
  void inject(ListingMapCardView listingMapCardView);
}
