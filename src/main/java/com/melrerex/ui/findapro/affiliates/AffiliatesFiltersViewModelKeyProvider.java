/*
 * Supplies the ViewModel's class name string as a single shared Factory instance; get() and the
 * static provideViewModelKey() return the same value, and checkNotNullFromProvides throws if that
 * value is null.
 */
package com.melrerex.ui.findapro.affiliates;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AffiliatesFiltersViewModelKeyProvider implements Factory<String> {
  @Override
  public String get() {
      return provideViewModelKey();
  }

  public static AffiliatesFiltersViewModelKeyProvider create() {
      return InstanceHolder.getInstance();
  }

  public static String provideViewModelKey() {
      return Preconditions.checkNotNullFromProvides(AffiliatesFiltersViewModelNames.getViewModelClassName());
  }

  /**
   * This holder class delays building the single instance until create() is first called.
   */
  private static final class InstanceHolder {
      private static final AffiliatesFiltersViewModelKeyProvider instance = new AffiliatesFiltersViewModelKeyProvider();

      static AffiliatesFiltersViewModelKeyProvider getInstance() {
          return InstanceHolder.instance;
      }
  }
}
