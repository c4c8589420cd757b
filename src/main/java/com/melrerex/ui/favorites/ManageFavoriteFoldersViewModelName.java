/*
 * Returns the view model's fully qualified class name from a fixed literal; the class cannot be
 * instantiated.
 */
package com.melrerex.ui.favorites;

public final class ManageFavoriteFoldersViewModelName {
    private ManageFavoriteFoldersViewModelName() {
    }

    public static String getViewModelClassName() {
        return "com.melrerex.ui.favorites.ManageFavoriteFoldersViewModel";
    }
}
