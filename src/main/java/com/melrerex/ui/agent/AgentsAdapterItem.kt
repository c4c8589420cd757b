/*
 * Models the three row kinds of the agents list: a header holding an Int text value, one agent,
 * and a single footer.
 */
package com.melrerex.ui.agent

import com.melrerex.API.models.Agent

sealed class AgentsAdapterItem {
    data class Header(private val text: Int) : AgentsAdapterItem() {
        val headerText
            get() = text
    }

    data class AgentItem(private val agent: Agent) : AgentsAdapterItem() {
        val agentValue
            get() = agent
    }

    object Footer : AgentsAdapterItem()
}
