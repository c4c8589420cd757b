/*
 * Injection entry point the fragment base class calls once, from injectIfNeeded.
 */
package com.melrerex.ui.dashboard.explore.schools.listings;

public interface SchoolNearbyListingsFragmentComponent {
  void inject(SchoolNearbyListingsFragment fragment);
}
