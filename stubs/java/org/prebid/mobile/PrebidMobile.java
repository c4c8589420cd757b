/*
 * Stand-in for the Prebid Mobile SDK (org.prebid:prebid-mobile-sdk; not served here): only what the ad
 * SDK's prebid/PrebidMediator and PrebidNativeAdHelper call. No Prebid server can be reached: every
 * demand request answers no bid.
 */
package org.prebid.mobile;

import android.content.Context;

/** The SDK's process-wide settings. */
public final class PrebidMobile {

    public interface SdkInitializationListener {
        void onInitializationComplete(boolean ok);
    }

    private static String accountId = "";
    private static Host host = Host.CUSTOM;
    private static String storedAuctionResponse;
    private static boolean shareGeoLocation;
    private static boolean pbsDebug;

    private PrebidMobile() {
    }

    public static void setPrebidServerAccountId(String id) {
        accountId = id;
    }

    public static String getPrebidServerAccountId() {
        return accountId;
    }

    public static void setPrebidServerHost(Host h) {
        host = h;
    }

    public static Host getPrebidServerHost() {
        return host;
    }

    public static void setStoredAuctionResponse(String response) {
        storedAuctionResponse = response;
    }

    public static void setShareGeoLocation(boolean share) {
        shareGeoLocation = share;
    }

    public static void setPbsDebug(boolean debug) {
        pbsDebug = debug;
    }

    /** The server's status cannot be fetched here: a listener is told the SDK did not initialize. */
    public static void initializeSdk(Context context, SdkInitializationListener listener) {
        if (listener != null) {
            listener.onInitializationComplete(false);
        }
    }
}
