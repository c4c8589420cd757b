package com.elviza.android.ads;

import android.view.View;

/**
 * What a BannerAd tells the app: each call names the banner view and the ad network that served
 * (or failed) it.
 */
public interface BannerAdListener {

    void onBannerAdLoaded(View view, String adsNetwork);

    void onBannerAdFailed(View view, String adsNetwork, int errorCode);

    void onBannerAdClicked(View view, String adsNetwork);

    void onBannerAdClosed(View view, String adsNetwork);
}
