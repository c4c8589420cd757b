/*
 * Dagger members injector that sets a ListingMapFragment's visitedListingsRepository field from a
 * Provider of IdStore.
 */
package com.melrerex.ui.listings.listmap;

import com.melrerex.data.IdStore;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ListingsListMapMembersInjector implements MembersInjector<ListingMapFragment> {
  private final Provider<IdStore> repositoryProvider;

  public ListingsListMapMembersInjector(Provider<IdStore> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<ListingMapFragment> create(
      Provider<IdStore> repositoryProvider) {
    return new ListingsListMapMembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(ListingMapFragment instance) {
    // Asks the provider on every call, so whether fragments share one IdStore depends on how that
    // provider is scoped.
    injectRepository(instance, repositoryProvider.get());
  }

  /**
   * Static, so the field can be set directly with an IdStore that is already built, without going
   * through a provider.
   */
  public static void injectRepository(ListingMapFragment instance,
      IdStore repository) {
    instance.visitedListingsRepository = repository;
  }
}
