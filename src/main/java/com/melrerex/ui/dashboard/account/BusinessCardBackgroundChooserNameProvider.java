/*
 * Serves the BusinessCardBackgroundChooserViewModel class name as a Dagger Factory<String>.
 * Instance get and static provideName return the same null-checked constant, and provideInstance
 * always hands back one shared factory.
 */
package com.melrerex.ui.dashboard.account;

import dagger.internal.Factory;

public final class BusinessCardBackgroundChooserNameProvider implements Factory<String> {
  public static BusinessCardBackgroundChooserNameProvider provideInstance() {
    return BusinessCardBackgroundChooserHolder.instance;
  }

  public static String provideName() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(BusinessCardBackgroundChooserClassName.provideName());
  }

  @Override
  public String get() {
    return provideName();
  }

  /**
   * The holder class is initialized the first time provideInstance reads it, so the shared factory
   * is built once, lazily, without a lock.
   */
  private static final class BusinessCardBackgroundChooserHolder {
    private static final BusinessCardBackgroundChooserNameProvider instance = new BusinessCardBackgroundChooserNameProvider();
  }
}
