/*
 * Dagger members injector that sets the repository field of an ApartmentMapFragment from a
 * provider.
 */
package com.melrerex.ui.dashboard.explore.apartments.result.map;

import com.melrerex.data.ApartmentRepository;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class MapFragmentMembersInjector implements MembersInjector<ApartmentMapFragment> {
  private final Provider<ApartmentRepository> repositoryProvider;

  public MapFragmentMembersInjector(Provider<ApartmentRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<ApartmentMapFragment> create(
      Provider<ApartmentRepository> repositoryProvider) {
    return new MapFragmentMembersInjector(repositoryProvider);
  }

  /**
   * Calls the provider on every injection, so whether fragments share one repository depends on
   * the provider's binding.
   */
  @Override
  public void injectMembers(ApartmentMapFragment instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  /**
   * Static, so an already obtained repository can be assigned without building an injector, and it
   * overwrites any current value.
   */
  public static void injectRepository(ApartmentMapFragment instance,
      ApartmentRepository repository) {
    instance.apartmentsRepository = repository;
  }
}
