package com.melrerex.ui.listing_details.mls_edit;

/**
 * Holds the fully qualified class name of {@code EditViewModel}.
 */
public final class EditViewModelName {
  /**
   * Static holder only, so it is never instantiated.
   */
  private EditViewModelName() {
  }

  /**
   * Returns the fully qualified class name of {@code EditViewModel}.
   */
  public static String getClassName() {
    // A plain string, so renaming or moving EditViewModel does not update it.
    return "com.melrerex.ui.listing_details.mls_edit.EditViewModel";
  }
}
