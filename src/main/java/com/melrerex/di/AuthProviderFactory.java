/*
 * Supplies an Auth0 WebAuthProvider.Builder that AppProvidersModule builds from the injected
 * Context. It asks the module for a new builder on each get().
 */
package com.melrerex.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthProviderFactory implements Factory<com.auth0.android.provider.WebAuthProvider.Builder> {
  private final Provider<Context> contextProvider;

  public AuthProviderFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public com.auth0.android.provider.WebAuthProvider.Builder get() {
    return provideAuthProvider(contextProvider.get());
  }

  public static AuthProviderFactory create(Provider<Context> contextProvider) {
    return new AuthProviderFactory(contextProvider);
  }

  /**
   * Static, so callers can get the builder without a factory instance. A null from the module
   * fails with NullPointerException.
   */
  public static com.auth0.android.provider.WebAuthProvider.Builder provideAuthProvider(Context context) {
    return Preconditions.checkNotNullFromProvides(AppProvidersModule.INSTANCE.provideAuth0Builder(context));
  }
}
