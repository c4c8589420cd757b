/*
 * Exposes the MlsListingsListViewModelKey name as a Dagger Factory; a null name would make
 * checkNotNullFromProvides throw.
 */
package com.melrerex.ui.mls.listings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MlsListingsListViewModelKeyProvider implements Factory<String> {
  @Override
  public String get() {
    return provideViewModelName();
  }

  public static MlsListingsListViewModelKeyProvider create() {
    // The holder idiom defers creating the shared instance until this first access.
    return InstanceHolder.INSTANCE;
  }

  public static String provideViewModelName() {
    return Preconditions.checkNotNullFromProvides(MlsListingsListViewModelKey.getViewModelName());
  }

  private static final class InstanceHolder {
    private static final MlsListingsListViewModelKeyProvider INSTANCE = new MlsListingsListViewModelKeyProvider();
  }
}
