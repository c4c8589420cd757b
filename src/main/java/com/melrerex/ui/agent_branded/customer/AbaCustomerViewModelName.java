/*
 * Holds the qualified name string used as the AbaCustomer view-model key.
 */
package com.melrerex.ui.agent_branded.customer;

public final class AbaCustomerViewModelName {
    private AbaCustomerViewModelName() {
    }

    public static String getClassName() {
        return "com.melrerex.ui.agent_branded.customer.AbaCustomerViewModel";
    }
}
