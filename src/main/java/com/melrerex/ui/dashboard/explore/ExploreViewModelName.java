/*
 * Returns a fixed view model class name string, and the private constructor blocks instances.
 */
package com.melrerex.ui.dashboard.explore;

public final class ExploreViewModelName {
  private ExploreViewModelName() {
  }

  public static String getClassName() {
    return "com.melrerex.ui.dashboard.explore.ExploreViewModel";
  }
}
