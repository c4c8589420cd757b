/*
 * One-method contract for injecting dependencies into a ContactActivityFragment.
 */
package com.melrerex.ui.agent_branded.agent;

public interface UpdateContactInjector {
  void injectUpdateContact(ContactActivityFragment fragment);
}
