/*
 * Dagger factory for the favorites view model class name. create returns one shared instance, and
 * get delegates to the static provideName.
 */
package com.melrerex.ui.dashboard.favorites;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

// Supplies the class name of FavoritesViewModel.
public final class FavoritesViewModelNameProvider implements Factory<String> {
    public static FavoritesViewModelNameProvider create() {
        return InstanceHolder.getInstance();
    }

    public static String provideName() {
        // Throws a NullPointerException if the provided name is null.
        return Preconditions.checkNotNullFromProvides(FavoritesViewModelNames.getViewModelName());
    }

    @Override
    public String get() {
        return provideName();
    }

    /**
     * Holder idiom: the class initializer creates INSTANCE lazily and thread-safely on the first
     * call to create.
     */
    private static final class InstanceHolder {
        private static final FavoritesViewModelNameProvider INSTANCE = new FavoritesViewModelNameProvider();

        static FavoritesViewModelNameProvider getInstance() {
            return INSTANCE;
        }
    }
}
