/*
 * States a screen can switch on: loading, an error carrying its `Throwable`, or content with agent
 * details, an optional chat status and the adapter items.
 */
package com.melrerex.ui.details.agent

import com.melrerex.API.models.AgentDetails
import com.melrerex.API.models.ChatStatusExtended
import com.melrerex.ui.details.adapter.DetailItems

sealed class AgentState {

    object Loading : AgentState()

    data class Error(val error: Throwable) : AgentState()

    data class Content(
        val agentDetails: AgentDetails,
        val chatStatus: ChatStatusExtended?,
        val adapterItems: List<DetailItems>
    ) : AgentState()

}
