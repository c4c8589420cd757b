package com.melrerex.ui.findapro.affiliates;

/**
 * Holds the ViewModel class name that is used as its key.
 */
public final class AffiliatesFiltersViewModelNames {
  private AffiliatesFiltersViewModelNames() {};

  /**
   * Must match the ViewModel's fully qualified class name, so update it whenever that class moves.
   */
  public static String getViewModelClassName() {
      return "com.melrerex.ui.findapro.affiliates.AffiliatesFiltersViewModel";
  }
}
