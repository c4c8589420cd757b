/*
 * Describes the agent list as loading, failed with a throwable, or loaded with a total and adapter
 * rows.
 */
package com.melrerex.ui.agent_branded.agent

sealed class AbaAgentListState {

    object Loading : AbaAgentListState()

    data class Error(
        val error: Throwable,
    ) : AbaAgentListState()

    data class Content(
        val total: Int,
        val adapterItems: List<AgentItem>,
    ) : AbaAgentListState()
}
