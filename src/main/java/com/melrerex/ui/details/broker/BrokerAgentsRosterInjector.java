/*
 * Declares the call that injects a BrokerAgentsRosterFragment; BrokerAgentsRosterBaseFragment
 * casts its component to this type.
 */
package com.melrerex.ui.details.broker;

public interface BrokerAgentsRosterInjector {
    void injectAgentsRoster(BrokerAgentsRosterFragment stub);
}
