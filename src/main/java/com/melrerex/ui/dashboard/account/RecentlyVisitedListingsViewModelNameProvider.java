/*
 * Serves the RecentlyVisitedListingsViewModel class name as a Dagger Factory<String>. Both get and
 * the static provideName return the constant after a non-null check, and provideInstance returns
 * one shared factory.
 */
package com.melrerex.ui.dashboard.account;

import dagger.internal.Factory;

public final class RecentlyVisitedListingsViewModelNameProvider implements Factory<String> {
  public static RecentlyVisitedListingsViewModelNameProvider provideInstance() {
    return RecentlyVisitedHolder.instance;
  }

  public static String provideName() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(RecentlyVisitedListingsViewModelClassName.provideName());
  }

  @Override
  public String get() {
    return provideName();
  }

  /**
   * Initialized on the first call to provideInstance, which gives a lazily created single factory
   * without explicit locking.
   */
  private static final class RecentlyVisitedHolder {
    private static final RecentlyVisitedListingsViewModelNameProvider instance = new RecentlyVisitedListingsViewModelNameProvider();
  }
}
