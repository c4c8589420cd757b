/*
 * Sets the analyticsRepository field of a ContactAgentBottomSheetFragment from a
 * TrackingRepository provider. create() wraps the provider, and injectMembers() takes one
 * repository from it per call. It passes that repository to the static injectRepository(), which
 * can also be called directly with a ready repository.
 */
package com.melrerex.ui.details;

import com.melrerex.data.TrackingRepository;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class RepositoryMembersInjector implements MembersInjector<ContactAgentBottomSheetFragment> {

  private final Provider<TrackingRepository> repositoryProvider;

  public RepositoryMembersInjector(Provider<TrackingRepository> repositoryProvider) {
         this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<ContactAgentBottomSheetFragment> create(Provider<TrackingRepository> repositoryProvider) {
         return new RepositoryMembersInjector(repositoryProvider);
  }

  public static void injectRepository(ContactAgentBottomSheetFragment instance, TrackingRepository repository) {
    instance.analyticsRepository = repository;
  }

  @Override
  public void injectMembers(ContactAgentBottomSheetFragment instance) {
    // Calls the provider on each injection, so the provider alone decides whether instances are
    // shared.
    injectRepository(instance, repositoryProvider.get());
  }
}
