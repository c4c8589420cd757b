/*
 * Supplies the more-actions sold view model's fully qualified class name as a string key, through
 * one shared stateless factory.
 */
package com.melrerex.ui.dashboard.search.more_actions;

import dagger.internal.Preconditions;

/**
 * Provides the name of the sold-listings view model as a String.
 */
public final class MoreActionsSoldViewModelKeyProvider implements dagger.internal.Factory<String> {
   /**
    * The holder class loads on first use, so the single instance is created lazily and then
    * shared.
    */
   public static MoreActionsSoldViewModelKeyProvider create() {
      return MoreActionsSoldKeyProviderHolder.getInstance();
   }

   public static String provideKey() {
      // viewModelName returns a constant literal, so this not-null check never throws.
      return Preconditions.checkNotNullFromProvides(MoreActionsSoldViewModelName.viewModelName());
   }

   @Override
   public String get() {
      return provideKey();
   }

   private static final class MoreActionsSoldKeyProviderHolder {
      private static final MoreActionsSoldViewModelKeyProvider INSTANCE = new MoreActionsSoldViewModelKeyProvider();

      static MoreActionsSoldViewModelKeyProvider getInstance() {
         return INSTANCE;
      }
   }
}
