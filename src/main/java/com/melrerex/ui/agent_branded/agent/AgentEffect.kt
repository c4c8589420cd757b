/*
 * Closed set of one-off effects: a reset, or an error toast with a fallback message resource.
 */
package com.melrerex.ui.agent_branded.agent

sealed class AgentEffect {
    object Reset : AgentEffect()
    data class ShowErrorToast(val error: Throwable, val defaultMessageResId: Int) : AgentEffect()
}
