/*
 * Turns one demandPartners entry into an SspInitPartnerV4: the scalar keys first, then the
 * supported_countries strings, then each placements object as an SspPlacementV4. Only partner_name
 * must be present; a missing array leaves the matching list as the new partner has it. A malformed
 * element throws JSONException and fails the whole entry.
 */
package com.elviza.android.ads;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads one entry of the init config's "demandPartners" array.
 */
class PartnerUtilV4 {

    private PartnerUtilV4() {}

    /**
     * partner_name is required; every other key may be absent.
     */
    static SspInitPartnerV4 sspInitPartnerV4From(JSONObject json) throws JSONException {
        SspInitPartnerV4 partner = new SspInitPartnerV4();
        partner.partnerName = json.getString("partner_name");
        partner.partnerId = optString(json, "partner_id");
        partner.adUnitId = optString(json, "ad_unit_id");
        partner.placementId = optString(json, "placement_id");
        partner.appId = optString(json, "app_id");
        partner.sdkKey = optString(json, "sdk_key");
        partner.appKey = optString(json, "app_key");
        partner.apiKey = optString(json, "api_key");
        partner.extras = optString(json, "extras");

        // optJSONArray returns null both for an absent key and for a non-array value, so both
        // cases skip the loop.
        JSONArray countries = json.optJSONArray("supported_countries");
        if (countries != null) {
            for (int i = 0; i < countries.length(); i++) {
                partner.supportedCountries.add(countries.getString(i));
            }
        }

        JSONArray placements = json.optJSONArray("placements");
        if (placements != null) {
            for (int i = 0; i < placements.length(); i++) {
                // getJSONObject throws if an element is not an object, so one bad placement fails
                // the whole partner.
                JSONObject p = placements.getJSONObject(i);
                SspPlacementV4 placement = new SspPlacementV4();
                placement.placementId = optString(p, "placement_id");
                placement.type = optString(p, "type");
                // Absent width or height stays null; if a key is present, its value must convert
                // to an int, or the parse throws.
                placement.width = p.has("width") ? p.getInt("width") : null;
                placement.height = p.has("height") ? p.getInt("height") : null;
                partner.placements.add(placement);
            }
        }
        return partner;
    }

    /**
     * An explicit JSON null becomes null instead of the text "null".
     */
    private static String optString(JSONObject json, String key) {
        return json.isNull(key) ? null : json.optString(key, null);
    }
}
