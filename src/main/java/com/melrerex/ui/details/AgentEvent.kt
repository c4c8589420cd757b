/*
 * Events an agent screen can emit: either nothing, or sharing a given URL string.
 */
package com.melrerex.ui.details

sealed class AgentEvent {
    object NoOp : AgentEvent()
    data class OpenShareAgent(val urlString: String) : AgentEvent()
}
