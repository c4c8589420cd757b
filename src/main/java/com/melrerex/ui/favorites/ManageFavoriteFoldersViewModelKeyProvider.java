package com.melrerex.ui.favorites;

import dagger.internal.b_2;
import dagger.internal.c_2;

/** Provides the view model's class name as its key. */
public final class ManageFavoriteFoldersViewModelKeyProvider implements b_2<String> {

    /**
     * Class initialization creates INSTANCE once, on the first getInstance call, without explicit
     * locking.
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

    /**
     * get() delegates here, so both access paths yield the same key.
     */
    public static String provideClassName() {
        return c_2.f(ManageFavoriteFoldersViewModelName.getViewModelClassName());
    }

    @Override
    public String get() {
        return provideClassName();
    }
}
