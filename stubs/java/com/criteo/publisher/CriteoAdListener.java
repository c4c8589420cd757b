/*
 * Stand-in for the Criteo publisher SDK (com.criteo.publisher:criteo-publisher-sdk; not served here):
 * the callbacks shared by banner and interstitial listeners.
 */
package com.criteo.publisher;

/** An ad's events; each has an empty default. */
public interface CriteoAdListener {

    default void onAdFailedToReceive(CriteoErrorCode code) {
    }

    default void onAdLeftApplication() {
    }

    default void onAdClicked() {
    }

    default void onAdOpened() {
    }

    default void onAdClosed() {
    }
}
