/*
 * Stand-in for Google Mobile Ads' native ad (com.google.android.gms.ads.nativead.NativeAd, in
 * play-services-ads-api, which no registry serves at a version that holds it): only the members the
 * project calls, the getters that the ad-quality SDK (app.lorvemex.sdk.ProtectionManager.validateNativeAd)
 * looks up by reflection and destroy(). No ad is ever loaded.
 */
package com.google.android.gms.ads.nativead;

import java.util.List;

/** A native ad's assets. */
public abstract class NativeAd {

    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract String getAdvertiser();

    public abstract List<?> getImages();

    public abstract void destroy();
}
