/*
 * Holds one static method returning the BusinessCardBackgroundChooserViewModel's fully qualified
 * class name; the private constructor prevents instantiation.
 */
package com.melrerex.ui.dashboard.account;

public final class BusinessCardBackgroundChooserClassName {
  private BusinessCardBackgroundChooserClassName() {
  }

  public static String provideName() {
    return "com.melrerex.ui.dashboard.account.BusinessCardBackgroundChooserViewModel";
  }
}
