package com.melrerex.ui.findapro.brokers;

/**
 * Holds the ViewModel class name that is used as its key.
 */
public final class BrokersFiltersViewModelNames {
  private BrokersFiltersViewModelNames() {};

  /**
   * Must match the ViewModel's fully qualified class name, so update it whenever that class moves.
   */
  public static String getViewModelClassName() {
      return "com.melrerex.ui.findapro.brokers.BrokersFiltersViewModel";
  }
}
