/*
 * Parses the JSON extras string for a Prebid request into package-visible fields that other
 * classes read directly, such as the native sizes used by createAdUnit. Missing keys fall back to
 * built-in defaults, non-empty a2, h2 and c2 values replace the account, host and config id, and
 * custom targeting is copied only when present.
 */
package com.elviza.android.ads.prebid;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class RequestExtras {
    String accountId;
    String accountIdOverride;
    String configId;
    String configIdOverride;
    Map<String, String> customTargeting;
    String host;
    String hostOverride;
    int maxDuration;
    String mrecVideo;
    int nativeIconSize;
    int nativeImageHeight;
    int nativeImageWidth;
    int nativeTitleLength;
    int skipDelay;
    String storedAuctionResponse;

    /**
     * A string that is not a JSON object makes the JSONObject constructor throw JSONException, so
     * no instance is created.
     */
    RequestExtras(String extras) throws JSONException {
        JSONObject json = new JSONObject(extras);
        this.host = json.optString("host", "https://s2s.auction-host.example/openrtb2/auction");
        this.accountId = json.optString("account_id", "YOUR_ACCOUNT_ID");
        this.configId = json.optString("config_id", "YOUR_CONFIG_ID");
        this.skipDelay = json.optInt("skip_delay", 10);
        this.maxDuration = json.optInt("max_duration", 30);
        this.nativeIconSize = json.optInt("nt_ico_sz", 20);
        this.nativeImageWidth = json.optInt("nt_img_width", 150);
        this.nativeImageHeight = json.optInt("nt_img_height", 50);
        this.nativeTitleLength = json.optInt("nt_title_len", 80);
        this.accountIdOverride = json.optString("a2", "");
        this.hostOverride = json.optString("h2", "");
        this.configIdOverride = json.optString("c2", "");
        // An override wins only when non-empty; for example "h2": "" keeps the host from "host" or
        // its default.
        this.host = this.hostOverride.isEmpty() ? this.host : this.hostOverride;
        this.configId = this.configIdOverride.isEmpty() ? this.configId : this.configIdOverride;
        this.accountId = this.accountIdOverride.isEmpty() ? this.accountId : this.accountIdOverride;
        this.mrecVideo = json.optString("mrec_video", "");
        // Without a custom_targeting key the map stays null, so readers must check for null rather
        // than for an empty map.
        if (json.has("custom_targeting")) {
            this.customTargeting = new HashMap<>();
            JSONObject targeting = json.getJSONObject("custom_targeting");
            Iterator<String> keys = targeting.keys();
            while (keys.hasNext()) {
                String next = keys.next();
                this.customTargeting.put(next, targeting.getString(next));
            }
        }
        this.storedAuctionResponse = json.optString("stored_auction_response", "");
    }

    boolean isValid() {
        // Only null fails this check; an empty host, account or config id still counts as valid.
        return (this.host == null || this.accountId == null || this.configId == null) ? false : true;
    }

    @Override
    public String toString() {
        // Prints the values as resolved after overrides, but leaves out the overrides themselves,
        // the native sizes and the targeting map.
        return "host: " + this.host + " account_id: " + this.accountId + " config_id: " + this.configId + " stored_auction_response: " + this.storedAuctionResponse;
    }
}
