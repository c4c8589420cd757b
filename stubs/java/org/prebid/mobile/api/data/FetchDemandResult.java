/*
 * Stand-in for the Prebid Mobile SDK (org.prebid:prebid-mobile-sdk; not served here): only what the ad
 * SDK's prebid/PrebidMediator and PrebidNativeAdHelper call. No Prebid server can be reached: every
 * demand request answers no bid.
 */
package org.prebid.mobile.api.data;

/** How a demand request ended. */
public enum FetchDemandResult {
    SUCCESS,
    INVALID_ACCOUNT_ID,
    INVALID_CONFIG_ID,
    INVALID_SIZE,
    INVALID_CONTEXT,
    INVALID_AD_OBJECT,
    INVALID_HOST_URL,
    NETWORK_ERROR,
    TIMEOUT,
    NO_BIDS,
    SERVER_ERROR
}
