/*
 * Handles callbacks for a displayed Verizon Ads native ad: closing destroys that ad, clicks are
 * forwarded to the mediator's native listener when one is set, and error, event and
 * left-application callbacks are only logged.
 */
package com.elviza.android.ads.yahoo;

import com.elviza.android.ads.ChocolateLogger;
import com.verizon.ads.Component;
import com.verizon.ads.ErrorInfo;
import com.verizon.ads.nativeplacement.NativeAd;

import java.util.Map;

class YahooNativeAdListener implements NativeAd.NativeAdListener {

    private static final String TAG = "YahooMediator";

    final YahooMediator yahooMediator;

    YahooNativeAdListener(YahooMediator yahooMediator) {
        this.yahooMediator = yahooMediator;
    }

    @Override
    public void onClosed(NativeAd nativeAd) {
        ChocolateLogger.i(TAG, "onClosed(). destroy.");
        try {
            // Destroy failures are caught and logged rather than propagated out of the close
            // callback.
            nativeAd.destroy();
        } catch (Exception e) {
            ChocolateLogger.e(TAG, "", e);
        }
    }

    @Override
    public void onError(NativeAd nativeAd, ErrorInfo errorInfo) {
        ChocolateLogger.i(TAG, "onError: " + errorInfo);
    }

    @Override
    public void onClicked(NativeAd nativeAd, Component component) {
        ChocolateLogger.i(TAG, "onClicked");
        if (yahooMediator.nativeAdListener != null) {
            // Clicks report only the mediator, not the ad or component that was clicked.
            yahooMediator.nativeAdListener.onNativeAdClicked(yahooMediator);
        }
    }

    @Override
    public void onEvent(NativeAd nativeAd, String source, String eventId, Map<String, Object> map) {
        ChocolateLogger.i(TAG, "onEvent. s: " + source + " s1: " + eventId + " map: " + map);
    }

    @Override
    public void onAdLeftApplication(NativeAd nativeAd) {
        ChocolateLogger.i(TAG, "onAdLeftApplication");
    }

}
