/*
 * Events the connect-with-agent view model posts for its bottom sheet. NoOp means nothing to
 * handle, while the other events carry the pending request or error needed to show a dialog or
 * toast, or to finish.
 */
package com.melrerex.ui.agent_branded.customer

import com.melrerex.API.models.AbaRequest

sealed class ConnectWithAgentEvent {
    object NoOp : ConnectWithAgentEvent()
    object ShowConfirmationDialog : ConnectWithAgentEvent()
    data class ShowCancelPendingRequestConfirmationDialog(val pendingRequest: AbaRequest) :
        ConnectWithAgentEvent()

    data class ShowErrorForHasRequestAlready(val pendingRequest: AbaRequest) :
        ConnectWithAgentEvent()

    data class ShowErrorToast(val error: Throwable, val defaultMessageResId: Int) :
        ConnectWithAgentEvent()

    object Finish : ConnectWithAgentEvent()
}
