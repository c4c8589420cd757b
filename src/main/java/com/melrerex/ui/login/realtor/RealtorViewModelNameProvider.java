/*
 * Exposes RealtorViewModelName.className() as a Dagger Factory<String>; get() delegates to the
 * static provideName, which rejects a null result.
 */
package com.melrerex.ui.login.realtor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RealtorViewModelNameProvider implements Factory<String> {
  public static RealtorViewModelNameProvider getInstance() {
    return RealtorViewModelNameProvider.InstanceHolder.instance();
  }

  public static String provideName() {
    return Preconditions.checkNotNullFromProvides(RealtorViewModelName.className());
  }

  @Override
  public String get() {
    return provideName();
  }

  /**
   * The lone instance is built lazily when getInstance first touches this holder class.
   */
  private static final class InstanceHolder {
    private static final RealtorViewModelNameProvider INSTANCE = new RealtorViewModelNameProvider();

    static RealtorViewModelNameProvider instance() {
      return INSTANCE;
    }
  }
}
