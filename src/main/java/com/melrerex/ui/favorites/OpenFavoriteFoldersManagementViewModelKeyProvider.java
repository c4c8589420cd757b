package com.melrerex.ui.favorites;

import dagger.internal.b_2;
import dagger.internal.c_2;

/** Provides the view model's class name as its key. */
public final class OpenFavoriteFoldersManagementViewModelKeyProvider implements b_2<String> {

    /**
     * Class initialization creates INSTANCE once, on the first getInstance call, without explicit
     * locking.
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

    /**
     * get() delegates here, so both access paths yield the same key string.
     */
    public static String provideClassName() {
        return c_2.f(OpenFavoriteFoldersManagementViewModelName.getViewModelClassName());
    }

    @Override
    public String get() {
        return provideClassName();
    }
}
