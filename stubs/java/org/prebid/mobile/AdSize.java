/*
 * Stand-in for the Prebid Mobile SDK (org.prebid:prebid-mobile-sdk; not served here): only what the ad
 * SDK's prebid/PrebidMediator and PrebidNativeAdHelper call. No Prebid server can be reached: every
 * demand request answers no bid.
 */
package org.prebid.mobile;

/** An ad size in dp. */
public class AdSize {

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
