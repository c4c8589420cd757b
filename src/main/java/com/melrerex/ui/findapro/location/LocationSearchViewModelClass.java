/*
 * Supplies the fully qualified LocationSearchViewModel class name as a constant string. The class
 * cannot be instantiated.
 */
package com.melrerex.ui.findapro.location;

public final class LocationSearchViewModelClass {
  private LocationSearchViewModelClass() {
  }

  public static String getViewModelClassName() {
    return "com.melrerex.ui.findapro.location.LocationSearchViewModel";
  }
}
