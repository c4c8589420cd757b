/*
 * Supplies the view model class name from ManageFavoriteFoldersViewModelName to Dagger, either
 * through the static provideClassName() or through get() on one shared instance.
 */
package com.melrerex.ui.favorites;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Provides the view model's class name as its key. */
public final class ManageFavoriteFoldersViewModelKeyProvider implements Factory<String> {

    /**
     * The holder is initialized on the first getInstance() call, so the shared instance is created
     * lazily and only once.
     */
    private static final class InstanceHolder {
        private static final ManageFavoriteFoldersViewModelKeyProvider INSTANCE = new ManageFavoriteFoldersViewModelKeyProvider();

        static ManageFavoriteFoldersViewModelKeyProvider getInstance() {
            return INSTANCE;
        }
    }

    public static ManageFavoriteFoldersViewModelKeyProvider getInstance() {
        return InstanceHolder.getInstance();
    }

    public static String provideClassName() {
        return Preconditions.checkNotNullFromProvides(ManageFavoriteFoldersViewModelName.getViewModelClassName());
    }

    @Override
    public String get() {
        return provideClassName();
    }
}
