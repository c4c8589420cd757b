/*
 * Dagger factory for the ManageSavedSearchesViewModel class name String. Both get and the static
 * getViewModelName read ManageSavedSearchesViewModelName and pass it through
 * checkNotNullFromProvides, which rejects null; create returns one shared instance.
 */
package com.melrerex.ui.saved_search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ManageSavedSearchesViewModelNameProvider implements Factory<String> {
    @Override
    public String get() {
        return ManageSavedSearchesViewModelNameProvider.getViewModelName();
    }

    public static ManageSavedSearchesViewModelNameProvider create() {
        return ManageSavedSearchesViewModelNameProvider.ManageSavedSearchesViewModelNameHolder.getInstance();
    }

    public static String getViewModelName() {
        return Preconditions.checkNotNullFromProvides(ManageSavedSearchesViewModelName.viewModelClassName());
    }

    /**
     * Lazy holder: the JVM creates INSTANCE once, on first access, under class-initialization
     * locking.
     */
    private static final class ManageSavedSearchesViewModelNameHolder {
        private static final ManageSavedSearchesViewModelNameProvider INSTANCE = new ManageSavedSearchesViewModelNameProvider();

        static ManageSavedSearchesViewModelNameProvider getInstance() {
            return INSTANCE;
        }
    }
}
