/*
 * Lists the agent screen's events: finishing, dismissal, an error toast with a fallback message
 * resource, an invitation result, or none.
 */
package com.melrerex.ui.agent_branded.agent

sealed class AbaAgentEvent {

    object OnFinished : AbaAgentEvent()

    object NoEvent : AbaAgentEvent()

    data class ShowErrorToast(
        val error: Throwable,
        val defaultMessageResId: Int,
    ) : AbaAgentEvent()

    object OnDismiss : AbaAgentEvent()

    data class OnInvitationFinished(
        val isSuccessful: Boolean,
    ) : AbaAgentEvent()
}
