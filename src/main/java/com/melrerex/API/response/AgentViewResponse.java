/*
 * Holds a single AgentView under the field agentview, read and replaced through one getter and
 * setter.
 */
package com.melrerex.API.response;

import com.melrerex.API.models.AgentView;

public class AgentViewResponse {
    AgentView agentview;

    public AgentView getAgentview() {
        return agentview;
    }

    public void setAgentview(AgentView agentview) {
        this.agentview = agentview;
    }
}
