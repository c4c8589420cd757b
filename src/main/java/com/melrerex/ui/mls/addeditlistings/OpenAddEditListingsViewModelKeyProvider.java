/*
 * Returns the class-name string from OpenAddEditListingsViewModelName through a static call and
 * through a Dagger Factory whose get delegates to that call. All callers share one factory
 * instance.
 */
package com.melrerex.ui.mls.addeditlistings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OpenAddEditListingsViewModelKeyProvider implements Factory<String> {
   public static OpenAddEditListingsViewModelKeyProvider getInstance() {
      return OpenAddEditListingsViewModelKeyProvider.SingletonHolder.getInstance();
   }

   public static String provideKey() {
      return Preconditions.checkNotNullFromProvides(OpenAddEditListingsViewModelName.getClassName());
   }

   @Override
   public String get() {
      return provideKey();
   }

   /**
    * The holder is initialized, and INSTANCE is created, only on the first getInstance call.
    */
   private static final class SingletonHolder {
      private static final OpenAddEditListingsViewModelKeyProvider INSTANCE = new OpenAddEditListingsViewModelKeyProvider();

      static OpenAddEditListingsViewModelKeyProvider getInstance() {
         return INSTANCE;
      }
   }
}
