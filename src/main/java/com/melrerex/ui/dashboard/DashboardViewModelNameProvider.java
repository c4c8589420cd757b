/*
 * Exposes the DashboardViewModel class name as a Dagger Factory<String>. get and provideName both
 * return the constant from DashboardViewModelClassName after a non-null check, and provideInstance
 * hands out one shared factory.
 */
package com.melrerex.ui.dashboard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DashboardViewModelNameProvider implements Factory<String> {
  public static DashboardViewModelNameProvider provideInstance() {
    return DashboardViewModelHolder.instance;
  }

  public static String provideName() {
    return Preconditions.checkNotNullFromProvides(DashboardViewModelClassName.className());
  }

  @Override
  public String get() {
    return provideName();
  }

  /**
   * The nested holder is initialized only when provideInstance first touches it, so the shared
   * factory is built lazily and once without explicit locking.
   */
  private static final class DashboardViewModelHolder {
    private static final DashboardViewModelNameProvider instance = new DashboardViewModelNameProvider();
  }
}
