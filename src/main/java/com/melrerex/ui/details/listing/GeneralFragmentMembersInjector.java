/*
 * Dagger MembersInjector for GeneralFragment. Each injectMembers call takes a TrackingRepository
 * from the provider and stores it in the fragment's analyticsRepository field. The static
 * injectRepository lets a caller assign a repository it already holds, with no provider involved.
 */
package com.melrerex.ui.details.listing;

import com.melrerex.data.TrackingRepository;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class GeneralFragmentMembersInjector implements MembersInjector<GeneralFragment> {
    private final Provider<TrackingRepository> dataRepositoryProvider;

    public GeneralFragmentMembersInjector(Provider<TrackingRepository> dataRepositoryProvider) {
        this.dataRepositoryProvider = dataRepositoryProvider;
    }

    public static MembersInjector<GeneralFragment> create(
            Provider<TrackingRepository> dataRepositoryProvider) {
        return new GeneralFragmentMembersInjector(dataRepositoryProvider);
    }

    @Override
    public void injectMembers(GeneralFragment instance) {
        // Calls get() once per injection, so the provider's scoping decides whether fragments
        // share one repository.
        injectRepository(instance, dataRepositoryProvider.get());
    }

    public static void injectRepository(GeneralFragment instance, TrackingRepository repository) {
        instance.analyticsRepository = repository;
    }
}
