/*
 * Supplies the OkHttpClient from CoilModule.provideCoilOkHttpClient, separate from the clients
 * supplied by the other providers.
 */
package com.melrerex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class MediaOkHttpClientProvider implements Factory<OkHttpClient> {
  @Override
  public OkHttpClient get() {
    return provideMediaOkHttpClient();
  }

  public static MediaOkHttpClientProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static OkHttpClient provideMediaOkHttpClient() {
    return Preconditions.checkNotNullFromProvides(CoilModule.INSTANCE.provideCoilOkHttpClient());
  }

  /**
   * Holds one shared factory, created on first use.
   */
  private static final class InstanceHolder {
    private static final MediaOkHttpClientProvider INSTANCE = new MediaOkHttpClientProvider();
  }
}
