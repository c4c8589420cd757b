/*
 * Stand-in for the Amazon Publisher Services (APS) SDK (com.amazon.android:aps-sdk; not served here):
 * a bid: the price point label of each size, the key-values for the ad server and what renders it.
 */
package com.amazon.device.ads;

import android.os.Bundle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DTBAdResponse {

    private final String bidId;
    private final String host;
    private final Map<DTBAdSize, String> pricePoints;

    /** A bid as an APS ad server answers it (none is reachable here: see DTBAdRequest). */
    DTBAdResponse(String bidId, String host, Map<DTBAdSize, String> pricePoints) {
        this.bidId = bidId;
        this.host = host;
        this.pricePoints = new LinkedHashMap<>(pricePoints);
    }

    /** The price point label the bid has for this size (matched by its dimensions and slot), or null. */
    public String getPricePoints(DTBAdSize size) {
        for (Map.Entry<DTBAdSize, String> e : pricePoints.entrySet()) {
            DTBAdSize s = e.getKey();
            if (s.getWidth() == size.getWidth() && s.getHeight() == size.getHeight()
                    && String.valueOf(s.getSlotUUID()).equals(String.valueOf(size.getSlotUUID()))) {
                return e.getValue();
            }
        }
        return null;
    }

    /** The display key-values: the bid, its host and the price point labels (amznslots). */
    public Map<String, List<String>> getDefaultDisplayAdsRequestCustomParams() {
        Map<String, List<String>> out = new HashMap<>();
        out.put("amzn_b", List.of(bidId));
        out.put("amzn_h", List.of(host));
        out.put("amznslots", new ArrayList<>(pricePoints.values()));
        return out;
    }

    /** The video key-values: the bid, its host and the first price point label. */
    public Map<String, String> getDefaultVideoAdsRequestCustomParams() {
        Map<String, String> out = new HashMap<>();
        out.put("amzn_b", bidId);
        out.put("amzn_h", host);
        if (!pricePoints.isEmpty()) out.put("amznslots", pricePoints.values().iterator().next());
        return out;
    }

    /** What a banner view or an interstitial renders the bid from. */
    public Bundle getRenderingBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("bid_identifier", bidId);
        bundle.putString("hostname_identifier", host);
        return bundle;
    }
}
