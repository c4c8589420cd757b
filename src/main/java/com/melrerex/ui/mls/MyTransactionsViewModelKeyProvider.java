/*
 * Returns the class-name string from MyTransactionsViewModelName through a static call and through
 * a Dagger Factory whose get delegates to that call. All callers share one factory instance.
 */
package com.melrerex.ui.mls;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyTransactionsViewModelKeyProvider implements Factory<String> {
   public static MyTransactionsViewModelKeyProvider getInstance() {
      return MyTransactionsViewModelKeyProvider.SingletonHolder.getInstance();
   }

   public static String provideKey() {
      return Preconditions.checkNotNullFromProvides(MyTransactionsViewModelName.getClassName());
   }

   @Override
   public String get() {
      return provideKey();
   }

   /**
    * The holder class is initialized, and INSTANCE is built, only when getInstance is first
    * called.
    */
   private static final class SingletonHolder {
      private static final MyTransactionsViewModelKeyProvider INSTANCE = new MyTransactionsViewModelKeyProvider();

      static MyTransactionsViewModelKeyProvider getInstance() {
         return INSTANCE;
      }
   }
}
