package com.melrerex.ui.agent_branded.agent;

/**
 * AgentActivitiesFragmentBase casts its component to this to inject itself.
 */
public interface ContactActivityInjector {
  void injectContactActivity(AgentActivitiesFragment fragment);
}
