/*
 * Wraps the injected SharedPreferences in RxSharedPreferences through
 * AppProvidersModule.provideRxPreferences. Every preference key in PreferenceHelper is read and
 * written through this object.
 */
package com.melrerex.di;

import android.content.SharedPreferences;

import com.frybits.rx.preferences.rx3.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RxPreferencesFactory implements Factory<RxSharedPreferences> {
  private final Provider<SharedPreferences> preferencesProvider;

  public RxPreferencesFactory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public RxSharedPreferences get() {
    // Wraps the SharedPreferences from preferencesProvider. PreferenceHelper takes the resulting
    // RxSharedPreferences as its preferences.
    return provideRxPreferences(preferencesProvider.get());
  }

  public static RxPreferencesFactory create(Provider<SharedPreferences> preferencesProvider) {
    return new RxPreferencesFactory(preferencesProvider);
  }

  /**
   * Static form of get(). A null from the module throws NullPointerException.
   */
  public static RxSharedPreferences provideRxPreferences(SharedPreferences preferences) {
    return Preconditions.checkNotNullFromProvides(AppProvidersModule.INSTANCE.provideRxPreferences(preferences));
  }
}
