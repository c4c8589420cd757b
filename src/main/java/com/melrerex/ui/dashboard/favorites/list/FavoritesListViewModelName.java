/*
 * Non-instantiable holder of the FavoritesListViewModel's fully qualified class name string.
 */
package com.melrerex.ui.dashboard.favorites.list;

public final class FavoritesListViewModelName {
    private FavoritesListViewModelName() {}

    public static String getClassName() {
        return "com.melrerex.ui.dashboard.favorites.list.FavoritesListViewModel";
    }
}
