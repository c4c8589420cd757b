/*
 * Turns one JSON object of the keyed init config into a Partner. partner_name is required and
 * throws if it is missing; string keys that are absent or JSON null become null; numbers default
 * to 0 and cache defaults to true.
 */
package com.elviza.android.ads;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads one partner entry of the older, keyed init config.
 */
class PartnerUtil {

    private PartnerUtil() {}

    /**
     * partner_name is required; the ad format ("type|WxH") is applied by the caller.
     */
    static Partner fromJson(JSONObject json) throws JSONException {
        Partner partner = new Partner();
        partner.setPartnerName(json.getString("partner_name"));
        partner.setPartnerId(optString(json, "partner_id"));
        partner.setAdUnitId(optString(json, "ad_unit_id"));
        partner.setAdPlacement(optString(json, "ad_placement"));
        partner.setAppId(optString(json, "app_id"));
        partner.setSdkKey(optString(json, "sdk_key"));
        partner.setAppKey(optString(json, "app_key"));
        partner.setApiKey(optString(json, "api_key"));
        partner.setBidder(optString(json, "bidder"));
        partner.setExtras(optString(json, "extras"));
        partner.setMediatorClassName(optString(json, "mediator_class_name"));
        // A missing yield becomes 0f. The second argument is always null here.
        partner.setYield((float) json.optDouble("yield", 0), null);
        partner.setPriority(json.optInt("priority", 0));
        partner.setOrder(json.optInt("order", 0));
        partner.setAdNetworkId(json.optInt("ad_network_id", 0));
        // Unlike the numeric defaults of 0, a partner with no cache key is treated as cacheable.
        partner.setCache(json.optBoolean("cache", true));
        return partner;
    }

    /**
     * An explicit JSON null gives null rather than the text "null", and an absent key gives the
     * null fallback.
     */
    private static String optString(JSONObject json, String key) {
        return json.isNull(key) ? null : json.optString(key, null);
    }
}
