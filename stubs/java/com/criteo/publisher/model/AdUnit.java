/*
 * Stand-in for the Criteo publisher SDK (com.criteo.publisher:criteo-publisher-sdk; not served here):
 * an ad unit: a placement id bid on.
 */
package com.criteo.publisher.model;

/** A placement Criteo bids on. */
public abstract class AdUnit {

    private final String adUnitId;

    protected AdUnit(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(" + adUnitId + ")";
    }
}
