/*
 * Sealed set of one-shot outcomes that a favorites screen reacts to.
 */
package com.melrerex.ui.favorites

sealed class FavoritesEvent {
    data class FinishAfterSuccess(val newNote: String) : FavoritesEvent()
    data class ShowErrorToast(val error: Throwable, val message: Int) : FavoritesEvent()
    object Dismissed : FavoritesEvent()
}
