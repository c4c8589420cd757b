package com.elviza.android.ads;

import android.view.View;

/**
 * The mediation side of a banner's callbacks; InternalBannerAd decorates it and BannerAd passes it
 * on to the app's BannerAdListener.
 */
interface LVDOBannerAdListener {

    void onBannerAdLoaded(View view, String adUnitId);

    void onBannerAdFailed(View view, String adUnitId, int errorCode);

    void onBannerAdClosed(View view, String adUnitId);

    void onBannerAdClicked(View view, String adUnitId);
}
