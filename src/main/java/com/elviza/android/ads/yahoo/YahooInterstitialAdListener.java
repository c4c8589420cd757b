/*
 * Relays Verizon Ads interstitial callbacks back to the owning YahooMediator, reading its partner
 * placement for logging and its mInterstitialListener for dispatch. Only close, click and show
 * reach the mediator's listener; event, error and left-application callbacks are logged and go no
 * further.
 */
package com.elviza.android.ads.yahoo;

import com.elviza.android.ads.ChocolateLogger;
import com.verizon.ads.ErrorInfo;
import com.verizon.ads.interstitialplacement.InterstitialAd;

import java.util.Map;

class YahooInterstitialAdListener implements InterstitialAd.InterstitialAdListener {

    private static final String TAG = "YahooMediator";

    /**
     * Shared mediator whose mPartner and mInterstitialListener are read on each callback; mPartner
     * must be non-null because every callback logs its placement before doing anything else.
     */
    final YahooMediator yahooMediator;

    YahooInterstitialAdListener(YahooMediator yahooMediator) {
        this.yahooMediator = yahooMediator;
    }

    @Override
    public void onEvent(InterstitialAd interstitialAd, String source, String eventId, Map<String, Object> map) {
        ChocolateLogger.i(TAG, "onEvent. placement: " + yahooMediator.mPartner.getAdPlacement() + " s: " + source + " s1: " + eventId);
    }

    @Override
    public void onClosed(InterstitialAd interstitialAd) {
        ChocolateLogger.i(TAG, "onClosed. onInterstitialDismissed. placement: " + yahooMediator.mPartner.getAdPlacement());

        // The listener is optional, so each forwarding callback checks it for null and passes the
        // mediator itself plus the SDK ad as the source.
        if (yahooMediator.mInterstitialListener != null) {
            yahooMediator.mInterstitialListener.onInterstitialDismissed(yahooMediator, interstitialAd);
        }
    }

    @Override
    public void onError(InterstitialAd interstitialAd, ErrorInfo errorInfo) {
        // An error here is only logged; the mediator's listener gets no failure call from this
        // callback.
        ChocolateLogger.i(TAG, "onError(2). placement: " + yahooMediator.mPartner.getAdPlacement() + " error: " + errorInfo);
    }

    @Override
    public void onAdLeftApplication(InterstitialAd interstitialAd) {
        ChocolateLogger.i(TAG, "onAdLeftApplication. placement: " + yahooMediator.mPartner.getAdPlacement());
    }

    @Override
    public void onClicked(InterstitialAd interstitialAd) {
        ChocolateLogger.i(TAG, "onClicked. placement: " + yahooMediator.mPartner.getAdPlacement());

        if (yahooMediator.mInterstitialListener != null) {
            yahooMediator.mInterstitialListener.onInterstitialClicked(yahooMediator, interstitialAd);
        }
    }

    @Override
    public void onShown(InterstitialAd interstitialAd) {
        ChocolateLogger.i(TAG, "onShown. onInterstitialShown. placement: " + yahooMediator.mPartner.getAdPlacement());

        if (yahooMediator.mInterstitialListener != null) {
            yahooMediator.mInterstitialListener.onInterstitialShown(yahooMediator, interstitialAd);
        }
    }
}
