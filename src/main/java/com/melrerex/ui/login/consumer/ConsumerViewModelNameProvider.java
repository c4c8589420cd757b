/*
 * Exposes ConsumerViewModelName.className() as a Dagger Factory<String>; get() delegates to the
 * static provideName, which rejects a null result.
 */
package com.melrerex.ui.login.consumer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConsumerViewModelNameProvider implements Factory<String> {
  public static ConsumerViewModelNameProvider getInstance() {
    return ConsumerViewModelNameProvider.InstanceHolder.instance();
  }

  public static String provideName() {
    return Preconditions.checkNotNullFromProvides(ConsumerViewModelName.className());
  }

  @Override
  public String get() {
    return provideName();
  }

  /**
   * The lone instance is built lazily when getInstance first touches this holder class.
   */
  private static final class InstanceHolder {
    private static final ConsumerViewModelNameProvider INSTANCE = new ConsumerViewModelNameProvider();

    static ConsumerViewModelNameProvider instance() {
      return INSTANCE;
    }
  }
}
