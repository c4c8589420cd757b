/*
 * Builds a FilterController by calling FiltersModule.createFiltersInteractor with a FiltersStore,
 * a FiltersRepository and a SearchHistoryStore. Each get() resolves all three from their providers
 * first, so the providers' own scoping decides whether those inputs are shared across controllers.
 */
package com.melrerex.di;

import com.melrerex.data.FiltersStore;
import com.melrerex.data.SearchHistoryStore;
import com.melrerex.data.filters.FilterController;
import com.melrerex.data.filters.FiltersRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FilterStateFactory implements Factory<FilterController> {
  private final Provider<FiltersStore> dataSourceProvider;

  private final Provider<FiltersRepository> filtersRepositoryProvider;

  private final Provider<SearchHistoryStore> localStoreProvider;

  public FilterStateFactory(Provider<FiltersStore> dataSourceProvider,
      Provider<FiltersRepository> filtersRepositoryProvider,
      Provider<SearchHistoryStore> localStoreProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.filtersRepositoryProvider = filtersRepositoryProvider;
    this.localStoreProvider = localStoreProvider;
  }

  @Override
  public FilterController get() {
    // The three providers are called in argument order before the module runs.
    return provideFilterState(dataSourceProvider.get(), filtersRepositoryProvider.get(), localStoreProvider.get());
  }

  public static FilterStateFactory create(Provider<FiltersStore> dataSourceProvider,
      Provider<FiltersRepository> filtersRepositoryProvider,
      Provider<SearchHistoryStore> localStoreProvider) {
    return new FilterStateFactory(dataSourceProvider, filtersRepositoryProvider, localStoreProvider);
  }

  /**
   * Static entry point that takes inputs already resolved. A null from the module raises
   * NullPointerException.
   */
  public static FilterController provideFilterState(FiltersStore dataSource,
      FiltersRepository filtersRepository, SearchHistoryStore localStore) {
    return Preconditions.checkNotNullFromProvides(FiltersModule.INSTANCE.createFiltersInteractor(dataSource, filtersRepository, localStore));
  }
}
