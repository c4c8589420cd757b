package com.melrerex.ui.dashboard.favorites.folders;

// Injects the dependencies of the favorites folders sheet.
public interface FavoritesFoldersInjector {
    /**
     * injectIfNeeded of the base class calls this at most once per sheet.
     */
    void inject(FavoritesFoldersBottomSheet target);
}
