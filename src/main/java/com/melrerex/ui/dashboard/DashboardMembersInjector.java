/*
 * Fills a DashboardFragment's carModeRepository field. injectMembers pulls a CarModeRepository
 * from the stored provider and hands it to the static injectRepository, which writes the field
 * directly.
 */
package com.melrerex.ui.dashboard;

import com.melrerex.data.CarModeRepository;

import dagger.MembersInjector;

public final class DashboardMembersInjector implements MembersInjector<DashboardFragment> {
  private final javax.inject.Provider<CarModeRepository> sourceProvider;

  public DashboardMembersInjector(javax.inject.Provider<CarModeRepository> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  public static MembersInjector<DashboardFragment> create(
      javax.inject.Provider<CarModeRepository> sourceProvider) {
    return new DashboardMembersInjector(sourceProvider);
  }

  /**
   * Can be called on its own to set the field from any repository, bypassing the provider.
   */
  public static void injectRepository(DashboardFragment instance, CarModeRepository repository) {
    instance.carModeRepository = repository;
  }

  @Override
  public void injectMembers(DashboardFragment instance) {
    // The provider's get() runs once per injected fragment; whether instances are shared depends
    // on how the provider is bound.
    injectRepository(instance, sourceProvider.get());
  }
}
