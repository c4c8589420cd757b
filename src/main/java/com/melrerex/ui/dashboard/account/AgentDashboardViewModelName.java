/*
 * Returns a fixed view model class name string, and the private constructor blocks instantiation.
 */
package com.melrerex.ui.dashboard.account;

public final class AgentDashboardViewModelName {
  private AgentDashboardViewModelName() {
  }

  public static String getClassName() {
    return "com.melrerex.ui.dashboard.account.AgentDashboardViewModel";
  }
}
