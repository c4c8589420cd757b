/*
 * Holds the configuration of one ad partner: identifiers, keys, URLs, pricing and display options.
 * It is filled through setters, most of them package-private, and read through getters. The one
 * derived value is getYield, which can swap in a per-key revenue share from the overrides map and
 * then discounts the stored yield by that percentage. Sentinel defaults mark unset values:
 * efficiency starts at -1, and toString treats a zero adNetworkId or priority as unset.
 * normalizeType turns "inview" into "banner", the reverse of the mapping PostGetConfig applies to
 * requests.
 */
package com.elviza.android.ads;

import java.util.Map;

/**
 * Configuration of a single ad partner.
 */

public class Partner {
    private static final String TAG = "Partner";

    //Partner type
    private String type;

    private String partnerName;
    private String partnerId;

    private String mediatorClassName;

    private String adUnitId;

    private String accountId;

    private String zoneId;
    private String adSpaceName;
    private String url;

    private String apiKey;
    private String appKey;

    /**
     * Raw yield as set by setYield; getYield returns it discounted by revShare, while toString
     * prints this undiscounted value.
     */
    private float yieldValue;

    private float floor;

    private String adURLSecure;
    private String adURL;
    private int adNetworkId;
    /**
     * Revenue share as a percentage of yieldValue; boxed so null means no share, and getYield may
     * overwrite it from yieldOverrides.
     */
    private Float revShare;

    /**
     * Maps a yield key to a revenue share; getYield consults it only when yieldKey is non-null and
     * present here as a key.
     */
    private Map<String, Float> yieldOverrides;

    private int order;
    private int priority;

    /**
     * -1 marks efficiency as unset, and toString omits it at that value.
     */
    private float efficiency = -1;
    /**
     * Boxed so null means no delay configured, in which case PrerollMediationManager uses its 8
     * second default; that manager multiplies this value by 1000, so it is in seconds, and a
     * negative value there suppresses the skip button.
     */
    private Integer skipDelay;

    //the ad size if the partner implies size
    private AdSize impliedSize;

    //whether the ads for this partner are cached
    private boolean cache = true;

    private String appId, sdkKey;
    private String adPlacement;
    private String bidder;
    private String extras;

    /**
     * Key into yieldOverrides, set only by the two-argument setYield.
     */
    private String yieldKey;

    /**
     * Returned by isAdURLSecure; it is independent of the adURLSecure string, which may be null
     * while this stays true.
     */
    private boolean adURLSecureEnabled = true;

    //
    //
    //   Setters and Getters
    //
    //

    String getAdURL() {
        return adURL;
    }

    Map<String, Float> getYieldOverrides() {
        return yieldOverrides;
    }

    String getMediatorClassName() {
        return mediatorClassName;
    }

    int getPriority() {
        return priority;
    }

    Integer getSkipDelay() {
        return skipDelay;
    }

    String getUrl() {
        return url;
    }

    void setExtras(String extras) {
        this.extras = extras;
    }

    public String getAccountId() {
        return accountId;
    }

    public int getAdNetworkId() {
        return adNetworkId;
    }

    public String getAdPlacement() {
        return adPlacement;
    }

    public String getAdSpaceName() {
        return adSpaceName;
    }

