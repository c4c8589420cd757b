/*
 * Dagger factory that supplies the affiliates tab view model key string. One shared instance lives
 * in a holder class and is created when that holder is first loaded. get() and the static
 * provideViewModelKey() both return the key after a non-null check.
 */
package com.melrerex.ui.findapro;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class AffiliatesTabViewModelKeyProvider implements Factory<String> {
   private static final class InstanceHolder {
      private static final AffiliatesTabViewModelKeyProvider INSTANCE = new AffiliatesTabViewModelKeyProvider();

      static AffiliatesTabViewModelKeyProvider instance() {
         return INSTANCE;
      }
   }

   public static AffiliatesTabViewModelKeyProvider getInstance() {
      return InstanceHolder.instance();
   }

   public static String provideViewModelKey() {
      return Preconditions.checkNotNullFromProvides(AffiliatesTabViewModelKey.viewModelKey());
   }

   @Override
   public String get() {
      return provideViewModelKey();
   }
}
