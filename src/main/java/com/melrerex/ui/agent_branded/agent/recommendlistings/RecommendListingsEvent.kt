package com.melrerex.ui.agent_branded.agent.recommendlistings

import androidx.annotation.StringRes

/**
 * One-shot messages from the view model to the sheet. The view ignores Idle and resets to it after
 * handling any other event.
 */
sealed class RecommendListingsEvent {
    /** No pending event; the view ignores it */
    object Idle : RecommendListingsEvent()

    /** ViewModel -> View: Show a dismissal dialog */
    object ShowDismissableDialog : RecommendListingsEvent()

    /** ViewModel -> View: Show a success message */
    object ShowSuccess : RecommendListingsEvent()

    /** Close BottomSheet */
    object Finish : RecommendListingsEvent()

    /** Show error toast */
    data class ShowErrorToast(val error: Throwable, @StringRes val defaultMessageResId: Int) :
        RecommendListingsEvent()

    /** Show generic error toast */
    object ShowGenericError : RecommendListingsEvent()
}
