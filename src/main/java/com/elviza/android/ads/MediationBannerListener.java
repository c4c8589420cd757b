package com.elviza.android.ads;

/**
 * How a network adapter reports its banner to the mediation: the ad object (a view or the network's
 * own ad) or an error code with its message.
 */
public interface MediationBannerListener {

    void onBannerAdLoaded(Mediator mediator, Object ad);

    void onBannerAdFailed(Mediator mediator, Object ad, int errorCode, String message);

    void onBannerAdClicked(Mediator mediator, Object ad);
}
