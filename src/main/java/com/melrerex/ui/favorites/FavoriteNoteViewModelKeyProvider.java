package com.melrerex.ui.favorites;

import dagger.internal.b_2;
import dagger.internal.c_2;

/** Provides the view model's class name as its key. */
public final class FavoriteNoteViewModelKeyProvider implements b_2<String> {

    /**
     * Class initialization creates INSTANCE once, on the first getInstance call, without locking.
     */
    private static final class InstanceHolder {
        private static final FavoriteNoteViewModelKeyProvider INSTANCE = new FavoriteNoteViewModelKeyProvider();

        static FavoriteNoteViewModelKeyProvider getInstance() {
            return INSTANCE;
        }
    }

    public static FavoriteNoteViewModelKeyProvider getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * get() delegates here, so both access paths yield the same key.
     */
    public static String provideClassName() {
        return c_2.f(FavoriteNoteViewModelName.getViewModelClassName());
    }

    @Override
    public String get() {
        return provideClassName();
    }
}
