package com.melrerex.ui.dashboard.search.quick_search;

/**
 * Supplies the fully qualified name of {@code com.melrerex.ui.dashboard.search.quick_search.QuickSearchViewModel}.
 */
public final class QuickSearchViewModelName {
   private QuickSearchViewModelName() {
   }

   public static String viewModelName() {
      // A plain literal, so moving or renaming the view model class needs this updated.
      return "com.melrerex.ui.dashboard.search.quick_search.QuickSearchViewModel";
   }
}
