/*
 * Closed set of events: dismiss, finish with a review status, or an error toast with a fallback
 * message resource.
 */
package com.melrerex.ui.agent_branded.agent

sealed class AgentEvent {
    object Dismiss : AgentEvent()
    data class Finish(val status: ReviewStatus) : AgentEvent()
    data class ShowErrorToast(val error: Throwable, val defaultMessageResId: Int) : AgentEvent()
}
