/*
 * Makes ListingMapViewModelName.getName() available as a Dagger Factory. get forwards to the
 * static provideName.
 */
package com.melrerex.ui.details.listing;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the class name of ListingMapViewModel.
 */
public final class ListingMapViewModelNameProvider implements Factory<String> {
    public static ListingMapViewModelNameProvider create() {
        return InstanceHolder.INSTANCE;
    }

    public static String provideName() {
        // The null check can only throw for a null value, and the literal returned here is never
        // null.
        return Preconditions.checkNotNullFromProvides(ListingMapViewModelName.getName());
    }

    @Override
    public String get() {
        return provideName();
    }

    /**
     * The shared instance is created lazily, on the first create call, with class initialization
     * keeping that thread-safe.
     */
    private static final class InstanceHolder {
        private static final ListingMapViewModelNameProvider INSTANCE = new ListingMapViewModelNameProvider();
    }
}
