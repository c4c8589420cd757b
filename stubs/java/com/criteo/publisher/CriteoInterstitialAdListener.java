/*
 * Stand-in for the Criteo publisher SDK (com.criteo.publisher:criteo-publisher-sdk; not served here):
 * an interstitial's listener.
 */
package com.criteo.publisher;

public interface CriteoInterstitialAdListener extends CriteoAdListener {

    default void onAdReceived(CriteoInterstitial interstitial) {
    }
}
