/*
 * Stand-in for the Prebid Mobile SDK (org.prebid:prebid-mobile-sdk; not served here): only what the ad
 * SDK's prebid/PrebidMediator and PrebidNativeAdHelper call. No Prebid server can be reached: every
 * demand request answers no bid.
 */
package org.prebid.mobile.rendering.utils.ntv;

import android.os.Bundle;
import org.prebid.mobile.PrebidNativeAd;

/** Reads the native ad a demand request put into its Bundle. */
public final class NativeAdProvider {

    private NativeAdProvider() {
    }

    /** The ad in the bundle, or null: no demand request fills one here. */
    public static PrebidNativeAd getNativeAd(Bundle extras) {
        return null;
    }
}
