/*
 * Supplies the fully qualified FiltersViewModel class name as a constant string.
 */
package com.melrerex.ui.dashboard.search.filters;

public final class FiltersViewModelClassName {
  private FiltersViewModelClassName() {
  }

  public static String getClassName() {
    return "com.melrerex.ui.dashboard.search.filters.FiltersViewModel";
  }
}
