/*
 * Stand-in for the Prebid Mobile SDK (org.prebid:prebid-mobile-sdk; not served here): only what the ad
 * SDK's prebid/PrebidMediator and PrebidNativeAdHelper call. No Prebid server can be reached: every
 * demand request answers no bid.
 */
package org.prebid.mobile.addendum;

/** Helpers for ad views; the key prefix of the creative size in targeting. */
public final class AdViewUtils {

    private static String hbSizePrefix = "hb_size";

    private AdViewUtils() {
    }

    public static void setHbSizePrefix(String prefix) {
        hbSizePrefix = prefix;
    }
}
