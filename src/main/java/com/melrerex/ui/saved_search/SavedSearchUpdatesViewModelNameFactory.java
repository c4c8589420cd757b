/*
 * Dagger Factory that supplies the class-name string from SavedSearchUpdatesViewModelName. get()
 * delegates to the static provideClassName(), and getInstance() returns the one shared instance.
 */
package com.melrerex.ui.saved_search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SavedSearchUpdatesViewModelNameFactory implements Factory<String> {

    public static SavedSearchUpdatesViewModelNameFactory getInstance() {
        return SavedSearchUpdatesViewModelNameFactory.InstanceHolder.getInstance();
    }

    /**
     * checkNotNullFromProvides passes the string through unchanged and throws only if it is null.
     */
    public static String provideClassName() {
        return Preconditions.checkNotNullFromProvides(SavedSearchUpdatesViewModelName.getClassName());
    }

    @Override
    public String get() {
        return provideClassName();
    }

    /**
     * Holder idiom: INSTANCE is created when this class is first initialized, which happens on the
     * first getInstance call.
     */
    private static final class InstanceHolder {
        private static final SavedSearchUpdatesViewModelNameFactory INSTANCE = new SavedSearchUpdatesViewModelNameFactory();

        static SavedSearchUpdatesViewModelNameFactory getInstance() {
            return SavedSearchUpdatesViewModelNameFactory.InstanceHolder.INSTANCE;
        }
    }
}
