/*
 * The map fragment's generated component implements this, and the base fragment calls it to
 * inject.
 */
package com.melrerex.ui.dashboard.explore.apartments.result.map;

public interface ApartmentResultMapEntryPoint {
  void injectFragment(ApartmentMapFragment fragment);
}
