/*
 * Declares the single entry point that fills a DashboardFragment's injected members.
 */
package com.melrerex.ui.dashboard;

public interface DashboardFragmentComponent {
  void inject(DashboardFragment dashboardFragment);
}
