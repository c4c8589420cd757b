/*
 * Declares the call that injects a BrokerDetailsFragment; BrokerDetailsBaseFragment casts its
 * component to this type.
 */
package com.melrerex.ui.details.broker;

public interface BrokerDetailsInjector {
    void injectBrokerDetails(BrokerDetailsFragment stub);
}
