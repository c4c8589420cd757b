/*
 * Stand-in for the Amazon Publisher Services (APS) SDK (com.amazon.android:aps-sdk; not served here):
 * a full-screen ad a bid renders into.
 */
package com.amazon.device.ads;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class DTBAdInterstitial {

    private final DTBAdInterstitialListener listener;

    public DTBAdInterstitial(Context context, DTBAdInterstitialListener listener) {
        this.listener = listener;
    }

    /** Fetches the bid's creative: no APS ad server can be reached, so the interstitial reports a failure. */
    public void fetchAd(Bundle renderingBundle) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailed(null));
    }

    /** Shows a fetched creative: none is ever fetched here, so there is nothing to show. */
    public void show() {
        listener.onAdFailed(null);
    }
}
