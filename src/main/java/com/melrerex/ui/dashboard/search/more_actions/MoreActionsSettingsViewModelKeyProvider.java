/*
 * Supplies the more-actions settings view model's fully qualified class name as a string key,
 * through one shared stateless factory.
 */
package com.melrerex.ui.dashboard.search.more_actions;

import dagger.internal.Preconditions;

/**
 * Provides the name of the settings view model as a String.
 */
public final class MoreActionsSettingsViewModelKeyProvider implements dagger.internal.Factory<String> {
   /**
    * The holder class loads on first use, so the single instance is created lazily and then shared
    * by every caller.
    */
   public static MoreActionsSettingsViewModelKeyProvider create() {
      return MoreActionsSettingsKeyProviderHolder.getInstance();
   }

   public static String provideKey() {
      // viewModelName returns a constant literal, so this not-null check never throws.
      return Preconditions.checkNotNullFromProvides(MoreActionsSettingsViewModelName.viewModelName());
   }

   @Override
   public String get() {
      return provideKey();
   }

   private static final class MoreActionsSettingsKeyProviderHolder {
      private static final MoreActionsSettingsViewModelKeyProvider INSTANCE = new MoreActionsSettingsViewModelKeyProvider();

      static MoreActionsSettingsViewModelKeyProvider getInstance() {
         return INSTANCE;
      }
   }
}
