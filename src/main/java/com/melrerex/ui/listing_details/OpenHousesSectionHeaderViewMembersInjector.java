/*
 * Dagger MembersInjector that fills an OpenHousesSectionHeaderView's liveEventsRepository field.
 * injectMembers asks the provider for a repository on each call and passes it to the static
 * injectData. injectData writes the field directly, so that field must stay visible to this
 * package.
 */
package com.melrerex.ui.listing_details;

import com.melrerex.data.LiveEventRepository;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class OpenHousesSectionHeaderViewMembersInjector implements MembersInjector<OpenHousesSectionHeaderView> {
    private final Provider<LiveEventRepository> dataProvider;

    public OpenHousesSectionHeaderViewMembersInjector(Provider<LiveEventRepository> liveEventsRepositoryProvider) {
        this.dataProvider = liveEventsRepositoryProvider;
    }

    public static MembersInjector<OpenHousesSectionHeaderView> create(
            Provider<LiveEventRepository> liveEventsRepositoryProvider) {
        return new OpenHousesSectionHeaderViewMembersInjector(liveEventsRepositoryProvider);
    }

    @Override
    public void injectMembers(OpenHousesSectionHeaderView instance) {
        injectData(instance, dataProvider.get());
    }

    public static void injectData(OpenHousesSectionHeaderView instance, LiveEventRepository liveEventsRepository) {
        instance.liveEventsRepository = liveEventsRepository;
    }
}
