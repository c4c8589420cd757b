/*
 * Exposes ListingDetailsViewModelName.getName() as a Dagger Factory. The instance method get and
 * the static provideName return the same value.
 */
package com.melrerex.ui.details.listing;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the class name of ListingDetailsViewModel.
 */
public final class ListingDetailsViewModelNameProvider implements Factory<String> {
    public static ListingDetailsViewModelNameProvider create() {
        return InstanceHolder.INSTANCE;
    }

    public static String provideName() {
        // The null check cannot fail here because getName returns a string literal; it throws only
        // for a null provided value.
        return Preconditions.checkNotNullFromProvides(ListingDetailsViewModelName.getName());
    }

    @Override
    public String get() {
        return provideName();
    }

    /**
     * Lazy holder: the shared instance is built on the first create call, and class initialization
     * makes that thread-safe.
     */
    private static final class InstanceHolder {
        private static final ListingDetailsViewModelNameProvider INSTANCE = new ListingDetailsViewModelNameProvider();
    }
}
