/*
 * Declares one method that injects into a MyTransactionsFragment.
 */
package com.melrerex.ui.mls;

public interface MyTransactionsInjector {
   void inject(MyTransactionsFragment fragment);
}
