/*
 * Injection entry point the fragment base class calls once, from injectIfNeeded.
 */
package com.melrerex.ui.dashboard.explore.schools.filter;

public interface SchoolFilterFragmentComponent {
  void inject(SchoolFilterFragment fragment);
}
