/*
 * Stand-in for the Prebid Mobile SDK (org.prebid:prebid-mobile-sdk; not served here): only what the ad
 * SDK's prebid/PrebidMediator and PrebidNativeAdHelper call. No Prebid server can be reached: every
 * demand request answers no bid.
 */
package org.prebid.mobile;

/** An image asset (icon or main image) with its minimum and wanted size. */
public class NativeImageAsset extends NativeAsset {

    public enum IMAGE_TYPE {
        ICON,
        MAIN
    }

    private final int wMin;
    private final int hMin;
    private final int w;
    private final int h;
    private IMAGE_TYPE imageType;

    public NativeImageAsset(int wMin, int hMin, int w, int h) {
        this.wMin = wMin;
        this.hMin = hMin;
        this.w = w;
        this.h = h;
    }

    public void setImageType(IMAGE_TYPE type) {
        this.imageType = type;
    }

    public IMAGE_TYPE getImageType() {
        return imageType;
    }
}
