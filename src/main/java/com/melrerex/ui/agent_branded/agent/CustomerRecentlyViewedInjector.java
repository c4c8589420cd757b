package com.melrerex.ui.agent_branded.agent;

/**
 * HiltAgentActivityBase3 casts its component to this before injecting itself.
 */
public interface CustomerRecentlyViewedInjector {
  void injectCustomerRecentlyViewed(AgentTabsFragment fragment);
}
