/*
 * Stand-in for the Amazon Publisher Services (APS) SDK (com.amazon.android:aps-sdk; not served here):
 * the banner view a bid renders into.
 */
package com.amazon.device.ads;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

public class DTBAdView extends FrameLayout {

    private final DTBAdBannerListener listener;

    public DTBAdView(Context context, DTBAdBannerListener listener) {
        super(context);
        this.listener = listener;
    }

    /** Renders the bid's creative: no APS ad server can be reached to fetch it, so the view reports a failure. */
    public void fetchAd(Bundle renderingBundle) {
        post(() -> listener.onAdFailed(this));
    }
}
