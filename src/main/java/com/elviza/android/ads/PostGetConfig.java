/*
 * Gathers the parameters of an ad configuration request and serializes them with toJsonString.
 * Required values come through the constructor and optional ones through chained setters. Apikey,
 * ad_unit, size and sdk_version are always put; the other keys appear only when set to a non-null
 * or positive value. The ad_unit value is resolveAdType plus a placement number parsed from the
 * caller's unit, and size swaps a banner leaderboard for 320x50. adType and adSize must be
 * non-null before toJsonString runs, since the builders dereference both.
 */
package com.elviza.android.ads;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the json string sent when requesting the ad configuration.
 */
class PostGetConfig {

    private String adType;
    private String apiKey;
    private String advertisingId;
    private String sdkVersion;
    private String connectionType;
    private int age;
    private String gender;
    private String adUnit;
    private AdSize adSize;
    private JSONObject abTest;
    private JSONObject custom;
    private String devicetype;

    private int activeSessions;

    /**
     * Sent as a string only when positive, e.g. 4.99f becomes "4.99".
     */
    private float inAppPurchaseAmount;


    PostGetConfig(final String apiKey,
                  final String adType,
                  final AdSize adSize,
                  final String sdkVersion, final String adUnit) {

        this.apiKey = apiKey;
        this.adType = adType;
        this.adSize = adSize;
        this.sdkVersion = sdkVersion;
        this.adUnit = adUnit;
    }

    private int getActiveSessions() {
        return activeSessions;
    }

    PostGetConfig setIfa(String advertisingId) {
        this.advertisingId = advertisingId;
        return this;
    }

    PostGetConfig setConnectionType(String connType) {
        this.connectionType = connType;
        return this;
    }

	void setDevicetype(final String devicetype) {
        this.devicetype = devicetype;
    }

    String getAdType() {
        return adType;
    }

    /**
     * Builds a fresh JSONObject on each call. buildAdUnit also lowercases the stored adUnit, and
     * because parsing already used that lowercased form, repeated calls give the same result.
     */
    String toJsonString() throws JSONException {

        JSONObject jsonObj = new JSONObject();

        jsonObj.put("apikey", apiKey);
        jsonObj.put("ad_unit", buildAdUnit());
        jsonObj.put("size", buildSize());

        if (connectionType != null) {
            jsonObj.put("connection_type", connectionType);
        }

        if (advertisingId != null) {
            jsonObj.put("ifa", advertisingId);
        }

        // Age is omitted unless positive, so the int default of 0 never reaches the request.
        if (age > 0) {
            jsonObj.put("age", age);
        }

        if(gender != null){
            jsonObj.put("gender", gender);

        }

        jsonObj.put("sdk_version", sdkVersion);

        if (custom != null) {
            jsonObj.put("custom", custom);
        }

        if (abTest != null) {
            jsonObj.put("ab_test", abTest);
        }

        // Like age, active_sessions is left out unless positive.
        if (getActiveSessions() > 0) {
            jsonObj.put("active_sessions", getActiveSessions());
        }

        if (inAppPurchaseAmount > 0) {
            jsonObj.put("in_app_purchase_amount", inAppPurchaseAmount+"");
        }

        if (devicetype != null) {
            jsonObj.put("devicetype", devicetype);
        }
        return jsonObj.toString();
    }

    public String getDevicetype() {
        return devicetype;
    }

    public float getInAppPurchaseAmount() {
        return inAppPurchaseAmount;
    }

    public PostGetConfig setAge(int age) {
        this.age = age;
        return this;
    }

    public PostGetConfig setGender(String gender) {
        this.gender = gender;
        return this;
    }
    /**
     * A "banner" ad type with a 300x250 size is sent as the "inview" ad type;
     * any other banner stays "banner" and other ad types are sent unchanged.
     */
    private String resolveAdType() {

        String type;
        if (adType.equals("banner")) {
            if (adSize.getWidth() == 300 && adSize.getHeight() == 250) {
                type = "inview";
            } else {
                type = "banner";
            }
        } else {
            type = adType;
        }

        return type;
    }

    PostGetConfig setAbTest(JSONObject abTest) {
        this.abTest = abTest;
        return this;
    }

    PostGetConfig setCustom(JSONObject custom) {
        this.custom = custom;
        return this;
    }

    /**
     * Banners requested at 728x90 are sent as 320x50; every other combination sends
     * adSize.toString() unchanged, and a null adSize throws NullPointerException here.
     */
    private String buildSize() {
        String size;
        if (adType.equals("banner") && adSize.equals(AdSize.LEADERBOARD_728_90)) {
            size = AdSize.BANNER_320_50.toString();
        } else {
            size = adSize.toString();
        }
        return size;
    }

    void setInAppPurchaseAmount(float inAppPurchaseAmount) {
        this.inAppPurchaseAmount = inAppPurchaseAmount;
    }

    void setActiveSessions(int activeSessions) {
        this.activeSessions = activeSessions;
    }

    /**
     * Example: adType "banner", adSize 300x250 and unit "Video_P012" give the prefix "inview" and
     * the lowercased unit "video_p012". The digits after the last "_p" parse to 12, so the result
     * is "inview_p12"; the unit's own prefix is discarded.
     */
    private String buildAdUnit() {

        // if there's an ad unit, its placement number is appended to the ad type

        String prefix = resolveAdType();
        String adUnitStr = prefix;

        if (adUnit != null) {

            //ad unit string, lowercased
            String lowerUnitStr = adUnit.toLowerCase();
            // The field is overwritten with the lowercased unit before parsing, so the substring
            // below and the error log both read the lowercased text.
            this.adUnit = lowerUnitStr;

            //parse placement value. will look like "#{adtype}_p123..."
            int startIndex = lowerUnitStr.lastIndexOf("_p");
            // A unit with no "_p" falls back to the bare prefix.
            if (startIndex != -1) {
                try {
                    // startIndex came from the lowercased string, and adUnit now holds that same
                    // string, so startIndex + 2 points just past "_p". An empty remainder, as in
                    // "banner_p", fails to parse.
                    String placementValueStr = adUnit.substring(startIndex + 2);
                    // parseInt drops leading zeros, so "_p007" is sent as "_p7".
                    int placementValue = Integer.parseInt(placementValueStr);
                    adUnitStr = prefix + "_p" + placementValue;
                } catch (Throwable e) {
                    ChocolateLogger.e("PostGetConfig", "could not parse user placement: " + adUnit);
                }
            }
        }

        return adUnitStr;
    }
}
