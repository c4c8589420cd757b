/*
 * Returns the MlsListingsViewModelKey name as a Dagger Factory, passing it through
 * checkNotNullFromProvides first.
 */
package com.melrerex.ui.mls.listings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MlsListingsViewModelKeyProvider implements Factory<String> {
  @Override
  public String get() {
    return provideViewModelName();
  }

  public static MlsListingsViewModelKeyProvider create() {
    // The factory holds no state, so one lazily created holder instance serves every caller.
    return InstanceHolder.INSTANCE;
  }

  public static String provideViewModelName() {
    return Preconditions.checkNotNullFromProvides(MlsListingsViewModelKey.getViewModelName());
  }

  private static final class InstanceHolder {
    private static final MlsListingsViewModelKeyProvider INSTANCE = new MlsListingsViewModelKeyProvider();
  }
}
