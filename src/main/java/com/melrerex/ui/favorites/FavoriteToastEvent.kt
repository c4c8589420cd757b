/*
 * Names the toasts a FavoriteToastEvent can request: three plain success toasts and five failure
 * toasts, each failure carrying the Throwable behind it.
 */
package com.melrerex.ui.favorites

sealed class FavoriteToastEvent {

    /**
     * Objects hold no data, so each one is a single shared instance and is compared by identity.
     */
    object ShowSaveSuccessToast : FavoriteToastEvent()

    object ShowDeleteSuccessToast : FavoriteToastEvent()

    data class ShowAddFolderFailedToast(
        val throwable: Throwable,
    ) : FavoriteToastEvent()

    object ShowNoteSavedToast : FavoriteToastEvent()

    data class ShowDeleteNoteFailedToast(
        val throwable: Throwable,
    ) : FavoriteToastEvent()

    data class ShowRemoveFailedToast(
        val throwable: Throwable,
    ) : FavoriteToastEvent()

    data class ShowSavingChangesFailedToast(
        val throwable: Throwable,
    ) : FavoriteToastEvent()

    data class ShowUpdateAlertFailedToast(
        val throwable: Throwable,
    ) : FavoriteToastEvent()
}
