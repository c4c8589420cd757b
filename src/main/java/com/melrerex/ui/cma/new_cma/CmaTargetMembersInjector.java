/*
 * Fills the cmaRepository field of a CmaComparablesFragment with a HomeValueApi taken from a
 * Provider. The static injectCmaRepository does the assignment, so it can also be called directly
 * with an instance already in hand.
 */
package com.melrerex.ui.cma.new_cma;

import com.melrerex.data.HomeValueApi;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class CmaTargetMembersInjector implements MembersInjector<CmaComparablesFragment> {
  private final Provider<HomeValueApi> cmaRepositoryProvider;

  public CmaTargetMembersInjector(Provider<HomeValueApi> cmaRepositoryProvider) {
    this.cmaRepositoryProvider = cmaRepositoryProvider;
  }

  public static MembersInjector<CmaComparablesFragment> create(
      Provider<HomeValueApi> cmaRepositoryProvider) {
    return new CmaTargetMembersInjector(cmaRepositoryProvider);
  }

  @Override
  public void injectMembers(CmaComparablesFragment instance) {
    // The provider is asked again on each injectMembers call.
    injectCmaRepository(instance, cmaRepositoryProvider.get());
  }

  public static void injectCmaRepository(CmaComparablesFragment instance, HomeValueApi cmaRepository) {
    // The field must be writable from this package.
    instance.cmaRepository = cmaRepository;
  }
}
