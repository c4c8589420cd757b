/*
 * Stand-in for the Prebid Mobile SDK (org.prebid:prebid-mobile-sdk; not served here): only what the ad
 * SDK's prebid/PrebidMediator and PrebidNativeAdHelper call. No Prebid server can be reached: every
 * demand request answers no bid.
 */
package org.prebid.mobile;

/** The title asset, up to a length. */
public class NativeTitleAsset extends NativeAsset {

    private int len;

    public void setLength(int len) {
        this.len = len;
    }

    public int getLen() {
        return len;
    }
}
