package com.melrerex.ui.mls.listings;

import dagger.internal.b_2;
import dagger.internal.c_2;

public final class MlsListingsListViewModelKeyProvider implements b_2<String> {
  @Override
  public String get() {
    return provideViewModelName();
  }

  /**
   * Always returns the same shared instance from the holder.
   */
  public static MlsListingsListViewModelKeyProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideViewModelName() {
    return c_2.f(MlsListingsListViewModelKey.getViewModelName());
  }

  /**
   * The JVM creates this holder on first access only, giving lazy, thread-safe initialization.
   */
  private static final class InstanceHolder {
    private static final MlsListingsListViewModelKeyProvider INSTANCE = new MlsListingsListViewModelKeyProvider();
  }
}
