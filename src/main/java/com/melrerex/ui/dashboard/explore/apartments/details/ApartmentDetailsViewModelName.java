/*
 * Returns a fixed, fully qualified view model class name string, and the private constructor
 * blocks instantiation.
 */
package com.melrerex.ui.dashboard.explore.apartments.details;

public final class ApartmentDetailsViewModelName {
  private ApartmentDetailsViewModelName() {
  }

  public static String getClassName() {
    return "com.melrerex.ui.dashboard.explore.apartments.details.ApartmentDetailsViewModel";
  }
}
