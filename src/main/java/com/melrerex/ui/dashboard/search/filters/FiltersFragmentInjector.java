/*
 * Declares the component entry point that injects fields into a SearchFiltersFragment.
 */
package com.melrerex.ui.dashboard.search.filters;

public interface FiltersFragmentInjector {

  void inject(SearchFiltersFragment searchFiltersFragment);
}
