/*
 * Supplies the OkHttpClient built by AppProvidersModule.provideOkHttpClient; it takes no inputs
 * and shares one factory instance.
 */
package com.melrerex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class DefaultOkHttpClientProvider implements Factory<OkHttpClient> {
  @Override
  public OkHttpClient get() {
    return provideDefaultOkHttpClient();
  }

  public static DefaultOkHttpClientProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static OkHttpClient provideDefaultOkHttpClient() {
    return Preconditions.checkNotNullFromProvides(AppProvidersModule.INSTANCE.provideOkHttpClient());
  }

  /**
   * Holds the single factory, created on first use of create().
   */
  private static final class InstanceHolder {
    private static final DefaultOkHttpClientProvider INSTANCE = new DefaultOkHttpClientProvider();
  }
}
