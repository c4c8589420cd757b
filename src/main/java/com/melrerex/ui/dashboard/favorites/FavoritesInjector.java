package com.melrerex.ui.dashboard.favorites;

// Injects the dependencies of the favorites fragment.
public interface FavoritesInjector {
    /**
     * injectIfNeeded of the base class calls this at most once per fragment.
     */
    void inject(FavoritesFragment target);
}
