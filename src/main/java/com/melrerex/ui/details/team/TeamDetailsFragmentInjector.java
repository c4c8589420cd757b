/*
 * Contract the fragment component implements to inject TeamDetailsFragment instances.
 */
package com.melrerex.ui.details.team;

public interface TeamDetailsFragmentInjector {
  void injectFragment(TeamDetailsFragment fragment);
}
