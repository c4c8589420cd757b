/*
 * Stand-in for the Verizon Ads SDK (VAS, com.verizon.ads; not served here): only what the ad SDK's
 * yahoo/YahooMediator and its listeners call. No Verizon ad server can be reached: every request
 * answers no fill.
 */
package com.verizon.ads.interstitialplacement;

import android.content.Context;
import com.verizon.ads.ErrorInfo;

/** Requests interstitial ads for a placement. */
public class InterstitialAdFactory {

    public interface InterstitialAdFactoryListener {
        void onLoaded(InterstitialAdFactory interstitialAdFactory, InterstitialAd interstitialAd);

        void onError(InterstitialAdFactory interstitialAdFactory, ErrorInfo errorInfo);
    }

    private final String placementId;
    private final InterstitialAdFactoryListener listener;

    public InterstitialAdFactory(Context context, String placementId, InterstitialAdFactoryListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    /** No ad server can be reached: the listener is told there is no fill. */
    public void load(InterstitialAd.InterstitialAdListener interstitialAdListener) {
        if (listener != null) {
            listener.onError(this, new ErrorInfo(InterstitialAdFactory.class.getName(), "No fill for placement " + placementId, -1));
        }
    }
}
