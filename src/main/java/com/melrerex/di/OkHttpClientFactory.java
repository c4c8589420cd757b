/*
 * Dagger Factory for the OkHttpClient that FoursquareApiModule provides. One shared factory
 * instance comes from the holder class. Every get() asks the module for a client again, and
 * checkNotNullFromProvides throws if the module returns null.
 */
package com.melrerex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {

  private static final class SingletonHolder {
    private static final OkHttpClientFactory INSTANCE = new OkHttpClientFactory();

    static OkHttpClientFactory instance() {
      return INSTANCE;
    }
  }

  @Override // Provider
  public OkHttpClient get() {
    return provideOkHttpClient();
  }

  public static OkHttpClientFactory create() {
    return SingletonHolder.instance();
  }

  public static OkHttpClient provideOkHttpClient() {
    return Preconditions.checkNotNullFromProvides(FoursquareApiModule.INSTANCE.provideOkHttpClient());
  }
}
