/*
 * Builds a FiltersRepository by calling FiltersModule.createFiltersRepository with the injected
 * Context and FiltersStore. The same FiltersStore type also feeds FilterStateFactory.
 */
package com.melrerex.di;

import android.content.Context;

import com.melrerex.data.FiltersStore;
import com.melrerex.data.filters.FiltersRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FiltersRepositoryFactory implements Factory<FiltersRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<FiltersStore> dataSourceProvider;

  public FiltersRepositoryFactory(Provider<Context> contextProvider,
      Provider<FiltersStore> dataSourceProvider) {
    this.contextProvider = contextProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public FiltersRepository get() {
    // Both providers are called on every get(), so each call asks the module for a new repository.
    return provideFiltersRepository(contextProvider.get(), dataSourceProvider.get());
  }

  public static FiltersRepositoryFactory create(Provider<Context> contextProvider,
      Provider<FiltersStore> dataSourceProvider) {
    return new FiltersRepositoryFactory(contextProvider, dataSourceProvider);
  }

  public static FiltersRepository provideFiltersRepository(Context context,
      FiltersStore dataSource) {
    // A null result from the module fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(FiltersModule.INSTANCE.createFiltersRepository(context, dataSource));
  }
}
