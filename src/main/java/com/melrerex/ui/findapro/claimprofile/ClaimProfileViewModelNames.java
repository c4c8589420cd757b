package com.melrerex.ui.findapro.claimprofile;

/**
 * Holds the ViewModel class name that is used as its key.
 */
public final class ClaimProfileViewModelNames {
  private ClaimProfileViewModelNames() {};

  /**
   * Must match the ViewModel's fully qualified class name, so update it whenever that class moves.
   */
  public static String getViewModelClassName() {
      return "com.melrerex.ui.findapro.claimprofile.ClaimProfileViewModel";
  }
}
