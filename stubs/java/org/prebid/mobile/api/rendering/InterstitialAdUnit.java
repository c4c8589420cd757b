/*
 * Stand-in for the Prebid Mobile SDK (org.prebid:prebid-mobile-sdk; not served here): only what the ad
 * SDK's prebid/PrebidMediator and PrebidNativeAdHelper call. No Prebid server can be reached: every
 * demand request answers no bid.
 */
package org.prebid.mobile.api.rendering;

import android.content.Context;
import java.util.EnumSet;
import org.prebid.mobile.api.data.AdUnitFormat;
import org.prebid.mobile.api.exceptions.AdException;
import org.prebid.mobile.api.rendering.listeners.InterstitialAdUnitListener;
import org.prebid.mobile.rendering.bidding.data.bid.BidResponse;

/** An interstitial that asks the Prebid server for a bid and shows the winner. */
public class InterstitialAdUnit {

    private final String configId;
    private final EnumSet<AdUnitFormat> formats;
    private InterstitialAdUnitListener listener;
    private BidResponse bidResponse;
    private boolean loaded;
    private int skipDelay;
    private int maxVideoDuration;
    private boolean muted;

    public InterstitialAdUnit(Context context, String configId, EnumSet<AdUnitFormat> formats) {
        this.configId = configId;
        this.formats = formats;
    }

    public void setInterstitialAdUnitListener(InterstitialAdUnitListener listener) {
        this.listener = listener;
    }

    public void setSkipDelay(int seconds) {
        this.skipDelay = seconds;
    }

    public void setMaxVideoDuration(int seconds) {
        this.maxVideoDuration = seconds;
    }

    public void setIsMuted(boolean muted) {
        this.muted = muted;
    }

    /** No Prebid server can be reached: the listener is told there is no bid. */
    public void loadAd() {
        if (listener != null) {
            listener.onAdFailed(this, new AdException(AdException.SERVER_ERROR, "No bids for config " + configId));
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    public BidResponse getBidResponse() {
        return bidResponse;
    }

    /** Only a loaded unit can be shown. */
    public void show() {
        if (!loaded && listener != null) {
            listener.onAdFailed(this, new AdException(AdException.INTERNAL_ERROR, "Ad is not loaded"));
        }
    }

    public void destroy() {
        listener = null;
    }
}
