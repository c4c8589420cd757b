/*
 * Lets a component inject dependencies into a NeighborhoodsFragment.
 */
package com.melrerex.ui.dashboard.explore.neighborhoods;

public interface NeighborhoodsFragmentInjector {
  void inject(NeighborhoodsFragment neighborhoodsFragment);
}
