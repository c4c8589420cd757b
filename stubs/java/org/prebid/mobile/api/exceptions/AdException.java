/*
 * Stand-in for the Prebid Mobile SDK (org.prebid:prebid-mobile-sdk; not served here): only what the ad
 * SDK's prebid/PrebidMediator and PrebidNativeAdHelper call. No Prebid server can be reached: every
 * demand request answers no bid.
 */
package org.prebid.mobile.api.exceptions;

/** Why an ad failed to load or show. */
public class AdException extends Exception {

    public static final String INTERNAL_ERROR = "SDK internal error";
    public static final String SERVER_ERROR = "Server error";

    public AdException(String type, String message) {
        super(type + ": " + message);
    }
}
