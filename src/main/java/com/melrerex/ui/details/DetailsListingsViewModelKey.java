package com.melrerex.ui.details;

public final class DetailsListingsViewModelKey {
  private DetailsListingsViewModelKey() {}

  /** Returns the fully qualified name of DetailsListingsViewModel. */
  public static String getClassName() {
    // Hand-written literal; it must change if the view model is renamed or moved.
    return "com.melrerex.ui.details.DetailsListingsViewModel";
  }
}
