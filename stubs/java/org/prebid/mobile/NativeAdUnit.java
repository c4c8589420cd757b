/*
 * Stand-in for the Prebid Mobile SDK (org.prebid:prebid-mobile-sdk; not served here): only what the ad
 * SDK's prebid/PrebidMediator and PrebidNativeAdHelper call. No Prebid server can be reached: every
 * demand request answers no bid.
 */
package org.prebid.mobile;

/** The native request's context and placement kinds. */
public class NativeAdUnit {

    public enum CONTEXT_TYPE {
        CONTENT_CENTRIC,
        SOCIAL_CENTRIC,
        PRODUCT
    }

    public enum CONTEXTSUBTYPE {
        GENERAL,
        GENERAL_SOCIAL
    }

    public enum PLACEMENTTYPE {
        CONTENT_FEED,
        CONTENT_ATOMIC_UNIT,
        OUTSIDE_CORE_CONTENT,
        RECOMMENDATION_WIDGET
    }
}
