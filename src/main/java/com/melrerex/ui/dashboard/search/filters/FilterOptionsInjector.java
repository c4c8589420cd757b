/*
 * Declares the component entry point that injects fields into a SchoolFiltersFragment.
 */
package com.melrerex.ui.dashboard.search.filters;

public interface FilterOptionsInjector {
  void inject(SchoolFiltersFragment schoolFiltersFragment);
}
