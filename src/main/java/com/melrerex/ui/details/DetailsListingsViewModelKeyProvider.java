/*
 * Supplies, as a Dagger factory, the class-name string that keys DetailsListingsViewModel. One
 * instance is created lazily by a holder class; get() and getKey() return the same name after a
 * not-null check.
 */
package com.melrerex.ui.details;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DetailsListingsViewModelKeyProvider implements Factory<java.lang.String> {
  /**
   * Building INSTANCE waits until getInstance() first triggers this class.
   */
  private static final class InstanceHolder {
    private static final DetailsListingsViewModelKeyProvider INSTANCE =
        new DetailsListingsViewModelKeyProvider();

    static DetailsListingsViewModelKeyProvider instance() {
      return INSTANCE;
    }
  }

  public static DetailsListingsViewModelKeyProvider getInstance() {
    return InstanceHolder.instance();
  }

  /** Returns the key for DetailsListingsViewModel. */
  public static java.lang.String getKey() {
    return Preconditions.checkNotNullFromProvides(
        com.melrerex.ui.details.DetailsListingsViewModelKey.getClassName());
  }

  @Override
  public java.lang.String get() {
    return getKey();
  }
}
