/*
 * Holds the fully qualified name of the apartment-result ViewModel, and the private constructor
 * prevents instantiation.
 */
package com.melrerex.ui.dashboard.explore.apartments.result;

public final class ApartmentResultViewModelClassName {
  private ApartmentResultViewModelClassName() {
  }

  public static String getName() {
    return "com.melrerex.ui.dashboard.explore.apartments.result.ApartmentResultViewModel";
  }
}
