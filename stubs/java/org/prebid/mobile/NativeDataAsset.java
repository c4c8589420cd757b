/*
 * Stand-in for the Prebid Mobile SDK (org.prebid:prebid-mobile-sdk; not served here): only what the ad
 * SDK's prebid/PrebidMediator and PrebidNativeAdHelper call. No Prebid server can be reached: every
 * demand request answers no bid.
 */
package org.prebid.mobile;

/** A data asset (sponsor, description, call to action). */
public class NativeDataAsset extends NativeAsset {

    public enum DATA_TYPE {
        SPONSORED,
        DESC,
        CTATEXT
    }

    private DATA_TYPE dataType;

    public void setDataType(DATA_TYPE type) {
        this.dataType = type;
    }

    public DATA_TYPE getDataType() {
        return dataType;
    }
}
