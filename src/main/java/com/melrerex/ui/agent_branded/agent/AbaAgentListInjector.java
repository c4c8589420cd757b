/*
 * One-method contract the component is cast to for injecting a LookupRequestBottomSheetFragment.
 */
package com.melrerex.ui.agent_branded.agent;

public interface AbaAgentListInjector {
  void injectAbaAgentList(LookupRequestBottomSheetFragment fragment);
}
