/*
 * Dagger MembersInjector for ListingMlsFragment. Every injectMembers call pulls a
 * TrackingRepository from the provider and writes it into the fragment's analyticsRepository
 * field. The static injectRepository does the same assignment for a repository the caller supplies
 * directly.
 */
package com.melrerex.ui.details.listing;

import com.melrerex.data.TrackingRepository;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class HistoryFragmentMembersInjector implements MembersInjector<ListingMlsFragment> {
    private final Provider<TrackingRepository> dataRepositoryProvider;

    public HistoryFragmentMembersInjector(Provider<TrackingRepository> dataRepositoryProvider) {
        this.dataRepositoryProvider = dataRepositoryProvider;
    }

    public static MembersInjector<ListingMlsFragment> create(
            Provider<TrackingRepository> dataRepositoryProvider) {
        return new HistoryFragmentMembersInjector(dataRepositoryProvider);
    }

    @Override
    public void injectMembers(ListingMlsFragment instance) {
        // A new provider lookup per instance, so the provider's scoping alone decides whether two
        // fragments get the same repository.
        injectRepository(instance, dataRepositoryProvider.get());
    }

    public static void injectRepository(ListingMlsFragment instance,
            TrackingRepository repository) {
        // Requires analyticsRepository on ListingMlsFragment to be package-visible.
        instance.analyticsRepository = repository;
    }
}
