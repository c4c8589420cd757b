/*
 * Stand-in for the Prebid Mobile SDK (org.prebid:prebid-mobile-sdk; not served here): only what the ad
 * SDK's prebid/PrebidMediator and PrebidNativeAdHelper call. No Prebid server can be reached: every
 * demand request answers no bid.
 */
package org.prebid.mobile;

import java.util.ArrayList;

/** Which events of a native ad are tracked, and how. */
public class NativeEventTracker {

    public enum EVENT_TYPE {
        IMPRESSION,
        VIEWABLE_MRC50,
        VIEWABLE_MRC100,
        VIEWABLE_VIDEO50
    }

    public enum EVENT_TRACKING_METHOD {
        IMAGE,
        JS
    }

    private final EVENT_TYPE event;
    private final ArrayList<EVENT_TRACKING_METHOD> methods;

    public NativeEventTracker(EVENT_TYPE event, ArrayList<EVENT_TRACKING_METHOD> methods) throws Exception {
        if (methods == null || methods.isEmpty()) {
            throw new Exception("Methods are required");
        }
        this.event = event;
        this.methods = methods;
    }
}
