/*
 * Declares the call that injects an AgentDetailsFragment; AgentDetailsBaseFragment casts its
 * component to this type.
 */
package com.melrerex.ui.details.agent;

public interface AgentDetailsInjector {
    void injectAgentDetails(AgentDetailsFragment stub);
}
