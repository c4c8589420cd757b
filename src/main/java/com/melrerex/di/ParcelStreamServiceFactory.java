/*
 * Builds ParcelStreamApi through ParcelStreamServiceModule.provideParcelStreamService from an
 * OkHttpClient provider that the module receives as a Lazy.
 */
package com.melrerex.di;

import com.melrerex.data.remote.ParcelStreamApi;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ParcelStreamServiceFactory implements Factory<ParcelStreamApi> {
  private final Provider<OkHttpClient> clientProvider;

  public ParcelStreamServiceFactory(Provider<OkHttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public ParcelStreamApi get() {
    // DoubleCheck.lazy postpones the client until the module reads it, then caches it for that
    // Lazy. Each get() wraps the provider again.
    return provideParcelStreamService(DoubleCheck.lazy(clientProvider));
  }

  public static ParcelStreamServiceFactory create(Provider<OkHttpClient> clientProvider) {
    return new ParcelStreamServiceFactory(clientProvider);
  }

  /**
   * A null service throws NullPointerException.
   */
  public static ParcelStreamApi provideParcelStreamService(Lazy<OkHttpClient> client) {
    return Preconditions.checkNotNullFromProvides(ParcelStreamServiceModule.INSTANCE.provideParcelStreamService(client));
  }
}
