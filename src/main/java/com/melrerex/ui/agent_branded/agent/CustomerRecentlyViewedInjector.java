package com.melrerex.ui.agent_branded.agent;

/**
 * AgentTabsFragmentBase casts its component to this before injecting itself.
 */
public interface CustomerRecentlyViewedInjector {
  void injectCustomerRecentlyViewed(AgentTabsFragment fragment);
}
