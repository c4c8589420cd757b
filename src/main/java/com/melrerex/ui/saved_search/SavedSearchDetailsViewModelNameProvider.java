/*
 * Supplies the SavedSearchDetailsViewModel class name as a Dagger Factory<String>; get delegates
 * to getViewModelName, which takes the string from SavedSearchDetailsViewModelName and checks that
 * it is non-null.
 */
package com.melrerex.ui.saved_search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SavedSearchDetailsViewModelNameProvider implements Factory<String> {
    @Override
    public String get() {
        return SavedSearchDetailsViewModelNameProvider.getViewModelName();
    }

    /**
     * Always hands out the same instance, created lazily when the holder class is first
     * initialized.
     */
    public static SavedSearchDetailsViewModelNameProvider create() {
        return SavedSearchDetailsViewModelNameProvider.SavedSearchDetailsViewModelNameHolder.getInstance();
    }

    public static String getViewModelName() {
        return Preconditions.checkNotNullFromProvides(SavedSearchDetailsViewModelName.viewModelClassName());
    }

    private static final class SavedSearchDetailsViewModelNameHolder {
        private static final SavedSearchDetailsViewModelNameProvider INSTANCE = new SavedSearchDetailsViewModelNameProvider();

        static SavedSearchDetailsViewModelNameProvider getInstance() {
            return INSTANCE;
        }
    }
}
