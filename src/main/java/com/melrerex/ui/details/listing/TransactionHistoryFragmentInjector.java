/*
 * Declares how a component injects a TransactionHistoryFragment, given the fragment instance to
 * fill.
 */
package com.melrerex.ui.details.listing;

public interface TransactionHistoryFragmentInjector {
    void inject(TransactionHistoryFragment fragment);

}
