/*
 * A FrameLayout banner slot that hands size and loading to an InternalBannerAd. loadAd installs a
 * mediation listener that puts the delivered view in this frame. It passes each event on to the
 * app's BannerAdListener, with this frame as the view and the winning partner's name. destroyView,
 * onPause and onResume pass the host's lifecycle on to the internal ad.
 */
package com.elviza.android.ads;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A banner slot the app puts in its layout: loadAd runs a mediated auction for its size through
 * InternalBannerAd and shows the winning network's view inside this frame.
 */
public class BannerAd extends FrameLayout {

    private final InternalBannerAd internalAd;
    private BannerAdListener bannerAdListener;

    public BannerAd(Context context) {
        super(context);
        internalAd = new InternalBannerAd(context);
    }

    public void setAdSize(AdSize adSize) {
        internalAd.setAdSize(adSize);
    }

    public void setBannerAdListener(BannerAdListener listener) {
        bannerAdListener = listener;
    }

    public void loadAd(AdRequest adRequest) {
        // Each load installs a fresh listener, and the app listener is read when each event
        // arrives, so setBannerAdListener can also be called after loadAd.
        internalAd.setAdListener(new LVDOBannerAdListener() {
            @Override
            public void onBannerAdLoaded(View view, String adUnitId) {
                // A view that already has a parent, including one already in this frame, is not
                // re-added and the current content stays; the app is told of the load either way.
                if (view != null && view != BannerAd.this && view.getParent() == null) {
                    removeAllViews();
                    addView(view, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
                }
                BannerAdListener listener = bannerAdListener;
                if (listener != null) {
                    listener.onBannerAdLoaded(BannerAd.this, internalAd.getWinningPartnerName());
                }
            }

            @Override
            public void onBannerAdFailed(View view, String adUnitId, int errorCode) {
                BannerAdListener listener = bannerAdListener;
                if (listener != null) {
                    listener.onBannerAdFailed(BannerAd.this, internalAd.getWinningPartnerName(), errorCode);
                }
            }

            @Override
            public void onBannerAdClosed(View view, String adUnitId) {
                BannerAdListener listener = bannerAdListener;
                if (listener != null) {
                    listener.onBannerAdClosed(BannerAd.this, internalAd.getWinningPartnerName());
                }
            }

            @Override
            public void onBannerAdClicked(View view, String adUnitId) {
                BannerAdListener listener = bannerAdListener;
                if (listener != null) {
                    listener.onBannerAdClicked(BannerAd.this, internalAd.getWinningPartnerName());
                }
            }
        });
        internalAd.loadAd(adRequest, null);
    }

    public void destroyView() {
        internalAd.destroyView();
        // Done after the internal ad is destroyed so that no old banner view stays in the frame.
        removeAllViews();
    }

    public void onPause() {
        internalAd.pauseMediator();
    }

    public void onResume() {
        internalAd.resumeMediator();
    }
}
