package com.melrerex.ui.listings;

/**
 * Holds the fully qualified class name of {@code ListingsViewModel}.
 */
public final class ListingsViewModelName {
  /**
   * Static holder only, so it is never instantiated.
   */
  private ListingsViewModelName() {
  }

  /**
   * Returns the fully qualified class name of {@code ListingsViewModel}.
   */
  public static String getClassName() {
    // A plain string, so renaming or moving ListingsViewModel does not update it.
    return "com.melrerex.ui.listings.ListingsViewModel";
  }
}
