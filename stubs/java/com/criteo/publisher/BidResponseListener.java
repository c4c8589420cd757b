/*
 * Stand-in for the Criteo publisher SDK (com.criteo.publisher:criteo-publisher-sdk; not served here):
 * the answer to a bid request.
 */
package com.criteo.publisher;

/** Gets the bid for a request, or null when Criteo has none. */
public interface BidResponseListener {
    void onResponse(Bid bid);
}
