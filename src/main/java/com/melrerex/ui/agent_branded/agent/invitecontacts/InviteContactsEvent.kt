/*
 * One-shot signals for the invite sheet: error toasts, finishing the sheet, or Idle when nothing
 * is pending.
 */
package com.melrerex.ui.agent_branded.agent.invitecontacts

import androidx.annotation.StringRes

sealed class InviteContactsEvent {
    /** No action pending event. */
    object Idle : InviteContactsEvent()

    data class ShowErrorToast(val error: Throwable, @StringRes val defaultMessageResId: Int) : InviteContactsEvent()
    object ShowDefaultErrorToast : InviteContactsEvent()
    object OnFinish : InviteContactsEvent()
}
