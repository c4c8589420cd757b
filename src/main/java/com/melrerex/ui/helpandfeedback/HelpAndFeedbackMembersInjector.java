/*
 * Sets the feedbackRepository field of a HelpAndFeedbackFragment from a FlagStore provider.
 * injectMembers asks the provider for a value on every call. The static injectFeedbackRepository
 * writes the field directly, so a caller can pass a FlagStore without any provider. create only
 * wraps the given provider in a new injector.
 */
package com.melrerex.ui.helpandfeedback;

import com.melrerex.data.FlagStore;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class HelpAndFeedbackMembersInjector implements MembersInjector<HelpAndFeedbackFragment> {
  private final Provider<FlagStore> feedbackRepositoryProvider;

  public HelpAndFeedbackMembersInjector(Provider<FlagStore> feedbackRepositoryProvider) {
    this.feedbackRepositoryProvider = feedbackRepositoryProvider;
  }

  public static MembersInjector<HelpAndFeedbackFragment> create(
      Provider<FlagStore> feedbackRepositoryProvider) {
    return new HelpAndFeedbackMembersInjector(feedbackRepositoryProvider);
  }

  @Override
  public void injectMembers(HelpAndFeedbackFragment instance) {
    injectFeedbackRepository(instance, feedbackRepositoryProvider.get());
  }

  public static void injectFeedbackRepository(HelpAndFeedbackFragment instance,
      FlagStore feedbackRepository) {
    instance.feedbackRepository = feedbackRepository;
  }
}
