/*
 * Dagger members injector that fills a GalleryListFragment's analyticsRepository field from a
 * TrackingRepository provider. injectMembers gets a repository and hands it to the static
 * injectRepository, which can also be called on its own with a repository already in hand.
 */
package com.melrerex.ui.details.listing.gallery;

import com.melrerex.data.TrackingRepository;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class MediaDetailMembersInjector implements MembersInjector<GalleryListFragment> {
    private final Provider<TrackingRepository> repositoryProvider;

    public MediaDetailMembersInjector(Provider<TrackingRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<GalleryListFragment> create(
            Provider<TrackingRepository> repositoryProvider) {
        return new MediaDetailMembersInjector(repositoryProvider);
    }

    @Override
    public void injectMembers(GalleryListFragment instance) {
        // The provider is queried on each call, so its binding decides whether instances share a
        // repository.
        injectRepository(instance, repositoryProvider.get());
    }

    public static void injectRepository(GalleryListFragment instance,
            TrackingRepository repository) {
        // Assigns the field directly, so analyticsRepository must be accessible from this package.
        instance.analyticsRepository = repository;
    }
}
