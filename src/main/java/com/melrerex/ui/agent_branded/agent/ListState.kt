package com.melrerex.ui.agent_branded.agent

/**
 * Loading, failure with its cause, or loaded agent items.
 */
sealed class ListState {
    object Loading : ListState()
    data class Error(val error: Throwable) : ListState()
    data class Content(val adapterItems: List<AgentItem>) : ListState()
}
