package com.melrerex.ui.mls.listings;

// Supplies the name under which the view model is bound.
public final class MlsListingsListViewModelKey {
  /**
   * Private constructor: the class exposes only a static name and is never created.
   */
  private MlsListingsListViewModelKey() {
  }

  public static String getViewModelName() {
    return "com.melrerex.ui.mls.listings.MlsListingsListViewModel";
  }
}
