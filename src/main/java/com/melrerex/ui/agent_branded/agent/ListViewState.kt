package com.melrerex.ui.agent_branded.agent

/**
 * States the fragment renders: loading, error with cause, or items.
 */
sealed class ListViewState {
    object Loading : ListViewState()
    data class Error(val error: Throwable) : ListViewState()
    data class Content(val adapterItems: List<AgentItem>) : ListViewState()
}
