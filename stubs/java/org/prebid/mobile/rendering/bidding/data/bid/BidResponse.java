/*
 * Stand-in for the Prebid Mobile SDK (org.prebid:prebid-mobile-sdk; not served here): only what the ad
 * SDK's prebid/PrebidMediator and PrebidNativeAdHelper call. No Prebid server can be reached: every
 * demand request answers no bid.
 */
package org.prebid.mobile.rendering.bidding.data.bid;

/** The server's answer to a bid request. */
public class BidResponse {

    private final String winningBidJson;

    public BidResponse(String winningBidJson) {
        this.winningBidJson = winningBidJson;
    }

    /** The winning bid as JSON, or null when there was none. */
    public String getWinningBidJson() {
        return winningBidJson;
    }
}
