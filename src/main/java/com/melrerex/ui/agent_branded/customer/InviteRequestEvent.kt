/*
 * Events that the invite-request view model publishes to the bottom sheet, each matching one
 * branch of the sheet's observer. Idle is ignored and Dismiss closes the sheet. The error variants
 * show a toast or a dialog, and the success variants open an invite deep link or a
 * connect-with-agent sheet.
 */
package com.melrerex.ui.agent_branded.customer

import androidx.annotation.StringRes
import com.melrerex.API.models.AgentInfo2
import com.melrerex.API.models.HarDeepLink

sealed class InviteRequestEvent {
    object Idle : InviteRequestEvent()
    object Dismiss : InviteRequestEvent()

    // errors
    object ShowNoAgentError : InviteRequestEvent()
    data class ShowErrorToast(val error: Throwable, @StringRes val defaultMessageResId: Int) :
        InviteRequestEvent()
    data class ShowErrorForConnectedAlready(val agentInfo: AgentInfo2) : InviteRequestEvent()
    /**
     * Both values may be null; they are forwarded unchanged to the login screen.
     */
    data class ShowErrorForNonLoggedIn(val memberNumber: Int?, val agentKey: String?) :
        InviteRequestEvent()

    // success
    data class OpenInvite(val deepLink: HarDeepLink.AbaInvite) : InviteRequestEvent()
    data class OpenConnectWithAgent(val target: ConnectWithAgentTarget) : InviteRequestEvent()
}
