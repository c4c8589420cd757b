/*
 * One-shot UI events: None shows nothing, and the other two each end in a short toast.
 */
package com.melrerex.ui.dashboard.favorites.notinterested

sealed class SideEffect {
    object None : SideEffect()

    data class ShowErrorToast(
        val error: Throwable,
        val defaultMessageResId: Int,
    ) : SideEffect()

    object ShowGenericError : SideEffect()
}
