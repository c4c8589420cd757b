/*
 * Lists the states of a favorites save: an error toast with a fallback string resource, success
 * carrying mlsNumbers, a failure carrying its Throwable, and five stateless objects.
 */
package com.melrerex.ui.favorites

sealed class FavoriteSaveResult {
    data class ShowErrorToast(
        val error: Throwable,
        val defaultMessageResId: Int,
    ) : FavoriteSaveResult()

    data class FinishOnSuccess(
        val mlsNumbers: List<String>,
    ) : FavoriteSaveResult()

    data class OnFailure(
        val error: Throwable,
    ) : FavoriteSaveResult()

    object Idle : FavoriteSaveResult()

    object Loading : FavoriteSaveResult()

    object Saving : FavoriteSaveResult()

    object Cancelled : FavoriteSaveResult()

    object Dismissed : FavoriteSaveResult()
}
