/*
 * Dagger members injector for ListingMapCardView. injectMembers takes one TrackingRepository and
 * one ChatRepository from its providers and writes them straight into the view's
 * analyticsRepository and chatRepository fields through the static setters.
 */
package com.melrerex.ui.dashboard.search;

import com.melrerex.data.ChatRepository;
import com.melrerex.data.TrackingRepository;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ListingMapCardViewMembersInjector implements MembersInjector<ListingMapCardView> {

  private final Provider<TrackingRepository> dataProvider;

  private final Provider<ChatRepository> preferencesProvider;

  public ListingMapCardViewMembersInjector(Provider<TrackingRepository> dataProvider,
      Provider<ChatRepository> preferencesProvider) {
    this.dataProvider = dataProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<ListingMapCardView> create(
      Provider<TrackingRepository> dataProvider,
      Provider<ChatRepository> preferencesProvider) {
    return new ListingMapCardViewMembersInjector(dataProvider, preferencesProvider);
  }

  /**
   * Static so injection code can set the field without an injector instance, which requires the
   * field to be reachable from this package.
   */
  public static void setData(ListingMapCardView instance, TrackingRepository data) {
    instance.analyticsRepository = data;
  }

  public static void setPreferences(ListingMapCardView instance,
      ChatRepository preferences) {
    instance.chatRepository = preferences;
  }

  @Override
  public void injectMembers(ListingMapCardView instance) {
    // Each provider is queried once per injectMembers call, in this order.
    setData(instance, dataProvider.get());
    setPreferences(instance, preferencesProvider.get());
  }
}
