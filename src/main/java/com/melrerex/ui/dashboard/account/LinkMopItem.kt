/*
 * Wraps either a dashboard link or a page so that one adapter can show both kinds, each with a
 * Long id and a title.
 */
package com.melrerex.ui.dashboard.account

import com.melrerex.API.models.AgentDashboardLink
import com.melrerex.API.models.MopPage
import com.melrerex.HashUtil

sealed class LinkMopItem {

    abstract val id: Long
    abstract val title: String

    data class Link(
        val agentDashboardLink: AgentDashboardLink,
    ) : LinkMopItem() {
        /**
         * The id is derived from both the link's name and its URL text.
         */
        override val id: Long = HashUtil.hashStrings(agentDashboardLink.name, agentDashboardLink.url.toString())
        override val title: String = agentDashboardLink.name
    }

    data class Mop(val mopPage: MopPage) : LinkMopItem() {
        /**
         * The page's id converted to Long.
         */
        override val id = mopPage.id.toLong()
        override val title = mopPage.name
    }

}
