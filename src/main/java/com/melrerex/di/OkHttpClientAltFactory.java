/*
 * Dagger Factory that supplies the OkHttpClient built by LiveEventApiModule. create() always
 * returns the one instance kept in the lazily loaded SingletonHolder. Each get() calls the
 * module's provider method again, and a null result fails checkNotNullFromProvides.
 */
package com.melrerex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

public final class OkHttpClientAltFactory implements Factory<OkHttpClient> {

  private static final class SingletonHolder {
    private static final OkHttpClientAltFactory INSTANCE = new OkHttpClientAltFactory();

    static OkHttpClientAltFactory instance() {
      return INSTANCE;
    }
  }

  @Override // Provider
  public OkHttpClient get() {
    return provideOkHttpClient();
  }

  public static OkHttpClientAltFactory create() {
    return SingletonHolder.instance();
  }

  public static OkHttpClient provideOkHttpClient() {
    return Preconditions.checkNotNullFromProvides(LiveEventApiModule.INSTANCE.provideOkHttpClient());
  }
}
