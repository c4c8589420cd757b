/*
 * Fills the analyticsRepository field of an AgentDetailsFragment from a TrackingRepository
 * provider.
 */
package com.melrerex.ui.details.agent;

import com.melrerex.data.TrackingRepository;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class AgentDetailsMembersInjector
        implements MembersInjector<AgentDetailsFragment> {
    /**
     * Queried on each injectMembers call; whether the repository is shared or new depends on the
     * provider.
     */
    private final Provider<TrackingRepository> dataProvider;

    public AgentDetailsMembersInjector(
            Provider<TrackingRepository> dataProvider) {
        this.dataProvider = dataProvider;
    }

    public static MembersInjector<AgentDetailsFragment> create(
            Provider<TrackingRepository> dataProvider) {
        return new AgentDetailsMembersInjector(dataProvider);
    }

    public static void injectDataSource(AgentDetailsFragment instance,
                                        TrackingRepository analyticsRepository) {
        // Writes the field directly, so the field must stay visible within this package.
        instance.analyticsRepository = analyticsRepository;
    }

    @Override
    public void injectMembers(AgentDetailsFragment instance) {
        injectDataSource(instance, dataProvider.get());
    }
}
