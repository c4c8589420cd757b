/*
 * Serves the AccountViewModel class name as a Dagger Factory<String>. get delegates to
 * provideName, which null-checks the constant from AccountViewModelClassName, and provideInstance
 * returns one shared factory.
 */
package com.melrerex.ui.dashboard.account;

import dagger.internal.Factory;

public final class AccountViewModelNameProvider implements Factory<String> {
  public static AccountViewModelNameProvider provideInstance() {
    return AccountHolder.instance;
  }

  public static String provideName() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(AccountViewModelClassName.provideName());
  }

  @Override
  public String get() {
    return provideName();
  }

  /**
   * Loaded on first use of provideInstance, so the single factory is created lazily with no
   * explicit synchronization.
   */
  private static final class AccountHolder {
    private static final AccountViewModelNameProvider instance = new AccountViewModelNameProvider();
  }
}
