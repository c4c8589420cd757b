/*
 * Lets a component inject dependencies into a SchoolsFragment.
 */
package com.melrerex.ui.dashboard.explore.schools;

public interface SchoolTabFragmentInjector {
  void inject(SchoolsFragment schoolsFragment);
}
