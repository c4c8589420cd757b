/*
 * Models the agent list's row kinds as a sealed hierarchy; each row's Long key is hashed from a
 * fixed label, and invitation rows add the agent's key.
 */
package com.melrerex.ui.agent_branded.customer

import com.melrerex.API.models.AbaRequest
import com.melrerex.API.models.AgentInfo2
import com.melrerex.HashUtil

sealed class AgentListItem {
    abstract val key: Long

    object IntroCardItem : AgentListItem() {
        override val key = HashUtil.hashString("intro-card")
    }

    data class ConnectionAgent(
        val agentInfo: AgentInfo2?,
        val pendingRequest: AbaRequest?,
        val declinedRequest: AbaRequest?,
    ) : AgentListItem() {
        /**
         * Key ignores the fields, so every ConnectionAgent gets the same key whatever agent or
         * requests it holds.
         */
        override val key = HashUtil.hashString("connection-agent")
    }

    object RecommendationsHeaderItem : AgentListItem() {
        override val key = HashUtil.hashString("recommendations-header")
    }

    object MyAgentHeaderItem : AgentListItem() {
        override val key = HashUtil.hashString("my-agent-header")
    }

    data class InvitationsHeader(
        val count: Int,
        val expanded: Boolean,
    ) : AgentListItem() {
        override val key = HashUtil.hashString("invitations-header")
    }

    data class Invitation(
        val agentInfo: AgentInfo2,
    ) : AgentListItem() {
        /**
         * Combines label and agentKey so each invitation's key follows its agent.
         */
        override val key = HashUtil.hashStrings("invitation", agentInfo.agentKey)
    }
}
