/*
 * Injection entry point the fragment base class calls once, from injectIfNeeded.
 */
package com.melrerex.ui.dashboard.explore.schools.result;

public interface SchoolResultFragmentComponent {
  void inject(SchoolResultFragment fragment);
}
