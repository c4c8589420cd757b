/*
 * Declares the component method that fills the injected fields of a FindAProResultsFragment.
 */
package com.melrerex.ui.findapro.results;

public interface ResultsFragmentInjector {
  void inject(FindAProResultsFragment fragment);
}
