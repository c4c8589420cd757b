/*
 * Supplies the fully qualified BrokerDetailsViewModel class name as a fixed string.
 */
package com.melrerex.ui.details.broker;

public final class BrokerDetailsViewModelName {
    private BrokerDetailsViewModelName() {
    }

    public static String viewModelName() {
        return "com.melrerex.ui.details.broker.BrokerDetailsViewModel";
    }
}
