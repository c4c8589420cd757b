/*
 * Holds the fixed name string used as the connect-with-agent view-model key.
 */
package com.melrerex.ui.agent_branded.customer;

public final class ConnectWithAgentViewModelName {
    private ConnectWithAgentViewModelName() {
    }

    public static String getClassName() {
        return "com.melrerex.ui.agent_branded.customer.ConnectWithAgentBottomSheetViewModel";
    }
}
