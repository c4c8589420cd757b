package com.elviza.android.ads.yahoo;

import com.verizon.ads.interstitialplacement.InterstitialAd;

/**
 * Kept in Cache under "interstitial" while an interstitial loads: YahooInterstitialFactoryListener
 * puts the loaded ad in, showInterstitialAd and isAdReadyToShow read it.
 */
class InterstitialAdHolder {

    private InterstitialAd interstitialAd;

    /** The loaded ad, or null while none has loaded. */
    InterstitialAd a() {
        return interstitialAd;
    }

    void a(InterstitialAd interstitialAd) {
        this.interstitialAd = interstitialAd;
    }
}
