/*
 * Dagger factory that supplies the apartments-search ViewModel's class name as a String checked to
 * be non-null.
 */
package com.melrerex.ui.dashboard.explore.apartments.search;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class ApartmentsSearchViewModelKeyFactory implements Factory<String> {
  /**
   * Returns one shared instance, and the holder class is initialized on the first call.
   */
  public static ApartmentsSearchViewModelKeyFactory create() {
    return InstanceHolder.getInstance();
  }

  /**
   * Static, so callers can get the name without creating a factory instance.
   */
  public static String provideKey() {
    return Preconditions.checkNotNullFromProvides(ApartmentsSearchViewModelClassName.getName());
  }

  @Override
  public String get() {
    return provideKey();
  }

  private static final class InstanceHolder {
    private static final ApartmentsSearchViewModelKeyFactory INSTANCE = new ApartmentsSearchViewModelKeyFactory();

    static ApartmentsSearchViewModelKeyFactory getInstance() {
      return INSTANCE;
    }
  }
}
