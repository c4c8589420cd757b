package com.melrerex.ui.dashboard.favorites;

// Fully qualified class name of FavoritesViewModel.
public final class FavoritesViewModelNames {
    /**
     * Static access only; no instances.
     */
    private FavoritesViewModelNames() {}

    public static String getViewModelName() {
        // Must equal the ViewModel's fully qualified class name; moving or renaming that class
        // needs this updated.
        return "com.melrerex.ui.dashboard.favorites.FavoritesViewModel";
    }
}
