package com.elviza.android.ads.yahoo;

import com.verizon.ads.nativeplacement.NativeAd;

/**
 * A loaded native ad with the listener it was loaded with, kept in Cache under "native" + template
 * until renderNativeAdView takes it.
 */
class NativeAdHolder {

    private NativeAd nativeAd;
    private NativeAd.NativeAdListener listener;

    NativeAd a() {
        return nativeAd;
    }

    void a(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    void a(NativeAd.NativeAdListener listener) {
        this.listener = listener;
    }

    NativeAd.NativeAdListener b() {
        return listener;
    }
}
