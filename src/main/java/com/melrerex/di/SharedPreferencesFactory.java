/*
 * Supplies the SharedPreferences that AppProvidersModule.provideSharedPreferences opens from the
 * injected Context. RxPreferencesFactory takes this type as its input.
 */
package com.melrerex.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedPreferencesFactory implements Factory<SharedPreferences> {
  private final Provider<Context> contextProvider;

  public SharedPreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPreferences(contextProvider.get());
  }

  public static SharedPreferencesFactory create(Provider<Context> contextProvider) {
    return new SharedPreferencesFactory(contextProvider);
  }

  /**
   * Static, so callers can use it without a factory instance; a null from the module throws
   * NullPointerException.
   */
  public static SharedPreferences provideSharedPreferences(Context context) {
    return Preconditions.checkNotNullFromProvides(AppProvidersModule.INSTANCE.provideSharedPreferences(context));
  }
}
