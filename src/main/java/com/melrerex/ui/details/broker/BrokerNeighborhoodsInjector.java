/*
 * Declares the call that injects a BrokerNeighborhoodsFragment; BrokerNeighborhoodsBaseFragment
 * casts its component to this type.
 */
package com.melrerex.ui.details.broker;

public interface BrokerNeighborhoodsInjector {
    void injectNeighborhoods(BrokerNeighborhoodsFragment stub);
}
