/*
 * Receives native ad load results from the Verizon Ads factory. On success it wraps the ad and the
 * given NativeAd listener in a new NativeAdHolder, caches it where renderNativeAdView will look,
 * and notifies the mediator's native listener; on failure it only reports code 0 with no message.
 */
package com.elviza.android.ads.yahoo;

import com.elviza.android.ads.Cache;
import com.elviza.android.ads.ChocolateLogger;
import com.verizon.ads.ErrorInfo;
import com.verizon.ads.nativeplacement.NativeAd;
import com.verizon.ads.nativeplacement.NativeAdFactory;

class YahooNativeAdFactoryListener implements NativeAdFactory.NativeAdFactoryListener {

    private static final String TAG = "YahooMediator";

    final YahooMediator yahooMediator;
    /**
     * Handed to each new holder along with the loaded ad.
     */
    final NativeAd.NativeAdListener listener;

    YahooNativeAdFactoryListener(YahooMediator yahooMediator, NativeAd.NativeAdListener listener) {
        this.yahooMediator = yahooMediator;
        this.listener = listener;
    }

    @Override
    public void onLoaded(NativeAdFactory nativeAdFactory, NativeAd nativeAd) {
        ChocolateLogger.i(TAG, "loadNativeAd. onLoaded.");

        NativeAdHolder adHolder = new NativeAdHolder();

        adHolder.a(listener);
        adHolder.a(nativeAd);

        // The key uses the mediator's template at load time, e.g. "native0", so rendering must use
        // the same template value or the lookup misses.
        Cache.putAdObject(yahooMediator.mPartner.getPartnerName(), "native" + yahooMediator.template, yahooMediator.mPlacement, adHolder);

        if (yahooMediator.nativeAdListener != null) {
            yahooMediator.nativeAdListener.onNativeAdLoaded(yahooMediator, nativeAd);
        }
    }

    @Override
    public void onError(NativeAdFactory nativeAdFactory, ErrorInfo errorInfo) {
        ChocolateLogger.w(TAG, "loadNativeAd. no-fill: " + errorInfo);
        if (yahooMediator.nativeAdListener != null) {
            yahooMediator.nativeAdListener.onNativeAdFailed(yahooMediator, 0, null);
        }
    }

}
