package com.melrerex.ui.mls.listings;

// Supplies the name under which the view model is bound.
public final class MlsListingsViewModelKey {
  /**
   * Private constructor: only the static name is used, so no instance exists.
   */
  private MlsListingsViewModelKey() {
  }

  public static String getViewModelName() {
    return "com.melrerex.ui.mls.listings.MlsListingsViewModel";
  }
}
