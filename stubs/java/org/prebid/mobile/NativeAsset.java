/*
 * Stand-in for the Prebid Mobile SDK (org.prebid:prebid-mobile-sdk; not served here): only what the ad
 * SDK's prebid/PrebidMediator and PrebidNativeAdHelper call. No Prebid server can be reached: every
 * demand request answers no bid.
 */
package org.prebid.mobile;

/** One asset a native request asks for. */
public abstract class NativeAsset {

    private boolean required;

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }
}
