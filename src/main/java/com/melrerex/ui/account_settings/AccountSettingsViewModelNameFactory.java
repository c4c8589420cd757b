/*
 * Dagger factory that yields the account settings view model's class name as a String; get and the
 * static method give the same value.
 */
package com.melrerex.ui.account_settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountSettingsViewModelNameFactory implements Factory<String> {
  @Override
  public String get() {
    return provideClassName();
  }

  /**
   * Returns the single instance that the nested holder creates when it is first loaded.
   */
  public static AccountSettingsViewModelNameFactory create() {
    return AccountSettingsViewModelNameFactoryHolder.INSTANCE;
  }

  /**
   * Fails fast with checkNotNullFromProvides if the name were null.
   */
  public static String provideClassName() {
    return Preconditions.checkNotNullFromProvides(AccountSettingsViewModelNames.getClassName());
  }

  private static final class AccountSettingsViewModelNameFactoryHolder {
    private static final AccountSettingsViewModelNameFactory INSTANCE = new AccountSettingsViewModelNameFactory();
  }
}
