/*
 * Contract the fragment base casts its component to when injecting.
 */
package com.melrerex.ui.favorites;

public interface OpenFavoriteFoldersManagementFragmentInjector {
    void injectOpenFavoriteFoldersManagementFragment(AddListingsToFavoritesFoldersDialog addListingsToFavoritesFoldersDialog);
}
