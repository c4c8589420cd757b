/*
 * Serves the ConsumerDashboardViewModel class name as a Dagger Factory<String>. get forwards to
 * provideName, which passes the constant through a non-null check, and provideInstance returns a
 * single shared factory.
 */
package com.melrerex.ui.dashboard.account;

import dagger.internal.Factory;

public final class ConsumerDashboardViewModelNameProvider implements Factory<String> {
  public static ConsumerDashboardViewModelNameProvider provideInstance() {
    return ConsumerDashboardHolder.instance;
  }

  public static String provideName() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(ConsumerDashboardViewModelClassName.provideName());
  }

  @Override
  public String get() {
    return provideName();
  }

  /**
   * Initialized on first access from provideInstance, which makes creation of the shared factory
   * lazy and happen only once.
   */
  private static final class ConsumerDashboardHolder {
    private static final ConsumerDashboardViewModelNameProvider instance = new ConsumerDashboardViewModelNameProvider();
  }
}
