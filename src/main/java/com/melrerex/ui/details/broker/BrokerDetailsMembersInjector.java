/*
 * Fills the analyticsRepository field of a BrokerDetailsFragment from a TrackingRepository
 * provider.
 */
package com.melrerex.ui.details.broker;

import com.melrerex.data.TrackingRepository;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class BrokerDetailsMembersInjector
        implements MembersInjector<BrokerDetailsFragment> {
    /**
     * Queried on each injectMembers call; whether the repository is shared or new depends on the
     * provider.
     */
    private final Provider<TrackingRepository> dataProvider;

    public BrokerDetailsMembersInjector(
            Provider<TrackingRepository> dataProvider) {
        this.dataProvider = dataProvider;
    }

    public static MembersInjector<BrokerDetailsFragment> create(
            Provider<TrackingRepository> dataProvider) {
        return new BrokerDetailsMembersInjector(dataProvider);
    }

    public static void injectDataSource(BrokerDetailsFragment instance,
                                        TrackingRepository analyticsRepository) {
        // Writes the field directly, so the field must stay visible within this package.
        instance.analyticsRepository = analyticsRepository;
    }

    @Override
    public void injectMembers(BrokerDetailsFragment instance) {
        injectDataSource(instance, dataProvider.get());
    }
}
