/*
 * Dagger factory supplying the add/rename folder view model class name. create always hands back
 * one shared instance, and get simply calls the static provideName.
 */
package com.melrerex.ui.dashboard.favorites.addrenamefolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

// Supplies the class name of AddRenameFolderViewModel.
public final class AddRenameFolderViewModelNameProvider implements Factory<String> {
    public static AddRenameFolderViewModelNameProvider create() {
        return InstanceHolder.getInstance();
    }

    public static String provideName() {
        // Throws a NullPointerException if the name is null, as the value comes from a provides
        // method.
        return Preconditions.checkNotNullFromProvides(AddRenameFolderViewModelNames.getViewModelName());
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
        private static final AddRenameFolderViewModelNameProvider INSTANCE = new AddRenameFolderViewModelNameProvider();

        static AddRenameFolderViewModelNameProvider getInstance() {
            return INSTANCE;
        }
    }
}
