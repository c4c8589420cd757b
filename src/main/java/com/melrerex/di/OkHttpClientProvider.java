/*
 * Supplies the OkHttpClient from HarServiceModule.provideOkHttpClient; it needs no inputs.
 */
package com.melrerex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class OkHttpClientProvider implements Factory<OkHttpClient> {
  @Override
  public OkHttpClient get() {
    return provideOkHttpClient();
  }

  public static OkHttpClientProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static OkHttpClient provideOkHttpClient() {
    return Preconditions.checkNotNullFromProvides(HarServiceModule.INSTANCE.provideOkHttpClient());
  }

  /**
   * Holds one shared factory, created on first use of create().
   */
  private static final class InstanceHolder {
    private static final OkHttpClientProvider INSTANCE = new OkHttpClientProvider();
  }
}
