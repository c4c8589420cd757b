package com.melrerex.ui.mls.listings;

// Supplies the name under which the view model is bound.
public final class MlsListingsOfficesViewModelKey {
  /**
   * Private constructor: only the static name is needed, so no instance is made.
   */
  private MlsListingsOfficesViewModelKey() {
  }

  public static String getViewModelName() {
    return "com.melrerex.ui.mls.listings.MlsListingsOfficesViewModel";
  }
}
