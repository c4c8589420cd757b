/*
 * Dagger Factory for the MlsListingsOfficesViewModelKey name, which is checked as non-null before
 * get or provideViewModelName returns it.
 */
package com.melrerex.ui.mls.listings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MlsListingsOfficesViewModelKeyProvider implements Factory<String> {
  @Override
  public String get() {
    return provideViewModelName();
  }

  public static MlsListingsOfficesViewModelKeyProvider create() {
    // Hands out one shared instance, created only when InstanceHolder is first touched.
    return InstanceHolder.INSTANCE;
  }

  public static String provideViewModelName() {
    return Preconditions.checkNotNullFromProvides(MlsListingsOfficesViewModelKey.getViewModelName());
  }

  private static final class InstanceHolder {
    private static final MlsListingsOfficesViewModelKeyProvider INSTANCE = new MlsListingsOfficesViewModelKeyProvider();
  }
}
