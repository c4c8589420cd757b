/*
 * Supplies the fully qualified AgentDetailsViewModel class name as a fixed string.
 */
package com.melrerex.ui.details.agent;

public final class AgentDetailsViewModelName {
    private AgentDetailsViewModelName() {
    }

    public static String viewModelName() {
        return "com.melrerex.ui.details.agent.AgentDetailsViewModel";
    }
}
