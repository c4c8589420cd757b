/*
 * Returns the class-name string from ChooseListingViewModelName through a static call and through
 * a Dagger Factory whose get delegates to that call. All callers share one factory instance.
 */
package com.melrerex.ui.mls.edit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChooseListingViewModelKeyProvider implements Factory<String> {
   public static ChooseListingViewModelKeyProvider getInstance() {
      return ChooseListingViewModelKeyProvider.SingletonHolder.getInstance();
   }

   public static String provideKey() {
      return Preconditions.checkNotNullFromProvides(ChooseListingViewModelName.getClassName());
   }

   @Override
   public String get() {
      return provideKey();
   }

   /**
    * The holder is initialized, and INSTANCE is built, only when getInstance is first called.
    */
   private static final class SingletonHolder {
      private static final ChooseListingViewModelKeyProvider INSTANCE = new ChooseListingViewModelKeyProvider();

      static ChooseListingViewModelKeyProvider getInstance() {
         return INSTANCE;
      }
   }
}
