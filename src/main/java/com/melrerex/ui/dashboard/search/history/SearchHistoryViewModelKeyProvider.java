/*
 * Supplies the search history view model's fully qualified class name as a string key, through one
 * shared stateless factory.
 */
package com.melrerex.ui.dashboard.search.history;

import dagger.internal.Preconditions;

/**
 * Provides the name of the search history view model as a String.
 */
public final class SearchHistoryViewModelKeyProvider implements dagger.internal.Factory<String> {
   /**
    * The holder class loads on first use, so the single instance is created lazily and then
    * shared.
    */
   public static SearchHistoryViewModelKeyProvider create() {
      return SearchHistoryKeyProviderHolder.getInstance();
   }

   public static String provideKey() {
      // viewModelName returns a constant literal, so this not-null check never throws.
      return Preconditions.checkNotNullFromProvides(SearchHistoryViewModelName.viewModelName());
   }

   @Override
   public String get() {
      return provideKey();
   }

   private static final class SearchHistoryKeyProviderHolder {
      private static final SearchHistoryViewModelKeyProvider INSTANCE = new SearchHistoryViewModelKeyProvider();

      static SearchHistoryViewModelKeyProvider getInstance() {
         return INSTANCE;
      }
   }
}
