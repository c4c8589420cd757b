/*
 * Declares one injection entry point that takes a CmaListingCardFragment.
 */
package com.melrerex.ui.cma.new_cma;

public interface ListingCardFragmentInjector {
  void injectListingCard(CmaListingCardFragment fragment);
}
