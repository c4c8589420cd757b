/*
 * Dagger Factory<String> yielding the SavedSearchesViewModel class name: get and getViewModelName
 * read SavedSearchesViewModelName and apply checkNotNullFromProvides.
 */
package com.melrerex.ui.saved_search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SavedSearchesViewModelNameProvider implements Factory<String> {
    @Override
    public String get() {
        return SavedSearchesViewModelNameProvider.getViewModelName();
    }

    /**
     * The holder class is initialized on the first call, so the single instance is built lazily
     * and once, with the JVM's class-initialization locking guarding concurrent callers.
     */
    public static SavedSearchesViewModelNameProvider create() {
        return SavedSearchesViewModelNameProvider.SavedSearchesViewModelNameHolder.getInstance();
    }

    public static String getViewModelName() {
        return Preconditions.checkNotNullFromProvides(SavedSearchesViewModelName.viewModelClassName());
    }

    private static final class SavedSearchesViewModelNameHolder {
        private static final SavedSearchesViewModelNameProvider INSTANCE = new SavedSearchesViewModelNameProvider();

        static SavedSearchesViewModelNameProvider getInstance() {
            return INSTANCE;
        }
    }
}
