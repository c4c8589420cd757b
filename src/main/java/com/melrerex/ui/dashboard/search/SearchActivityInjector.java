/*
 * Declares the component entry point that injects fields into a SearchListFragment.
 */
package com.melrerex.ui.dashboard.search;

public interface SearchActivityInjector {
  void inject(SearchListFragment searchListFragment);
}
