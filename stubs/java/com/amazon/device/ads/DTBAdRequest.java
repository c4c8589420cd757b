/*
 * Stand-in for the Amazon Publisher Services (APS) SDK (com.amazon.android:aps-sdk; not served here):
 * a bid request. No APS ad server can be reached: every request answers a failure on the main thread.
 */
package com.amazon.device.ads;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DTBAdRequest {

    private final List<DTBAdSize> adSizes = new ArrayList<>();
    private final Map<String, String> customTargets = new LinkedHashMap<>();
    private boolean refresh;

    public void setSizes(DTBAdSize... sizes) {
        adSizes.clear();
        Collections.addAll(adSizes, sizes);
    }

    public void putCustomTarget(String key, String value) {
        customTargets.put(key, value);
    }

    public void setRefreshFlag(boolean refresh) {
        this.refresh = refresh;
    }

    /** Asks for a bid: without the SDK set up, or without sizes, the request is refused; else no ad server answers. */
    public void loadAd(DTBAdCallback callback) {
        final AdError error;
        if (!AdRegistration.isInitialized()) {
            error = new AdError(AdError.ErrorCode.REQUEST_ERROR, "The SDK is not initialized");
        } else if (adSizes.isEmpty()) {
            error = new AdError(AdError.ErrorCode.REQUEST_ERROR, "No ad size is set");
        } else {
            error = new AdError(AdError.ErrorCode.NETWORK_ERROR, "No APS ad server is reachable");
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.onFailure(error));
    }
}
