/*
 * Injects a TrackingRepository into TeamDetailsFragment. The provider is stored at construction,
 * and on each injectMembers call its get result is written into analyticsRepository through the
 * static injectData.
 */
package com.melrerex.ui.details.team;

import com.melrerex.data.TrackingRepository;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class TeamDetailsFragmentMembersInjector implements MembersInjector<TeamDetailsFragment> {
  private final Provider<TrackingRepository> dataProvider;

  public TeamDetailsFragmentMembersInjector(Provider<TrackingRepository> dataProvider) {
    this.dataProvider = dataProvider;
  }

  public static MembersInjector<TeamDetailsFragment> create(
      Provider<TrackingRepository> dataProvider) {
    return new TeamDetailsFragmentMembersInjector(dataProvider);
  }

  @Override
  public void injectMembers(TeamDetailsFragment instance) {
    // Calls the provider on every injection, so each call may supply a separate repository
    // instance.
    injectData(instance, dataProvider.get());
  }

  /**
   * Writes the field directly, so TeamDetailsFragment.analyticsRepository must stay visible to this package.
   */
  public static void injectData(TeamDetailsFragment instance, TrackingRepository data) {
    instance.analyticsRepository = data;
  }
}
