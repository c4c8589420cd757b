/*
 * Returns a fixed view model class name string, and the private constructor blocks instantiation.
 */
package com.melrerex.ui.dashboard.explore.apartments;

public final class ApartmentsViewModelName {
  private ApartmentsViewModelName() {
  }

  public static String getClassName() {
    return "com.melrerex.ui.dashboard.explore.apartments.ApartmentsViewModel";
  }
}
