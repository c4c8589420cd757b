package com.melrerex.ui.agent_branded.agent;

/**
 * HiltAgentActivityBase2 casts its component to this to inject itself.
 */
public interface ContactActivityInjector {
  void injectContactActivity(AgentActivitiesFragment fragment);
}
