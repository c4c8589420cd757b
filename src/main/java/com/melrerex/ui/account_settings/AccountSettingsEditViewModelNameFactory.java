/*
 * Dagger factory that supplies the account settings edit view model's class name as a String
 * through one shared instance.
 */
package com.melrerex.ui.account_settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountSettingsEditViewModelNameFactory implements Factory<String> {
  @Override
  public String get() {
    return provideClassName();
  }

  /**
   * The holder class is initialized on the first call, so every call returns the same instance.
   */
  public static AccountSettingsEditViewModelNameFactory create() {
    return AccountSettingsEditViewModelNameFactoryHolder.INSTANCE;
  }

  /**
   * checkNotNullFromProvides throws if the name is null.
   */
  public static String provideClassName() {
    return Preconditions.checkNotNullFromProvides(AccountSettingsEditViewModelNames.getClassName());
  }

  private static final class AccountSettingsEditViewModelNameFactoryHolder {
    private static final AccountSettingsEditViewModelNameFactory INSTANCE = new AccountSettingsEditViewModelNameFactory();
  }
}
