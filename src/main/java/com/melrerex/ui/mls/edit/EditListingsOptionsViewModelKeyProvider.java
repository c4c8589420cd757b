/*
 * Returns the class-name string from EditListingsOptionsViewModelName through a static call and
 * through a Dagger Factory whose get delegates to that call. All callers share one factory
 * instance.
 */
package com.melrerex.ui.mls.edit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditListingsOptionsViewModelKeyProvider implements Factory<String> {
   public static EditListingsOptionsViewModelKeyProvider getInstance() {
      return EditListingsOptionsViewModelKeyProvider.SingletonHolder.getInstance();
   }

   public static String provideKey() {
      return Preconditions.checkNotNullFromProvides(EditListingsOptionsViewModelName.getClassName());
   }

   @Override
   public String get() {
      return provideKey();
   }

   /**
    * The holder class is initialized, and INSTANCE is created, only on the first getInstance call.
    */
   private static final class SingletonHolder {
      private static final EditListingsOptionsViewModelKeyProvider INSTANCE = new EditListingsOptionsViewModelKeyProvider();

      static EditListingsOptionsViewModelKeyProvider getInstance() {
         return INSTANCE;
      }
   }
}
