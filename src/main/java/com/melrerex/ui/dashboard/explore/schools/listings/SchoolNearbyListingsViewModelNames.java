package com.melrerex.ui.dashboard.explore.schools.listings;

/**
 * Holds the class name of the ViewModel of this screen.
 */
public final class SchoolNearbyListingsViewModelNames {
  private SchoolNearbyListingsViewModelNames() {}

  public static String className() {
    // Plain string literal, so renaming the ViewModel class won't update it.
    return "com.melrerex.ui.dashboard.explore.schools.listings.SchoolNearbyListingsViewModel" ;
  }
}
