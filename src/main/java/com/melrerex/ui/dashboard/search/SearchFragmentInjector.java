/*
 * Declares the component entry point that injects fields into a SearchMapFragment.
 */
package com.melrerex.ui.dashboard.search;

public interface SearchFragmentInjector {
  void inject(SearchMapFragment searchMapFragment);
}
