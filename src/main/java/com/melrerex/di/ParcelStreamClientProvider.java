/*
 * Supplies the OkHttpClient from ParcelStreamServiceModule.provideOkHttpClient; it takes no
 * inputs.
 */
package com.melrerex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class ParcelStreamClientProvider implements Factory<OkHttpClient> {
  @Override
  public OkHttpClient get() {
    return provideParcelStreamClient();
  }

  public static ParcelStreamClientProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static OkHttpClient provideParcelStreamClient() {
    return Preconditions.checkNotNullFromProvides(ParcelStreamServiceModule.INSTANCE.provideOkHttpClient());
  }

  /**
   * Holds one shared factory, created on first use.
   */
  private static final class InstanceHolder {
    private static final ParcelStreamClientProvider INSTANCE = new ParcelStreamClientProvider();
  }
}
