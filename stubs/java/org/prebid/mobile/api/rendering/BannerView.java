/*
 * Stand-in for the Prebid Mobile SDK (org.prebid:prebid-mobile-sdk; not served here): only what the ad
 * SDK's prebid/PrebidMediator and PrebidNativeAdHelper call. No Prebid server can be reached: every
 * demand request answers no bid.
 */
package org.prebid.mobile.api.rendering;

import android.content.Context;
import android.widget.FrameLayout;
import java.util.Collections;
import java.util.Set;
import org.prebid.mobile.AdSize;
import org.prebid.mobile.api.data.VideoPlacementType;
import org.prebid.mobile.api.exceptions.AdException;
import org.prebid.mobile.api.rendering.listeners.BannerViewListener;
import org.prebid.mobile.rendering.bidding.data.bid.BidResponse;

/** A banner slot that asks the Prebid server for a bid and renders the winner. */
public class BannerView extends FrameLayout {

    private final String configId;
    private final AdSize adSize;
    private BannerViewListener listener;
    private VideoPlacementType videoPlacementType;
    private BidResponse bidResponse;
    private int autoRefreshDelayInMs = 60_000;

    public BannerView(Context context, String configId, AdSize adSize) {
        super(context);
        this.configId = configId;
        this.adSize = adSize;
    }

    public void setBannerListener(BannerViewListener listener) {
        this.listener = listener;
    }

    /** No Prebid server can be reached: the listener is told there is no bid. */
    public void loadAd() {
        if (listener != null) {
            listener.onAdFailed(this, new AdException(AdException.SERVER_ERROR, "No bids for config " + configId));
        }
    }

    public void stopRefresh() {
        autoRefreshDelayInMs = 0;
    }

    public BidResponse getBidResponse() {
        return bidResponse;
    }

    public int getAutoRefreshDelayInMs() {
        return autoRefreshDelayInMs;
    }

    public void setVideoPlacementType(VideoPlacementType type) {
        this.videoPlacementType = type;
    }

    public VideoPlacementType getVideoPlacementType() {
        return videoPlacementType;
    }

    public Object getAdPosition() {
        return null;
    }

    public Set<AdSize> getAdditionalSizes() {
        return Collections.emptySet();
    }

    public void destroy() {
        listener = null;
    }
}
