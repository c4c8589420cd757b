/*
 * Holds one static method returning the RecentlyVisitedListingsViewModel's fully qualified class
 * name; the private constructor blocks instances.
 */
package com.melrerex.ui.dashboard.account;

public final class RecentlyVisitedListingsViewModelClassName {
  private RecentlyVisitedListingsViewModelClassName() {
  }

  public static String provideName() {
    return "com.melrerex.ui.dashboard.account.RecentlyVisitedListingsViewModel";
  }
}
