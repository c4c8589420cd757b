/*
 * Exposes the apartments view model's class name as a Dagger Factory of String, served by one
 * shared instance.
 */
package com.melrerex.ui.dashboard.explore.apartments;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApartmentsViewModelNameFactory implements Factory<String> {
  public static ApartmentsViewModelNameFactory create() {
    return ApartmentsViewModelNameFactory.Holder.INSTANCE;
  }

  public static String provideName() {
    return Preconditions.checkNotNullFromProvides(ApartmentsViewModelName.getClassName());
  }

  @Override
  public String get() {
    return provideName();
  }

  /**
   * Loaded on the first create call, so the one instance is built lazily.
   */
  private static final class Holder {
    private static final ApartmentsViewModelNameFactory INSTANCE = new ApartmentsViewModelNameFactory();
  }
}
