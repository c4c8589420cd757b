/*
 * The fragment's generated component implements this, and the base fragment calls it to inject.
 */
package com.melrerex.ui.dashboard.explore.apartments.result;

public interface ApartmentResultEntryPoint {
  void injectFragment(ApartmentResultFragment fragment);
}
