/*
 * Holds one static method returning the AccountViewModel's fully qualified class name; the private
 * constructor blocks instances.
 */
package com.melrerex.ui.dashboard.account;

public final class AccountViewModelClassName {
  private AccountViewModelClassName() {
  }

  public static String provideName() {
    return "com.melrerex.ui.dashboard.account.AccountViewModel";
  }
}
