/*
 * Holds one static method that returns the DashboardViewModel's fully qualified class name; the
 * private constructor blocks instances.
 */
package com.melrerex.ui.dashboard;

public final class DashboardViewModelClassName {
  private DashboardViewModelClassName() {
  }

  public static String className() {
    return "com.melrerex.ui.dashboard.DashboardViewModel";
  }
}
