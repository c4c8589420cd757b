/*
 * One-method contract for injecting dependencies into an AgentListFragment.
 */
package com.melrerex.ui.agent_branded.agent;

public interface ContactInjector {
  void injectContact(AgentListFragment fragment);
}
