/*
 * Declares one void method taking an AgentAccountFragment, left for implementers.
 */
package com.melrerex.ui.dashboard.account;

public interface AccountFragmentInjector {
  void injectAgentAccountFragment(AgentAccountFragment fragment);
}
