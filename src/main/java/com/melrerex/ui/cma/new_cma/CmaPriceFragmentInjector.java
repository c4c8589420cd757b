/*
 * Declares one injection entry point, taking a CmaPriceRecommendationFragment to inject.
 */
package com.melrerex.ui.cma.new_cma;

public interface CmaPriceFragmentInjector {
  void injectCmaPrice(CmaPriceRecommendationFragment fragment);
}
