/*
 * One-method contract the component is cast to for injecting a CustomerRecentlyViewedFragment.
 */
package com.melrerex.ui.agent_branded.agent;

public interface AbaAgentActivityInjector {
  void injectAbaAgentActivity(CustomerRecentlyViewedFragment fragment);
}
