/*
 * Supplies the view model class name from FavoriteNoteViewModelName to Dagger, through the static
 * provideClassName() or through get() on a single shared instance.
 */
package com.melrerex.ui.favorites;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Provides the view model's class name as its key. */
public final class FavoriteNoteViewModelKeyProvider implements Factory<String> {

    /**
     * Initialized only when getInstance() is first called, so the shared instance is built lazily
     * and once.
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

    public static String provideClassName() {
        return Preconditions.checkNotNullFromProvides(FavoriteNoteViewModelName.getViewModelClassName());
    }

    @Override
    public String get() {
        return provideClassName();
    }
}
