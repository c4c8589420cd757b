package com.melrerex.ui.dashboard.search.history;

/**
 * Supplies the fully qualified name of {@code com.melrerex.ui.dashboard.search.history.SearchHistoryViewModel}.
 */
public final class SearchHistoryViewModelName {
   private SearchHistoryViewModelName() {
   }

   public static String viewModelName() {
      // A plain literal, so moving or renaming the view model needs this updated.
      return "com.melrerex.ui.dashboard.search.history.SearchHistoryViewModel";
   }
}
