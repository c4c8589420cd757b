/*
 * Stand-in for the Verizon Ads SDK (VAS, com.verizon.ads; not served here): only what the ad SDK's
 * yahoo/YahooMediator and its listeners call. No Verizon ad server can be reached: every request
 * answers no fill.
 */
package com.verizon.ads;

import android.app.Application;

/** The SDK entry, initialized once with the site (app) id. */
public final class VASAds {

    private static String siteId;

    private VASAds() {
    }

    public static boolean initialize(Application application, String siteId) {
        if (application == null || siteId == null || siteId.isEmpty()) {
            return false;
        }
        VASAds.siteId = siteId;
        return true;
    }

    public static boolean isInitialized() {
        return siteId != null;
    }
}
