/*
 * Keeps the view model class name as a constant string behind a static getter. The private
 * constructor prevents instances.
 */
package com.melrerex.ui.dashboard.favorites.addrenamefolder;

// Fully qualified class name of AddRenameFolderViewModel.
public final class AddRenameFolderViewModelNames {
    private AddRenameFolderViewModelNames() {}

    public static String getViewModelName() {
        return "com.melrerex.ui.dashboard.favorites.addrenamefolder.AddRenameFolderViewModel";
    }
}
