/*
 * Supplies the view model class name from OpenFavoriteFoldersManagementViewModelName to Dagger,
 * either statically through provideClassName() or through get() on one shared instance that is
 * created on demand.
 */
package com.melrerex.ui.favorites;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Provides the view model's class name as its key. */
public final class OpenFavoriteFoldersManagementViewModelKeyProvider implements Factory<String> {

    /**
     * The holder class is initialized only on the first getInstance() call, so the shared instance
     * is built lazily, once, under JVM class-initialization locking.
     */
    private static final class InstanceHolder {
        private static final OpenFavoriteFoldersManagementViewModelKeyProvider INSTANCE = new OpenFavoriteFoldersManagementViewModelKeyProvider();

        static OpenFavoriteFoldersManagementViewModelKeyProvider getInstance() {
            return INSTANCE;
        }
    }

    public static OpenFavoriteFoldersManagementViewModelKeyProvider getInstance() {
        return InstanceHolder.getInstance();
    }

    public static String provideClassName() {
        return Preconditions.checkNotNullFromProvides(OpenFavoriteFoldersManagementViewModelName.getViewModelClassName());
    }

    @Override
    public String get() {
        return provideClassName();
    }
}
