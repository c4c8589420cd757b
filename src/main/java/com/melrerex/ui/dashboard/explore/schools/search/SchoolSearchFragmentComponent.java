/*
 * Injection entry point the fragment base class calls once, from injectIfNeeded.
 */
package com.melrerex.ui.dashboard.explore.schools.search;

public interface SchoolSearchFragmentComponent {
  void inject(SchoolSearchFragment fragment);
}
