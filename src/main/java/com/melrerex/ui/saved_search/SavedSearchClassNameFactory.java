/*
 * Dagger Factory that provides a String read from SaveSearchViewModelName.viewModelClassName().
 * get() and the static provideClassName() both return that value. checkNotNullFromProvides throws
 * if the value is null. One shared instance comes from the nested holder class.
 */
package com.melrerex.ui.saved_search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SavedSearchClassNameFactory implements Factory<String> {

    public static SavedSearchClassNameFactory getInstance() {
        return SavedSearchClassNameFactory.InstanceHolder.getInstance();
    }

    public static String provideClassName() {
        return Preconditions.checkNotNullFromProvides(SaveSearchViewModelName.viewModelClassName());
    }

    @Override
    public String get() {
        return provideClassName();
    }

    /**
     * The holder is initialized by the JVM on the first getInstance call, so the single instance
     * is created lazily without explicit locking.
     */
    private static final class InstanceHolder {
        private static final SavedSearchClassNameFactory INSTANCE = new SavedSearchClassNameFactory();

        static SavedSearchClassNameFactory getInstance() {
            return SavedSearchClassNameFactory.InstanceHolder.INSTANCE;
        }
    }
}
