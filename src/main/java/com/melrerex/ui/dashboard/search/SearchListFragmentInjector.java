package com.melrerex.ui.dashboard.search;

/**
 * SearchListFragmentBase casts its generated component to this before injecting.
 */
public interface SearchListFragmentInjector {
  void inject(SearchFragment searchFragment);
}
