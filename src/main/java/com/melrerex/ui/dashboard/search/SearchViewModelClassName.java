/*
 * Supplies the fully qualified SearchViewModel class name as a constant string.
 */
package com.melrerex.ui.dashboard.search;

public final class SearchViewModelClassName {
  private SearchViewModelClassName() {
  }

  public static String getClassName() {
    return "com.melrerex.ui.dashboard.search.SearchViewModel";
  }
}
