/*
 * Supplies FirebaseAppIndex from AppProvidersModule.provideFirebaseAppIndex, given the injected
 * Context.
 */
package com.melrerex.di;

import android.content.Context;

import com.google.firebase.appindexing.FirebaseAppIndex;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FirebaseAppIndexFactory implements Factory<FirebaseAppIndex> {
  private final Provider<Context> contextProvider;

  public FirebaseAppIndexFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseAppIndex get() {
    return provideFirebaseAppIndex(contextProvider.get());
  }

  public static FirebaseAppIndexFactory create(Provider<Context> contextProvider) {
    return new FirebaseAppIndexFactory(contextProvider);
  }

  /**
   * Static, so callers can use it without a factory instance; a null from the module throws
   * NullPointerException.
   */
  public static FirebaseAppIndex provideFirebaseAppIndex(Context context) {
    return Preconditions.checkNotNullFromProvides(AppProvidersModule.INSTANCE.provideFirebaseAppIndex(context));
  }
}
