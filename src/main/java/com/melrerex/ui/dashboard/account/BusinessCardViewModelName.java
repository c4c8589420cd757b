/*
 * Returns a fixed view model class name string, and the private constructor blocks instances.
 */
package com.melrerex.ui.dashboard.account;

public final class BusinessCardViewModelName {
  private BusinessCardViewModelName() {
  }

  public static String getClassName() {
    return "com.melrerex.ui.dashboard.account.BusinessCardViewModel";
  }
}
