package com.melrerex.ui.listings;

/**
 * Holds the fully qualified class name of {@code ShareListingBottomSheetViewModel}.
 */
public final class ShareListingBottomSheetViewModelName {
  /**
   * Static holder only, so it is never instantiated; the name is a constant string.
   */
  private ShareListingBottomSheetViewModelName() {
  }

  /**
   * Returns the fully qualified class name of {@code ShareListingBottomSheetViewModel}.
   */
  public static String getClassName() {
    // A plain string, so renaming or moving ShareListingBottomSheetViewModel does not update it.
    return "com.melrerex.ui.listings.ShareListingBottomSheetViewModel";
  }
}
