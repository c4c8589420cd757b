/*
 * Receives the result of an interstitial load from the Verizon Ads factory and stores the loaded
 * ad into the InterstitialAdHolder already cached under the partner name, "interstitial" and the
 * mediator's placement, where showInterstitialAd and isAdReadyToShow read it back. Success or
 * failure is then reported to the mediator's interstitial listener if one is set.
 */
package com.elviza.android.ads.yahoo;

import com.elviza.android.ads.Cache;
import com.elviza.android.ads.ChocolateLogger;
import com.verizon.ads.ErrorInfo;
import com.verizon.ads.interstitialplacement.InterstitialAd;
import com.verizon.ads.interstitialplacement.InterstitialAdFactory;

class YahooInterstitialFactoryListener implements InterstitialAdFactory.InterstitialAdFactoryListener {

    private static final String TAG = "YahooMediator";

    final YahooMediator yahooMediator;

    YahooInterstitialFactoryListener(YahooMediator yahooMediator) {
        this.yahooMediator = yahooMediator;
    }

    @Override
    public void onLoaded(InterstitialAdFactory interstitialAdFactory, InterstitialAd interstitialAd) {
        ChocolateLogger.i(TAG, "onLoaded. onInterstitialLoaded. placement: " + yahooMediator.mPartner.getAdPlacement());

        try {
            // The holder must already be cached under this key; if it is missing, the call on it
            // throws and the catch below reports a failure instead of a load.
            InterstitialAdHolder adHolder = (InterstitialAdHolder) Cache.getAdObject(yahooMediator.mPartner.getPartnerName(), "interstitial", yahooMediator.mPlacement);

            adHolder.a(interstitialAd);

            if (yahooMediator.mInterstitialListener != null) {
                yahooMediator.mInterstitialListener.onInterstitialLoaded(yahooMediator, interstitialAd);
            }
        } catch (Exception e) {
            ChocolateLogger.e(TAG, "loadInterstitialAd onLoaded failed", e);

            if (yahooMediator.mInterstitialListener != null) {
                // Any exception while storing the ad or notifying becomes a failure with code 0
                // and the "c" message, so the listener sees failed rather than loaded.
                yahooMediator.mInterstitialListener.onInterstitialFailed(yahooMediator, null, 0, "c");
            }
        }
    }

    @Override
    public void onError(InterstitialAdFactory interstitialAdFactory, ErrorInfo errorInfo) {
        ChocolateLogger.i(TAG, "onError. onInterstitialLoaded. placement: " + yahooMediator.mPartner.getAdPlacement() + " error: " + errorInfo);

        if (yahooMediator.mInterstitialListener != null) {
            yahooMediator.mInterstitialListener.onInterstitialFailed(yahooMediator, null, 0, null);
        }
    }

}
