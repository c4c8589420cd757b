/*
 * Declares the component entry point that injects fields into a FiltersFragment.
 */
package com.melrerex.ui.dashboard.search.filters;

public interface FiltersScreenInjector {
  void inject(FiltersFragment filtersFragment);
}
