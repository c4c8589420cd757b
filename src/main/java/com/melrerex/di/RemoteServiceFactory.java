/*
 * Dagger Factory that builds a FoursquareApi through FoursquareApiModule, passing it the injected
 * OkHttpClient provider. create() makes a new factory every time, and a null API from the module
 * throws in checkNotNullFromProvides.
 */
package com.melrerex.di;

import com.melrerex.data.remote.FoursquareApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class RemoteServiceFactory implements Factory<FoursquareApi> {
  private final Provider<OkHttpClient> clientProvider;

  public RemoteServiceFactory(Provider<OkHttpClient> provider) {
    this.clientProvider = provider;
  }

  @Override // Provider
  public FoursquareApi get() {
    // Each get() wraps the provider in a new DoubleCheck lazy, so the client is obtained at most
    // once per call, and only if the module reads it.
    return provideRemoteService(dagger.internal.DoubleCheck.lazy(this.clientProvider));
  }

  public static RemoteServiceFactory create(Provider<OkHttpClient> provider) {
    return new RemoteServiceFactory(provider);
  }

  public static FoursquareApi provideRemoteService(dagger.Lazy<OkHttpClient> provider) {
    return Preconditions.checkNotNullFromProvides(FoursquareApiModule.INSTANCE.provideFoursquareApi(provider));
  }
}
