/*
 * One-method contract for injecting dependencies into an AgentRequestsFragment.
 */
package com.melrerex.ui.agent_branded.agent;

public interface ContactDetailsActivityInjector {
  void injectContactDetailsActivity(AgentRequestsFragment fragment);
}
