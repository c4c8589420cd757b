/*
 * Holds one fixed, fully qualified class name and cannot be instantiated.
 */
package com.melrerex.ui.mls;

public final class MyTransactionsViewModelName {
   private MyTransactionsViewModelName() {
   }

   public static String getClassName() {
      return "com.melrerex.ui.mls.MyTransactionsViewModel";
   }
}
