/*
 * Lets a component inject dependencies into a HighRisesResultsFragment.
 */
package com.melrerex.ui.dashboard.explore.high_rises.results;

public interface HighRisesResultFragmentInjector {
  void inject(HighRisesResultsFragment highRisesResultsFragment);
}
