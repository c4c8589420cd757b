/*
 * Exposes the apartment details view model's class name as a Dagger Factory of String, served by
 * one shared instance.
 */
package com.melrerex.ui.dashboard.explore.apartments.details;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApartmentDetailsViewModelNameFactory implements Factory<String> {
  public static ApartmentDetailsViewModelNameFactory create() {
    return ApartmentDetailsViewModelNameFactory.Holder.INSTANCE;
  }

  public static String provideName() {
    return Preconditions.checkNotNullFromProvides(ApartmentDetailsViewModelName.getClassName());
  }

  @Override
  public String get() {
    return provideName();
  }

  /**
   * Loaded on the first create call, so the single instance is built lazily and only once.
   */
  private static final class Holder {
    private static final ApartmentDetailsViewModelNameFactory INSTANCE = new ApartmentDetailsViewModelNameFactory();
  }
}
