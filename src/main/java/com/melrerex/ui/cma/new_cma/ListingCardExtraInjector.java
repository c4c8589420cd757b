/*
 * Declares one injection entry point, taking a NewCmaFragment to inject.
 */
package com.melrerex.ui.cma.new_cma;

public interface ListingCardExtraInjector {
  void injectListingCardExtra(NewCmaFragment fragment);
}
