package com.melrerex.ui.details

/**
 * Base class for one-time UI effects.
 *
 * This sealed class ensures type-safe handling of all possible effect types through exhaustive `when`
 * expressions.
 */
sealed class DetailsEffect {
    data class ShowErrorToast(val error: Throwable, val defaultMessageResId: Int) : DetailsEffect()
    data class ShowValidationErrorDialog(val messageResId: Int) : DetailsEffect()
    /**
     * Payload-free effects are singletons, so every emission compares equal to the previous one.
     */
    object Dismiss : DetailsEffect()
    object Refresh : DetailsEffect()
}
