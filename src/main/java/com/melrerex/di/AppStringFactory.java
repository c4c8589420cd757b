/*
 * Supplies the app-name string by passing the injected Context to
 * AppProvidersModule.provideAppName.
 */
package com.melrerex.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppStringFactory implements Factory<String> {
  private final Provider<Context> contextProvider;

  public AppStringFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return provideAppString(contextProvider.get());
  }

  public static AppStringFactory create(Provider<Context> contextProvider) {
    return new AppStringFactory(contextProvider);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException if the module returns null, so an
   * injected string is never null.
   */
  public static String provideAppString(Context context) {
    return Preconditions.checkNotNullFromProvides(AppProvidersModule.INSTANCE.provideAppName(context));
  }
}
