/*
 * One-method contract for injecting dependencies into a ContactDetailsFragment.
 */
package com.melrerex.ui.agent_branded.agent;

public interface ContactDetailsInjector {
  void injectContactDetails(ContactDetailsFragment fragment);
}
