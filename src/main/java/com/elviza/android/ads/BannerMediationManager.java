/*
 * Runs the banner auctions of one InternalBannerAd on top of MediationManager. Every partner's
 * mediator gets the slot size and this object as its banner listener, and their loaded and failed
 * reports go into the auction's result handling. loadWinner takes the winner's view, keeps that
 * mediator as the shown one, wires its paid-event listener and the view listeners, and tells the
 * ad listener. With auto refresh on, a new auction is posted after each win or error until clear
 * runs.
 */
package com.elviza.android.ads;

import android.content.Context;
import android.view.View;

/**
 * The banner auction of one InternalBannerAd: the winner's view goes to the listener, the
 * impression and paid event fire once the banner is seen, and with auto refresh a new auction runs
 * REFRESH_INTERVAL_MS after each result.
 */
class BannerMediationManager extends MediationManager implements MediationBannerListener {

    private static final String TAG = "BannerMediationManager";
    /**
     * 30 * 1000 = 30,000 ms, so with auto refresh the next auction starts 30 seconds after each
     * result.
     */
    static final long REFRESH_INTERVAL_MS = 30 * 1000L;

    private final InternalBannerAd bannerAd;
    private LVDOBannerAdListener adListener;
    private ConfigListener configListener;
    private OnPaidEventListener onPaidEventListener;
    private boolean autoRefresh;
    private boolean cleared;

    /**
     * The mediator whose banner is shown.
     */
    Mediator mediator;

    BannerMediationManager(Context context, InternalBannerAd bannerAd) {
        super(context);
        adType = "banner";
        this.bannerAd = bannerAd;
    }

    void setConfigListener(ConfigListener configListener) {
        this.configListener = configListener;
    }

    void setOnPaidEventListener(OnPaidEventListener listener) {
        onPaidEventListener = listener;
    }

    void setAutoRefresh(boolean autoRefresh) {
        this.autoRefresh = autoRefresh;
    }

    void loadAd(Context context, AdRequest adRequest, String adUnitId, LVDOBannerAdListener listener) {
        adListener = listener;
        // An ad with no size set is auctioned as a 320x50 banner.
        adSize = bannerAd.getAdSize() != null ? bannerAd.getAdSize() : AdSize.BANNER_320_50;
        requestAds(context, adRequest, adUnitId);
    }

    String getWinningPartnerName() {
        return mediator != null ? MediatorUtils.getName(mediator) : "";
    }

    @Override
    protected void setMediationListener(Partner partner, Mediator mediator) {
        mediator.mAdSize = adSize;
        mediator.setBannerListener(this);
    }

    @Override
    public void onBannerAdLoaded(Mediator mediator, Object ad) {
        // Only a View is stored with saveView; any other ad object goes on only as the result.
        if (ad instanceof View) {
            mediator.saveView((View) ad);
        }
        onMediatorReady(mediator);
        onMediatorResult(mediator, ad, null);
    }

    @Override
    public void onBannerAdFailed(Mediator mediator, Object ad, int errorCode, String message) {
        reportMediatorError(mediator, errorCode, message);
        onMediatorResult(mediator, null, null);
    }

    @Override
    public void onBannerAdClicked(Mediator mediator, Object ad) {
        LVDOAdUtil.fireImpressionOrClickTrack(mediator, LVDOConstants.LVDOAdStatus.CLICK_IMPRESSION.getValue());
        if (adListener != null) {
            adListener.onBannerAdClicked(mediator.getAdView(), placement);
        }
    }

    @Override
    protected void loadWinner(Mediator winner) {
        View view = winner.getAdView();
        // A winner with no view cannot be shown, so it goes down the error path, which also tells
        // the listener and schedules a refresh.
        if (view == null) {
            handleAdError(ErrorCodes.INTERNAL_ERROR, winner);
            return;
        }
        mediator = winner;
        winner.setOnPaidEventListener(onPaidEventListener);
        bannerAd.setBannerViewListeners(view);
        if (adListener != null) {
            adListener.onBannerAdLoaded(view, placement);
        }
        scheduleRefresh();
    }

    @Override
    protected void handleAdError(int error, Mediator mediator) {
        // The listener gets a failure with a null view, which BannerAd hands on to the app with
        // the error code.
        super.handleAdError(error, mediator);
        if (adListener != null) {
            adListener.onBannerAdFailed(null, placement, error);
        }
        scheduleRefresh();
    }

    /**
     * The posted task checks the cleared flag and the context when it runs, so a manager cleared
     * in the meantime, or whose context is gone, starts no new auction; the auction reuses the
     * last request and placement.
     */
    private void scheduleRefresh() {
        if (!autoRefresh) {
            return;
        }
        LVDOAdUtil.postDelayed(() -> {
            Context context = contextRef.get();
            if (!cleared && context != null) {
                requestAds(context, adRequest, placement);
            }
        }, REFRESH_INTERVAL_MS);
    }

    /**
     * The banner is on screen past the visibility threshold: its impression and paid event fire.
     */
    void onBannerVisible(int visiblePercent, String from) {
        ChocolateLogger.d(TAG, "banner visible " + visiblePercent + "% (" + from + "): " + getWinningPartnerName());
        // No paid event is sent before a winner has loaded.
        if (mediator != null) {
            mediator.sendPaidEvent();
        }
    }

    @Override
    protected void clear() {
        // Set first so that any refresh already posted finds it and does nothing.
        cleared = true;
        if (mediators != null && !mediators.isEmpty()) {
            LVDOAdUtil.clearMediatorsOnUiThread(mediators);
        }
        // Later results then reach no app callback.
        adListener = null;
    }

    @Override
    public void pause() {
        if (mediator != null) {
            mediator.pauseAd();
        }
    }

    @Override
    public void resume() {
        if (mediator != null) {
            mediator.resumeAd();
        }
    }
}
