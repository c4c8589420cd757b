/*
 * Declares the single entry point that fills a DashboardTabContainerFragment's injected members.
 */
package com.melrerex.ui.dashboard;

public interface DashboardActivityComponent {
  void inject(DashboardTabContainerFragment dashboardContainer);
}
