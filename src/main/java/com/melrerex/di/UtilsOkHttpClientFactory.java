package com.melrerex.di;

import com.melrerex.Utils.ResponseSupplier;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Builds an OkHttpClient by passing a ResponseSupplier to
 * HarServiceModule.provideTokenOkHttpClient. UtilsFactory supplies a ResponseSupplier, which it
 * builds from an OkHttpClient.
 */
public final class UtilsOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<ResponseSupplier> utilsProvider;

  public UtilsOkHttpClientFactory(Provider<ResponseSupplier> utilsProvider) {
    this.utilsProvider = utilsProvider;
  }

  @Override
  public OkHttpClient get() {
    // The ResponseSupplier is resolved eagerly on each get().
    return provideOkHttpClientFromUtils(utilsProvider.get());
  }

  public static UtilsOkHttpClientFactory create(Provider<ResponseSupplier> utilsProvider) {
    return new UtilsOkHttpClientFactory(utilsProvider);
  }

  /**
   * Static form of get(). A null client from the module throws NullPointerException.
   */
  public static OkHttpClient provideOkHttpClientFromUtils(ResponseSupplier utils) {
    return Preconditions.checkNotNullFromProvides(HarServiceModule.INSTANCE.provideTokenOkHttpClient(utils));
  }
}
