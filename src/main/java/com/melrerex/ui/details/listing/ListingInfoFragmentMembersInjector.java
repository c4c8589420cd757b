/*
 * Dagger MembersInjector for AudioTourFragment. Each injectMembers call fetches a
 * TrackingRepository from the provider and assigns it to the fragment's analyticsRepository field.
 * The static injectRepository performs that assignment for a repository passed in directly.
 */
package com.melrerex.ui.details.listing;

import com.melrerex.data.TrackingRepository;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ListingInfoFragmentMembersInjector implements MembersInjector<AudioTourFragment> {
    private final Provider<TrackingRepository> dataRepositoryProvider;

    public ListingInfoFragmentMembersInjector(Provider<TrackingRepository> dataRepositoryProvider) {
        this.dataRepositoryProvider = dataRepositoryProvider;
    }

    public static MembersInjector<AudioTourFragment> create(
            Provider<TrackingRepository> dataRepositoryProvider) {
        return new ListingInfoFragmentMembersInjector(dataRepositoryProvider);
    }

    @Override
    public void injectMembers(AudioTourFragment instance) {
        // The provider is asked once per injected fragment, so sharing depends on how the provider
        // is scoped.
        injectRepository(instance, dataRepositoryProvider.get());
    }

    public static void injectRepository(AudioTourFragment instance, TrackingRepository repository) {
        instance.analyticsRepository = repository;
    }
}
