/*
 * Dagger Factory that builds a LiveEventApi through LiveEventApiModule from an injected
 * OkHttpClient provider. Unlike the client factories, create() returns a new factory on each call.
 * A null API from the module fails checkNotNullFromProvides.
 */
package com.melrerex.di;

import com.melrerex.data.remote.LiveEventApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class RemoteClientFactory implements Factory<LiveEventApi> {
  private final Provider<OkHttpClient> clientProvider;

  public RemoteClientFactory(Provider<OkHttpClient> provider) {
    this.clientProvider = provider;
  }

  @Override // Provider
  public LiveEventApi get() {
    // A fresh DoubleCheck lazy per call hands the module a client that is fetched at most once,
    // and only when first read.
    return provideRemoteClient(dagger.internal.DoubleCheck.lazy(this.clientProvider));
  }

  public static RemoteClientFactory create(Provider<OkHttpClient> provider) {
    return new RemoteClientFactory(provider);
  }

  public static LiveEventApi provideRemoteClient(dagger.Lazy<OkHttpClient> provider) {
    return Preconditions.checkNotNullFromProvides(LiveEventApiModule.INSTANCE.provideLiveEventApi(provider));
  }
}
