/*
 * The fragment's generated component implements this, and the base fragment calls it to inject.
 */
package com.melrerex.ui.dashboard.explore.apartments.details.floor_plan;

public interface FloorPlanEntryPoint {
  void injectFragment(FloorPlanFragment fragment);
}
