/*
 * Supplies the fully qualified NearbyAgentsListViewModel class name as a constant string. The
 * class cannot be instantiated.
 */
package com.melrerex.ui.findapro.nearby;

public final class NearbyAgentsListViewModelClass {
  private NearbyAgentsListViewModelClass() {
  }

  public static String getViewModelClassName() {
    return "com.melrerex.ui.findapro.nearby.NearbyAgentsListViewModel";
  }
}
