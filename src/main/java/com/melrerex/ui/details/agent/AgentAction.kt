/*
 * Closed set of actions for the agent screen that a `when` can match exhaustively: close, back, or
 * share with a URL string.
 */
package com.melrerex.ui.details.agent

sealed class AgentAction {

    object Close : AgentAction()

    object Back : AgentAction()

    data class OpenShareAgent(val urlString: String) : AgentAction()

}
