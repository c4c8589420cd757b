/*
 * Mirrors the dashboard JSON with every field nullable and converts it into an AgentDashboard.
 */
package com.melrerex.API.models

import com.google.gson.annotations.SerializedName

data class AgentDashboardContainer(
        @SerializedName("mop") val mopKey: String?,
        @SerializedName("most_used_tools") val mopPages: List<MopPageContainer>?,
        @SerializedName("mls_platinum") val mlsPlatinum: List<AgentDashboardLinkContainer>?,
        @SerializedName("quick_access") val quickAccess: List<AgentDashboardLinkContainer>?
) {

    /**
     * A null key becomes an empty string, and a null list becomes an empty one. Elements whose
     * conversion returns null are dropped, so three tools with one that cannot be converted give
     * two MopPages.
     */
    fun toAgentDashboard() = AgentDashboard(mopKey.orEmpty(),
            ArrayList<MopPage>().apply {
                (mopPages ?: emptyList()).forEach { it.toMopPage()?.let { add(it) } }
            },
            ArrayList<AgentDashboardLink>().apply {
                (mlsPlatinum ?: emptyList()).forEach { it.toAgentDashboardLink()?.let { add(it) } }
            },
            ArrayList<AgentDashboardLink>().apply {
                (quickAccess ?: emptyList()).forEach { it.toAgentDashboardLink()?.let { add(it) } }
            })
}
