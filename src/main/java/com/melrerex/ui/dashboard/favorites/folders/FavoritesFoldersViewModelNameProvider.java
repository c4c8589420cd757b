/*
 * Dagger factory supplying the favorites folders view model class name. create always hands back
 * one shared instance, and get simply calls the static provideName.
 */
package com.melrerex.ui.dashboard.favorites.folders;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

// Supplies the class name of FavoritesFoldersViewModel.
public final class FavoritesFoldersViewModelNameProvider implements Factory<String> {
    public static FavoritesFoldersViewModelNameProvider create() {
        return InstanceHolder.getInstance();
    }

    public static String provideName() {
        // Throws a NullPointerException if the name is null, as the value comes from a provides
        // method.
        return Preconditions.checkNotNullFromProvides(FavoritesFoldersViewModelNames.getViewModelName());
    }

    @Override
    public String get() {
        return provideName();
    }

    /**
     * Holder idiom: INSTANCE is created on the first call to create, and class initialization
     * makes that thread-safe.
     */
    private static final class InstanceHolder {
        private static final FavoritesFoldersViewModelNameProvider INSTANCE = new FavoritesFoldersViewModelNameProvider();

        static FavoritesFoldersViewModelNameProvider getInstance() {
            return INSTANCE;
        }
    }
}
