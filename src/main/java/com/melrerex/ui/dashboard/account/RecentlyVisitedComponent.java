/*
 * Declares the single entry point that fills a ConsumerAccountFragment's injected members.
 */
package com.melrerex.ui.dashboard.account;

public interface RecentlyVisitedComponent {
  void inject(ConsumerAccountFragment consumerAccountFragment);
}
