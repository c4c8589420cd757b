/*
 * Builds a ResponseSupplier by passing an OkHttpClient to HarServiceModule.provideTokenUpdater.
 * UtilsOkHttpClientFactory takes a ResponseSupplier to build another OkHttpClient.
 */
package com.melrerex.di;

import com.melrerex.Utils.ResponseSupplier;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class UtilsFactory implements Factory<ResponseSupplier> {
  private final Provider<OkHttpClient> clientProvider;

  public UtilsFactory(Provider<OkHttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public ResponseSupplier get() {
    // The client is resolved eagerly on every get(), not wrapped in a Lazy.
    return provideUtils(clientProvider.get());
  }

  public static UtilsFactory create(Provider<OkHttpClient> clientProvider) {
    return new UtilsFactory(clientProvider);
  }

  public static ResponseSupplier provideUtils(OkHttpClient client) {
    return Preconditions.checkNotNullFromProvides(HarServiceModule.INSTANCE.provideTokenUpdater(client));
  }
}
