/*
 * Stand-in for the Prebid Mobile SDK (org.prebid:prebid-mobile-sdk; not served here): only what the ad
 * SDK's prebid/PrebidMediator and PrebidNativeAdHelper call. No Prebid server can be reached: every
 * demand request answers no bid.
 */
package org.prebid.mobile.api.mediation.listeners;

import org.prebid.mobile.api.data.FetchDemandResult;

/** Told how a demand request ended. */
public interface OnFetchCompleteListener {
    void onComplete(FetchDemandResult result);
}
