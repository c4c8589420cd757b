/*
 * Gson target for the agent payload; toMyAgents2 converts it to MyAgents2 and turns a missing
 * agent list into an empty one.
 */
package com.melrerex.API.models

import com.google.gson.annotations.SerializedName

data class MyAgents2Container(
    @SerializedName("myagent")
    var myAgentContainer: AgentInfo2Container?,
    @SerializedName("allagents")
    var allAgentsContainers: List<AgentInfo2Container>?
) {
    fun toMyAgents2() = MyAgents2(
        myAgentContainer?.toAgentInfo2(),
        allAgentsContainers.orEmpty().map { it.toAgentInfo2() }
    )
}
