/*
 * Returns the ViewModel's class name string from one shared Factory instance; get() and the static
 * provideViewModelKey() give the same value, and checkNotNullFromProvides throws if that value is
 * null.
 */
package com.melrerex.ui.findapro.brokers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BrokersFiltersViewModelKeyProvider implements Factory<String> {
  @Override
  public String get() {
      return provideViewModelKey();
  }

  public static BrokersFiltersViewModelKeyProvider create() {
      return InstanceHolder.getInstance();
  }

  public static String provideViewModelKey() {
      return Preconditions.checkNotNullFromProvides(BrokersFiltersViewModelNames.getViewModelClassName());
  }

  /**
   * This holder class builds the single instance lazily, on the first create() call.
   */
  private static final class InstanceHolder {
      private static final BrokersFiltersViewModelKeyProvider instance = new BrokersFiltersViewModelKeyProvider();

      static BrokersFiltersViewModelKeyProvider getInstance() {
          return InstanceHolder.instance;
      }
  }
}
