/*
 * Builds HarApi through HarServiceModule.provideHarService from an OkHttpClient provider that the
 * module receives wrapped as a Lazy.
 */
package com.melrerex.di;

import com.melrerex.data.remote.HarApi;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class HarServiceFactory implements Factory<HarApi> {
  private final Provider<OkHttpClient> clientProvider;

  public HarServiceFactory(Provider<OkHttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public HarApi get() {
    // DoubleCheck.lazy calls the provider only when the Lazy is first read, and at most once per
    // Lazy. A new Lazy is made on each get().
    return provideHarService(DoubleCheck.lazy(clientProvider));
  }

  public static HarServiceFactory create(Provider<OkHttpClient> clientProvider) {
    return new HarServiceFactory(clientProvider);
  }

  public static HarApi provideHarService(Lazy<OkHttpClient> client) {
    return Preconditions.checkNotNullFromProvides(HarServiceModule.INSTANCE.provideHarService(client));
  }
}
