/*
 * Supplies the fully qualified BrokerAgentsRosterViewModel class name as a fixed string for
 * lookups.
 */
package com.melrerex.ui.details.broker;

public final class BrokerAgentsRosterViewModelName {
    private BrokerAgentsRosterViewModelName() {
    }

    public static String viewModelName() {
        return "com.melrerex.ui.details.broker.BrokerAgentsRosterViewModel";
    }
}
