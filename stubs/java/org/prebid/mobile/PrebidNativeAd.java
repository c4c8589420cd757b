/*
 * Stand-in for the Prebid Mobile SDK (org.prebid:prebid-mobile-sdk; not served here): only what the ad
 * SDK's prebid/PrebidMediator and PrebidNativeAdHelper call. No Prebid server can be reached: every
 * demand request answers no bid.
 */
package org.prebid.mobile;

import android.view.View;

/** A native ad won through Prebid: its assets and the view it is shown in. */
public class PrebidNativeAd {

    private String title;
    private String description;
    private String iconUrl;
    private String imageUrl;
    private String callToAction;
    private String sponsoredBy;

    PrebidNativeAd() {
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public String getSponsoredBy() {
        return sponsoredBy;
    }

    public boolean registerView(View container, PrebidNativeAdEventListener listener) {
        return container != null;
    }
}
