/*
 * Lets a component inject dependencies into a HighRisesFragment.
 */
package com.melrerex.ui.dashboard.explore.high_rises;

public interface HighRisesFragmentInjector {
  void inject(HighRisesFragment highRisesFragment);
}
