package com.elviza.android.ads;

/**
 * How a network adapter reports its interstitial to the mediation.
 */
public interface MediationInterstitialListener {

    void onInterstitialLoaded(Mediator mediator, Object externalAd);

    void onInterstitialFailed(Mediator mediator, Object externalAd, int errorCode, String message);

    void onInterstitialShown(Mediator mediator, Object externalAd);

    void onInterstitialClicked(Mediator mediator, Object externalAd);

    void onInterstitialDismissed(Mediator mediator, Object externalAd);
}
