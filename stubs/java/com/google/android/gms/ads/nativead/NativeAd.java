// Stand-in for com.google.android.gms.ads.nativead.NativeAd (play-services-ads-api, which no
// registry serves at a version that holds it). Only the type is used; no ad is ever loaded.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
    public abstract void destroy();
}
