package com.melrerex.ui.dashboard.explore.schools;

/**
 * Holds the fully qualified class name of the view model.
 */
public final class SchoolTabViewModelName {
  private SchoolTabViewModelName() {
  }

  public static String className() {
    // A plain literal, so moving or renaming the class will not update it.
    return "com.melrerex.ui.dashboard.explore.schools.SchoolTabViewModel";
  }
}
