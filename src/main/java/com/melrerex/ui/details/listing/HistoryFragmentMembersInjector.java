package com.melrerex.ui.details.listing;

import com.melrerex.data.TrackingRepository;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class HistoryFragmentMembersInjector implements MembersInjector<ListingDetailsFragment2> {
    private final Provider<TrackingRepository> dataRepositoryProvider;

    public HistoryFragmentMembersInjector(Provider<TrackingRepository> dataRepositoryProvider) {
        this.dataRepositoryProvider = dataRepositoryProvider;
    }

    public static MembersInjector<ListingDetailsFragment2> create(
            Provider<TrackingRepository> dataRepositoryProvider) {
        return new HistoryFragmentMembersInjector(dataRepositoryProvider);
    }

    @Override
    public void injectMembers(ListingDetailsFragment2 instance) {
        // Fetches from the provider at injection time, not construction, so each fragment gets
        // whatever the binding yields then.
        injectRepository(instance, dataRepositoryProvider.get());
    }

    public static void injectRepository(ListingDetailsFragment2 instance,
            TrackingRepository repository) {
        // Requires analyticsRepository on ListingDetailsFragment2 to be package-visible.
        instance.analyticsRepository = repository;
    }
}
