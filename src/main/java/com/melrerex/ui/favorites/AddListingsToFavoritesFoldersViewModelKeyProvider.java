/*
 * Supplies the view model class name from AddListingsToFavoritesFoldersViewModelName to Dagger,
 * either statically through provideClassName() or through get() on one shared instance that is
 * created on demand.
 */
package com.melrerex.ui.favorites;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Provides the view model's class name as its key. */
public final class AddListingsToFavoritesFoldersViewModelKeyProvider implements Factory<String> {

    /**
     * The holder class is initialized only on the first getInstance() call, so the shared instance
     * is built lazily, once, under JVM class-initialization locking.
     */
    private static final class InstanceHolder {
        private static final AddListingsToFavoritesFoldersViewModelKeyProvider INSTANCE = new AddListingsToFavoritesFoldersViewModelKeyProvider();

        static AddListingsToFavoritesFoldersViewModelKeyProvider getInstance() {
            return INSTANCE;
        }
    }

    public static AddListingsToFavoritesFoldersViewModelKeyProvider getInstance() {
        return InstanceHolder.getInstance();
    }

    public static String provideClassName() {
        return Preconditions.checkNotNullFromProvides(AddListingsToFavoritesFoldersViewModelName.getViewModelClassName());
    }

    @Override
    public String get() {
        return provideClassName();
    }
}
