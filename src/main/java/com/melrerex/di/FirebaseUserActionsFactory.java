/*
 * Supplies FirebaseUserActions from AppProvidersModule.provideFirebaseUserActions, given the
 * injected Context.
 */
package com.melrerex.di;

import android.content.Context;

import com.google.firebase.appindexing.FirebaseUserActions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FirebaseUserActionsFactory implements Factory<FirebaseUserActions> {
  private final Provider<Context> contextProvider;

  public FirebaseUserActionsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseUserActions get() {
    return provideFirebaseUserActions(contextProvider.get());
  }

  public static FirebaseUserActionsFactory create(Provider<Context> contextProvider) {
    return new FirebaseUserActionsFactory(contextProvider);
  }

  /**
   * Static form of get(). A null from the module throws NullPointerException instead of reaching
   * the injection site.
   */
  public static FirebaseUserActions provideFirebaseUserActions(Context context) {
    return Preconditions.checkNotNullFromProvides(AppProvidersModule.INSTANCE.provideFirebaseUserActions(context));
  }
}
