/*
 * One-method contract the component is cast to for injecting an UpdateContactFragment.
 */
package com.melrerex.ui.agent_branded.agent;

public interface UpdateContactActivityInjector {
  void injectUpdateContactActivity(UpdateContactFragment fragment);
}
