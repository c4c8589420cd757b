/*
 * Supplies the string from ConsumerEmailViewModelName.className() as a Dagger Factory<String>;
 * both the static provideName and get() return it after a non-null check.
 */
package com.melrerex.ui.login.consumer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConsumerEmailViewModelNameProvider implements Factory<String> {
  public static ConsumerEmailViewModelNameProvider getInstance() {
    return ConsumerEmailViewModelNameProvider.InstanceHolder.instance();
  }

  public static String provideName() {
    return Preconditions.checkNotNullFromProvides(ConsumerEmailViewModelName.className());
  }

  @Override
  public String get() {
    return provideName();
  }

  /**
   * Holder idiom: the single shared instance is created lazily, the first time getInstance loads
   * this class.
   */
  private static final class InstanceHolder {
    private static final ConsumerEmailViewModelNameProvider INSTANCE = new ConsumerEmailViewModelNameProvider();

    static ConsumerEmailViewModelNameProvider instance() {
      return INSTANCE;
    }
  }
}
