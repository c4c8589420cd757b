/*
 * Stand-in for the Criteo publisher SDK (com.criteo.publisher:criteo-publisher-sdk; not served here):
 * a full-screen ad that shows a bid's creative. No creative can be fetched: loading a bid reports a network error.
 */
package com.criteo.publisher;

import com.criteo.publisher.model.InterstitialAdUnit;

/** A full-screen ad for an interstitial bid. */
public class CriteoInterstitial {

    private final InterstitialAdUnit adUnit;
    private CriteoInterstitialAdListener listener;

    public CriteoInterstitial(InterstitialAdUnit adUnit) {
        this.adUnit = adUnit;
    }

    public void setCriteoInterstitialAdListener(CriteoInterstitialAdListener listener) {
        this.listener = listener;
    }

    /** Loads the bid's creative; the creative's server can't be reached here. */
    public void loadAd(Bid bid) {
        if (listener != null) {
            listener.onAdFailedToReceive(CriteoErrorCode.ERROR_CODE_NETWORK_ERROR);
        }
    }

    /** Shows the loaded creative; no creative is ever loaded here. */
    public void show() {
    }
}
