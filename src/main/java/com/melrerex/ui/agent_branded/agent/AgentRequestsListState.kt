package com.melrerex.ui.agent_branded.agent

/**
 * Loading, a loaded list that may be empty, or a failure carrying its error.
 */
sealed class AgentRequestsListState {
    object Loading: AgentRequestsListState()
    data class Content(val adapterItems: List<AgentItem>): AgentRequestsListState()
    data class Error(val error: Throwable): AgentRequestsListState()
}
