/*
 * Turns a loosely typed name and url pair into an AgentDashboardLink, giving null when the name or
 * the parsed Uri is missing.
 */
package com.melrerex.API.models

import android.net.Uri
import com.melrerex.ViewUtils

data class AgentDashboardLinkContainer(
        val name: String?,
        val url: String?
) {

    fun toAgentDashboardLink(): AgentDashboardLink? {

        val uri: Uri? = ViewUtils.parseUri(url)
        return if (name != null && uri != null)
            AgentDashboardLink(name, uri)
        else
            null
    }
}
