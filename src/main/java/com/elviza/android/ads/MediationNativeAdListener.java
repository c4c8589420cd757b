package com.elviza.android.ads;

/**
 * How a network adapter reports its native ad to the mediation.
 */
public interface MediationNativeAdListener {

    void onNativeAdLoaded(Mediator mediator, Object nativeAd);

    void onNativeAdFailed(Mediator mediator, int errorCode, String message);

    void onNativeAdClicked(Mediator mediator);
}
