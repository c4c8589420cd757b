/*
 * Idle, or an error toast holding the failure and a fallback message resource.
 */
package com.melrerex.ui.dashboard.explore.neighborhoods

sealed class NeighborhoodsUiState {
    object Idle : NeighborhoodsUiState()

    data class ShowErrorToast(
        val error: Throwable,
        val defaultMessageResId: Int
    ) : NeighborhoodsUiState()
}
