package com.melrerex.ui.nearby_search.schools;

/**
 * Stores the class name for NearbySchoolsViewModel used in
 * com.melrerex.ui.nearby_search.schools.SchoolsViewModelNameProvider.
 */
public final class SchoolsViewModelName {

  private SchoolsViewModelName() {
  }

  /**
   * Gets the class name that SchoolsViewModelNameProvider returns.
   */
  public static String getClassName() {
    // A plain string, so renaming or moving NearbySchoolsViewModel does not update it.
    return "com.melrerex.ui.nearby_search.schools.NearbySchoolsViewModel";
  }
}
