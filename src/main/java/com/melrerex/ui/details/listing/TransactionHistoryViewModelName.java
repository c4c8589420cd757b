/*
 * Holds the fully qualified TransactionHistoryViewModel class name as a constant string. The
 * private constructor prevents instances.
 */
package com.melrerex.ui.details.listing;

public final class TransactionHistoryViewModelName {
    private TransactionHistoryViewModelName() {
    }

    public static String getName() {
        return "com.melrerex.ui.details.listing.TransactionHistoryViewModel";
    }
}
