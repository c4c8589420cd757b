/*
 * Stand-in for the Verizon Ads SDK (VAS, com.verizon.ads; not served here): only what the ad SDK's
 * yahoo/YahooMediator and its listeners call. No Verizon ad server can be reached: every request
 * answers no fill.
 */
package com.verizon.ads.nativeplacement;

import android.content.Context;
import com.verizon.ads.ErrorInfo;

/** Requests native ads of the given ad types for a placement. */
public class NativeAdFactory {

    public interface NativeAdFactoryListener {
        void onLoaded(NativeAdFactory nativeAdFactory, NativeAd nativeAd);

        void onError(NativeAdFactory nativeAdFactory, ErrorInfo errorInfo);
    }

    private final String placementId;
    private final NativeAdFactoryListener listener;

    public NativeAdFactory(Context context, String placementId, String[] adTypes, NativeAdFactoryListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    /** No ad server can be reached: the listener is told there is no fill. */
    public void load(NativeAd.NativeAdListener nativeAdListener) {
        if (listener != null) {
            listener.onError(this, new ErrorInfo(NativeAdFactory.class.getName(), "No fill for placement " + placementId, -1));
        }
    }
}
