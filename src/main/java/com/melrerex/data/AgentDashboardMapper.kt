/*
 * Converts an AgentDashboardContainer into an AgentDashboard through the container's
 * toAgentDashboard, so the object can be passed straight to an RxJava map.
 */
package com.melrerex.data

import com.melrerex.API.models.AgentDashboardContainer
import io.reactivex.rxjava3.functions.Function

object AgentDashboardMapper : Function<AgentDashboardContainer, com.melrerex.API.models.AgentDashboard> {
    fun map(container: AgentDashboardContainer): com.melrerex.API.models.AgentDashboard {
        return container.toAgentDashboard()
    }

    override fun apply(t: AgentDashboardContainer): com.melrerex.API.models.AgentDashboard {
        return map(t)
    }
}
