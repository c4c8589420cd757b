package com.melrerex.ui.listings.listmap;

/**
 * Holds the fully qualified class name of {@code ListingsListMapViewModel}.
 */
public final class ListingsListMapViewModelName {
  /**
   * Static holder only, so it is never instantiated; the name is a constant string.
   */
  private ListingsListMapViewModelName() {
  }

  /**
   * Returns the fully qualified class name of {@code ListingsListMapViewModel}.
   */
  public static String getClassName() {
    // A plain string, so renaming or moving ListingsListMapViewModel does not update it.
    return "com.melrerex.ui.listings.listmap.ListingsListMapViewModel";
  }
}
