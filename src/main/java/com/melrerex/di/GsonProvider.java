/*
 * Supplies the Gson instance from AppProvidersModule.provideGson; PreferenceHelper takes a Gson
 * for its preference adapters.
 */
package com.melrerex.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GsonProvider implements Factory<Gson> {
  @Override
  public Gson get() {
    return provideGson();
  }

  public static GsonProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static Gson provideGson() {
    return Preconditions.checkNotNullFromProvides(AppProvidersModule.INSTANCE.provideGson());
  }

  /**
   * Holds one shared factory, created on first use.
   */
  private static final class InstanceHolder {
    private static final GsonProvider INSTANCE = new GsonProvider();
  }
}
