/*
 * Stand-in for the Prebid Mobile SDK (org.prebid:prebid-mobile-sdk; not served here): only what the ad
 * SDK's prebid/PrebidMediator and PrebidNativeAdHelper call. No Prebid server can be reached: every
 * demand request answers no bid.
 */
package org.prebid.mobile.api.mediation;

import android.os.Bundle;
import java.util.ArrayList;
import java.util.List;
import org.prebid.mobile.NativeAdUnit;
import org.prebid.mobile.NativeAsset;
import org.prebid.mobile.NativeEventTracker;
import org.prebid.mobile.api.data.FetchDemandResult;
import org.prebid.mobile.api.mediation.listeners.OnFetchCompleteListener;

/** A native request whose winning ad is put into the given Bundle. */
public class MediationNativeAdUnit {

    private final String configId;
    private final Bundle extras;
    private final List<NativeAsset> assets = new ArrayList<>();
    private final List<NativeEventTracker> eventTrackers = new ArrayList<>();
    private NativeAdUnit.CONTEXT_TYPE contextType;
    private NativeAdUnit.CONTEXTSUBTYPE contextSubType;
    private NativeAdUnit.PLACEMENTTYPE placementType;

    public MediationNativeAdUnit(String configId, Bundle extras) {
        this.configId = configId;
        this.extras = extras;
    }

    public void setContextType(NativeAdUnit.CONTEXT_TYPE type) {
        this.contextType = type;
    }

    public void setContextSubType(NativeAdUnit.CONTEXTSUBTYPE type) {
        this.contextSubType = type;
    }

    public void setPlacementType(NativeAdUnit.PLACEMENTTYPE type) {
        this.placementType = type;
    }

    public void addEventTracker(NativeEventTracker tracker) {
        eventTrackers.add(tracker);
    }

    public void addAsset(NativeAsset asset) {
        assets.add(asset);
    }

    /** No Prebid server can be reached: the bundle stays empty and the result is no bids. */
    public void fetchDemand(OnFetchCompleteListener listener) {
        if (listener != null) {
            listener.onComplete(FetchDemandResult.NO_BIDS);
        }
    }
}
