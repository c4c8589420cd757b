package com.melrerex.ui.dashboard.explore.high_rises.results;

/**
 * Holds the fully qualified class name of the view model.
 */
public final class HighRisesResultViewModelName {
  private HighRisesResultViewModelName() {
  }

  public static String className() {
    // A plain literal, so moving or renaming the class will not update it.
    return "com.melrerex.ui.dashboard.explore.high_rises.results.HighRisesResultViewModel";
  }
}
