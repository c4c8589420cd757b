/*
 * Supplies the quick search view model's fully qualified class name as a string key, through one
 * shared stateless factory.
 */
package com.melrerex.ui.dashboard.search.quick_search;

import dagger.internal.Preconditions;

/**
 * Provides the name of the quick search view model as a String.
 */
public final class QuickSearchViewModelKeyProvider implements dagger.internal.Factory<String> {
   /**
    * The holder class loads on first use, so the single instance is created lazily.
    */
   public static QuickSearchViewModelKeyProvider create() {
      return QuickSearchKeyProviderHolder.getInstance();
   }

   public static String provideKey() {
      // viewModelName returns a constant literal, so this not-null check never throws.
      return Preconditions.checkNotNullFromProvides(QuickSearchViewModelName.viewModelName());
   }

   @Override
   public String get() {
      return provideKey();
   }

   private static final class QuickSearchKeyProviderHolder {
      private static final QuickSearchViewModelKeyProvider INSTANCE = new QuickSearchViewModelKeyProvider();

      static QuickSearchViewModelKeyProvider getInstance() {
         return INSTANCE;
      }
   }
}
