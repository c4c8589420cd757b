/*
 * Builds a Coil ImageLoader through CoilModule.provideImageLoader, passing the Context eagerly and
 * the OkHttpClient as a Lazy.
 */
package com.melrerex.di;

import android.content.Context;

import coil.ImageLoader;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ImageLoaderFactory implements Factory<ImageLoader> {
  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> clientProvider;

  public ImageLoaderFactory(Provider<Context> contextProvider,
      Provider<OkHttpClient> clientProvider) {
    this.contextProvider = contextProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public ImageLoader get() {
    // The Context is resolved now. The client provider runs only if the module reads the Lazy, and
    // at most once for this loader.
    return provideImageLoader(contextProvider.get(), DoubleCheck.lazy(clientProvider));
  }

  public static ImageLoaderFactory create(Provider<Context> contextProvider,
      Provider<OkHttpClient> clientProvider) {
    return new ImageLoaderFactory(contextProvider, clientProvider);
  }

  /**
   * A null loader from the module throws NullPointerException.
   */
  public static ImageLoader provideImageLoader(Context context, Lazy<OkHttpClient> client) {
    return Preconditions.checkNotNullFromProvides(CoilModule.INSTANCE.provideImageLoader(context, client));
  }
}