    public String getAdURLSecure() {
        return adURLSecure;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public String getApiKey() {
        return apiKey;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getBidder() {
        return bidder;
    }

    public float getEfficiency() {
        return efficiency;
    }

    public String getExtras() {
        return extras;
    }

    public float getFloor() {
        return floor;
    }

    public AdSize getImpliedSize() {
        return impliedSize;
    }

    public int getOrder() {
        return order;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPartnerName() {
        return partnerName;
    }

    public Float getRevShare() {
        return revShare;
    }

    public String getSdkKey() {
        return sdkKey;
    }

    public String getType() {
        return type;
    }

    /**
     * Effective yield after revenue share. If yieldKey is a key in yieldOverrides, that entry
     * replaces revShare first, and the replacement is stored, so later calls and getRevShare see
     * it. Example: yieldValue 2.0 with an override of 10 gives 2.0 - 0.2 = 1.8.
     */
    public float getYield() {

        final String key = yieldKey;

        if (key != null && yieldOverrides != null) {

            if (yieldOverrides.containsKey(key)) {
                // The test is containsKey rather than a null check on get, so a key mapped to null
                // still replaces revShare, which then becomes null and removes the discount.
                revShare = yieldOverrides.get(key);
            }
        }

        // The null test must come first because comparing with 0f unboxes revShare.
        if (revShare != null && revShare != 0f) { //null and 0f checks intentional here.

            // The share is a percentage: with yieldValue 4.0 and revShare 25, subtract is 1.0 and
            // 3.0 is returned. A negative share raises the result, and a share above 100 makes it
            // negative.
            float subtract = (revShare / 100f) * yieldValue;
            return yieldValue - subtract;
        } else {
            return yieldValue;
        }
    }

    public String getZoneId() {
        return zoneId;
    }

    void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    void setMediatorClassName(String
                                      mediatorClassName) {
        this.mediatorClassName = mediatorClassName;
    }

    /**
     * Reports the adURLSecureEnabled flag, which defaults to true, rather than whether an
     * adURLSecure string was set.
     */
    public boolean isAdURLSecure() {
        return adURLSecureEnabled;
    }

    /**
     * True by default until setCache(false) is called.
     */
    public boolean isCache() {
        return cache;
    }

    void setPartnerName(String
                                partnerName) {
        this.partnerName = partnerName;
    }

    /**
     * Stores the given type with every occurrence of "inview" replaced by "banner"; a null
     * argument throws NullPointerException.
     */
    void normalizeType(String type) {
        this.type = type.replace("inview", "banner");
    }

    void setUrl(String url) {
        this.url = url;
    }

    public void setAdPlacement(String adPlacement) {
        this.adPlacement = adPlacement;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setBidder(String bidder) {
        this.bidder = bidder;
    }

    public void setEfficiency(float efficiency) {
        this.efficiency = efficiency;
    }

    public void setRevShare(Float rev_share) {
        this.revShare = rev_share;
    }

    public void setSdkKey(String sdkKey) {
        this.sdkKey = sdkKey;
    }

    /**
     * Sets only the raw yield; any yieldKey from an earlier setYield(float, String) call stays in
     * effect for getYield.
     */
    public void setYield(float yield) {
        this.yieldValue = yield;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    /**
     * Builds a single line for logging. Name, id and type always appear, printed as "null" when
     * unset; the other fields appear only when non-null or different from their default.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Partner: ");
        sb.append(partnerName).append(" id: ").append(partnerId).append(" type: ").append(type);

        if (adUnitId != null) {
            sb.append(" adUnitId: ").append(adUnitId);
        }

        if (accountId != null) {
            sb.append(" accountId: ").append(accountId);
        }

        if (zoneId != null) {
            sb.append(" zoneId: ").append(zoneId);
        }

        if (adSpaceName != null) {
            sb.append(" adSpaceName: ").append(adSpaceName);
        }

        if (adPlacement != null) {
            sb.append(" adPlacement: ").append(adPlacement);
        }

        if (sdkKey != null) {
            sb.append(" sdkKey: ").append(sdkKey);
        }

        if (apiKey != null) {
            sb.append(" apiKey: ").append(apiKey);
        }

        if (appKey != null) {
            sb.append(" appKey: ").append(appKey);
        }

        if (appId != null) {
            sb.append(" appId: ").append(appId);
        }

        if (mediatorClassName != null) {
            sb.append(" partnerMediatorClassName: ").append(mediatorClassName);
        }

        if (url != null) {
            sb.append(" url: ").append(url);
        }

        // Prints the raw yieldValue rather than the getYield result, so building the string leaves
        // revShare untouched.
        sb.append(" yield: ").append(yieldValue);

        sb.append(" floor: ").append(floor);

        if (adURLSecure != null) {
            sb.append(" adURLSecure: ").append(adURLSecure);
        }

        if (adNetworkId != 0) {
            sb.append(" adNetworkId: ").append(adNetworkId);
        }

        if (priority != 0) {
            sb.append(" priority: ").append(priority);
        }

        if (efficiency != -1) {
            sb.append(" efficiency: ").append(efficiency);
        }

        if (adURL != null) {
            sb.append(" adURL: ").append(adURL);
        }

        return sb.toString();
    }

    void setFloor(float floor) {
        this.floor = floor;
    }

    void setOrder(int order) {
        this.order = order;
    }

    void setPriority(int priority) {
        this.priority = priority;
    }

    void setAdURLSecure(String adURLSecure) {
        this.adURLSecure = adURLSecure;
    }

    void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    /**
     * Sets the raw yield together with the override key that getYield looks up in yieldOverrides.
     */
    public void setYield(float yield, String key) {
        this.yieldValue = yield;
        this.yieldKey = key;
    }

    void setAdNetworkId(int adNetworkId) {
        this.adNetworkId = adNetworkId;
    }

    void setAdSpaceName(String adSpaceName) {
        this.adSpaceName = adSpaceName;
    }

    void setAdURL(String adURL) {
        this.adURL = adURL;
    }

    /**
     * The argument is autoboxed into skipDelay, so once this is called getSkipDelay never returns
     * null again.
     */
    void setSkipDelay(int pSkipDelay) {
        this.skipDelay = pSkipDelay;
    }

    void setImpliedSize(AdSize impliedSize) {
        this.impliedSize = impliedSize;
    }

    void setAdURLSecureEnabled(boolean adURLSecureEnabled) {
        this.adURLSecureEnabled = adURLSecureEnabled;
    }

    void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    /**
     * Stores the caller's map itself, so later changes to that map affect getYield.
     */
    void setYieldOverrides(Map<String, Float> yieldOverrides) {
        this.yieldOverrides = yieldOverrides;
    }

    void setCache(boolean cache) {
        this.cache = cache;
    }

}
