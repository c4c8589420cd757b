/*
 * Gson fills the "myagent" and "allagents" fields, and toMyAgents converts them into a MyAgents
 * value.
 */
package com.melrerex.API.models

import com.google.gson.annotations.SerializedName

data class MyAgentsContainer(
    @SerializedName("myagent")
    var myAgentContainer: AgentInfo2Container?,
    @SerializedName("allagents")
    var allAgentsContainers: List<AgentInfo2Container>?,
) {
    /**
     * A null agents list becomes an empty list, while a null own agent stays null.
     */
    fun toMyAgents(): MyAgents {
        return MyAgents(
            myAgent = myAgentContainer?.toAgentInfo2(),
            allAgents = allAgentsContainers?.map { it.toAgentInfo2() } ?: listOf(),
        )
    }
}
