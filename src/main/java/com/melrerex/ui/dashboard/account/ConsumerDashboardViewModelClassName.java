/*
 * Holds one static method returning the ConsumerDashboardViewModel's fully qualified class name;
 * the private constructor prevents any instances.
 */
package com.melrerex.ui.dashboard.account;

public final class ConsumerDashboardViewModelClassName {
  private ConsumerDashboardViewModelClassName() {
  }

  public static String provideName() {
    return "com.melrerex.ui.dashboard.account.ConsumerDashboardViewModel";
  }
}
