/*
 * Stand-in for the Criteo publisher SDK (com.criteo.publisher:criteo-publisher-sdk; not served here):
 * a won bid.
 */
package com.criteo.publisher;

/** A bid Criteo answered with: its price, shown once by a banner view or an interstitial. */
public class Bid {

    private final double price;

    Bid(double price) {
        this.price = price;
    }

    public double getPrice() {
        return price;
    }
}
