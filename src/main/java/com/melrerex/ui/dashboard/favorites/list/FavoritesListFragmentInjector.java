/*
 * Entry point through which the component injects a FavoritesListFragment.
 */
package com.melrerex.ui.dashboard.favorites.list;

public interface FavoritesListFragmentInjector {
    void inject(FavoritesListFragment fragment);
}
