/*
 * One-shot commands the invite view model emits for the bottom sheet: dialogs, navigation,
 * finishing, or toasts; Idle means nothing is pending.
 */
package com.melrerex.ui.agent_branded.customer

sealed class InviteEvent {
    object Idle : InviteEvent()

    object ShowDeclineDialog : InviteEvent()

    object ShowConfirmDialog : InviteEvent()

    object OpenLogin : InviteEvent()

    data class OpenSetupAccountScreen(val inviteTarget: InviteTarget) : InviteEvent()

    object Finish : InviteEvent()

    data class ShowToast(val messageResId: Int) : InviteEvent()

    data class ShowErrorToast(val error: Throwable, val defaultMessageResId: Int) : InviteEvent()
}
