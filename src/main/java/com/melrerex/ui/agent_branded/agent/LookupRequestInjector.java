/*
 * One-method contract for injecting dependencies into a CustomerFavoritesFragment.
 */
package com.melrerex.ui.agent_branded.agent;

public interface LookupRequestInjector {
  void injectLookupRequest(CustomerFavoritesFragment fragment);
}
