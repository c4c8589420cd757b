/*
 * The four screen states the favorites view model publishes.
 */
package com.melrerex.ui.dashboard.favorites

sealed class FavoritesState {
    object Loading : FavoritesState()
    object Offline : FavoritesState()
    object Cached2 : FavoritesState()
    object Content : FavoritesState()
}
