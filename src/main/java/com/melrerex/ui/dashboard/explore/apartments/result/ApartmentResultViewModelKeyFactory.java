/*
 * Dagger factory that supplies the apartment-result ViewModel's class name as a String checked to
 * be non-null.
 */
package com.melrerex.ui.dashboard.explore.apartments.result;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class ApartmentResultViewModelKeyFactory implements Factory<String> {
  /**
   * Returns one shared instance, and the holder class is initialized on the first call.
   */
  public static ApartmentResultViewModelKeyFactory create() {
    return InstanceHolder.getInstance();
  }

  /**
   * Static, so callers can get the name without a factory instance.
   */
  public static String provideKey() {
    return Preconditions.checkNotNullFromProvides(ApartmentResultViewModelClassName.getName());
  }

  @Override
  public String get() {
    return provideKey();
  }

  private static final class InstanceHolder {
    private static final ApartmentResultViewModelKeyFactory INSTANCE = new ApartmentResultViewModelKeyFactory();

    static ApartmentResultViewModelKeyFactory getInstance() {
      return INSTANCE;
    }
  }
}
