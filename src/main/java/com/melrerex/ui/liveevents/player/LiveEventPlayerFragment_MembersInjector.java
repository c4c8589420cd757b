/*
 * Sets ChatFormFragment's emailFormDataRepository field from a Provider of EmailFormRepository.
 * create() or the constructor stores the provider. Each injectMembers call takes a value from
 * provider.get() and assigns it through the static injectRepository, which callers can also use
 * with an instance they already hold.
 */
package com.melrerex.ui.liveevents.player;

import com.melrerex.data.EmailFormRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveEventPlayerFragment_MembersInjector implements MembersInjector<ChatFormFragment> {
  private final Provider<EmailFormRepository> repositoryProvider;

  public LiveEventPlayerFragment_MembersInjector(
      Provider<EmailFormRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<ChatFormFragment> create(
      Provider<EmailFormRepository> repositoryProvider) {
    return new LiveEventPlayerFragment_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(ChatFormFragment instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(ChatFormFragment instance,
      EmailFormRepository repository) {
    instance.emailFormDataRepository = repository;
  }
}
