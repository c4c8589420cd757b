/*
 * One-shot outcomes that close the account screen, plainly or with the causing error.
 */
package com.melrerex.ui.dashboard.account

sealed class AccountEffect {
    object Finish : AccountEffect()

    data class FinishForError(val error: Throwable) : AccountEffect()
}
