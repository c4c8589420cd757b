/*
 * Dagger members injector that sets a ListingGalleryFragment's analyticsRepository field from a
 * TrackingRepository provider. injectMembers resolves the provider and passes the result to the
 * static injectRepository, which other code can also call directly with a ready repository.
 */
package com.melrerex.ui.details.listing.gallery;

import com.melrerex.data.TrackingRepository;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class GalleryListMembersInjector implements MembersInjector<ListingGalleryFragment> {
    private final Provider<TrackingRepository> repositoryProvider;

    public GalleryListMembersInjector(Provider<TrackingRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<ListingGalleryFragment> create(
            Provider<TrackingRepository> repositoryProvider) {
        return new GalleryListMembersInjector(repositoryProvider);
    }

    @Override
    public void injectMembers(ListingGalleryFragment instance) {
        // The provider is asked on every call, so whether fragments share one repository depends
        // on its binding.
        injectRepository(instance, repositoryProvider.get());
    }

    public static void injectRepository(ListingGalleryFragment instance,
            TrackingRepository repository) {
        // A direct field write, so analyticsRepository must be visible from this package.
        instance.analyticsRepository = repository;
    }
}
