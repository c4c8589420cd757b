/*
 * Holds the fully qualified name of the floor-plan ViewModel, and the private constructor prevents
 * instantiation.
 */
package com.melrerex.ui.dashboard.explore.apartments.details.floor_plan;

public final class FloorPlanViewModelClassName {
  private FloorPlanViewModelClassName() {
  }

  public static String getName() {
    return "com.melrerex.ui.dashboard.explore.apartments.details.floor_plan.FloorPlanViewModel";
  }
}
