/*
 * Exposes the business card view model's class name as a Dagger Factory of String, served by one
 * shared instance.
 */
package com.melrerex.ui.dashboard.account;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BusinessCardViewModelNameFactory implements Factory<String> {
  public static BusinessCardViewModelNameFactory create() {
    return BusinessCardViewModelNameFactory.Holder.INSTANCE;
  }

  public static String provideName() {
    return Preconditions.checkNotNullFromProvides(BusinessCardViewModelName.getClassName());
  }

  @Override
  public String get() {
    return provideName();
  }

  /**
   * Loaded on the first create call, so the one instance is built lazily.
   */
  private static final class Holder {
    private static final BusinessCardViewModelNameFactory INSTANCE = new BusinessCardViewModelNameFactory();
  }
}
