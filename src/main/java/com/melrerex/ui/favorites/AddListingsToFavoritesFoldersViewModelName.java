/*
 * Returns the view model's fully qualified class name as a fixed literal; the private constructor
 * blocks instances.
 */
package com.melrerex.ui.favorites;

public final class AddListingsToFavoritesFoldersViewModelName {
    private AddListingsToFavoritesFoldersViewModelName() {
    }

    public static String getViewModelClassName() {
        return "com.melrerex.ui.favorites.AddListingsToFavoritesFoldersViewModel";
    }
}
