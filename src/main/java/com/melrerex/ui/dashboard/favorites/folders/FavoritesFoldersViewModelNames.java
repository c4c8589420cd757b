/*
 * Holds the view model class name as a fixed string behind a static getter. The private
 * constructor blocks instances.
 */
package com.melrerex.ui.dashboard.favorites.folders;

// Fully qualified class name of FavoritesFoldersViewModel.
public final class FavoritesFoldersViewModelNames {
    private FavoritesFoldersViewModelNames() {}

    public static String getViewModelName() {
        return "com.melrerex.ui.dashboard.favorites.folders.FavoritesFoldersViewModel";
    }
}
