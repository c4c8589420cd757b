/*
 * Dagger factory that supplies the agents tab view model key string. A single shared instance sits
 * in a holder class, created on the holder's first load. get() and the static
 * provideViewModelKey() both return the key after a non-null check.
 */
package com.melrerex.ui.findapro;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class AgentsTabViewModelKeyProvider implements Factory<String> {
   private static final class InstanceHolder {
      private static final AgentsTabViewModelKeyProvider INSTANCE = new AgentsTabViewModelKeyProvider();

      static AgentsTabViewModelKeyProvider instance() {
         return INSTANCE;
      }
   }

   public static AgentsTabViewModelKeyProvider getInstance() {
      return InstanceHolder.instance();
   }

   public static String provideViewModelKey() {
      return Preconditions.checkNotNullFromProvides(AgentsTabViewModelKey.viewModelKey());
   }

   @Override
   public String get() {
      return provideViewModelKey();
   }
}
