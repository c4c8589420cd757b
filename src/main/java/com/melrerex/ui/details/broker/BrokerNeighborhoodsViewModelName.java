/*
 * Supplies the fully qualified BrokerNeighborhoodsViewModel class name as a fixed string for
 * lookups.
 */
package com.melrerex.ui.details.broker;

public final class BrokerNeighborhoodsViewModelName {
    private BrokerNeighborhoodsViewModelName() {
    }

    public static String viewModelName() {
        return "com.melrerex.ui.details.broker.BrokerNeighborhoodsViewModel";
    }
}
