/*
 * Wraps one preroll video ad built from a parsed VAST response and relays its lifecycle to the
 * mediator's preroll listener. loadAd reads the parser's isVpaid flag and builds either a
 * VPAIDPlayer or a VASTPlayer, wiring callbacks that forward shown, clicked, completed and failure
 * events together with the mediator and the active player view. loadAd has to run before
 * attachToView, which puts the player into a container and starts playback. pauseAd and resumeAd
 * act on whichever player exists, and destroyView releases it and drops the parser so a later
 * attach reports failure.
 */
package com.elviza.android.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

class ChocolatePrerollAd implements ChocolatePlatformAd, VPAIDPlayer.VPAIDAdStateListener {

    public static final String TAG = "ChocolatePrerollAd";
    private ChocolateMediator mediator;
    private Context context;
    private VPAIDPlayer vpaidPlayer;
    private VASTPlayer vastPlayer;
    private VASTXmlParser xmlParser;

    /**
     * The mediator's context is kept so the players created in loadAd are built with the same
     * context the mediator holds.
     */
    ChocolatePrerollAd(ChocolateMediator mediator) {
        this.mediator = mediator;
        this.context = mediator.mContext;
    }

    @Override
    public void destroyView() {
        if (vastPlayer != null) {
            vastPlayer.release();
            vastPlayer.removeAllViews();
            vastPlayer = null;
        }
        if (vpaidPlayer != null) {
            vpaidPlayer.release();
            vpaidPlayer.removeAllViews();
            vpaidPlayer = null;
        }
        xmlParser = null;
    }

    @Override
    public String getWinningPartnerName() {
        return LVDOConstants.PARTNER.CHOCOLATE.toString();
    }

    @Override
    public boolean isReady() {
        // True from the moment loadAd creates a player, before the creative has necessarily
        // played, until destroyView clears it.
        return vastPlayer != null || vpaidPlayer != null;
    }

    @Override
    public void onVPAIDAdStateChanged(VPAIDPlayerConfig.VPAIDAdState state) {
        // An in-progress session counts as shown, while error, completed and cancelled all report
        // completion, so a VPAID error reaches the listener as onPrerollAdCompleted rather than as
        // a failure; states not listed are ignored.
        switch (state) {
            case ad_session_in_progress:
                mediator.mPrerollVideoListener.onPrerollAdShown(mediator, vpaidPlayer);
                break;
            case error:
                mediator.mPrerollVideoListener.onPrerollAdCompleted(mediator, vpaidPlayer);
                break;
            case completed:
                mediator.mPrerollVideoListener.onPrerollAdCompleted(mediator, vpaidPlayer);
                break;
            case cancelled:
                mediator.mPrerollVideoListener.onPrerollAdCompleted(mediator, vpaidPlayer);
                break;
        }
    }

    void loadAd(VASTXmlParser xmlParser) {
        // Kept so attachToView can pick the same player branch by reading isVpaid again.
        this.xmlParser = xmlParser;
        if (xmlParser.isVpaid) {
            vpaidPlayer = new VPAIDPlayer(context);
            vpaidPlayer.setListeners(this, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mediator.mPrerollVideoListener.onPrerollAdClicked(mediator, vpaidPlayer);
                }
            });
            // Autoplay on, sound on and no skip control are fixed for every VPAID preroll.
            vpaidPlayer.setAutoPlay(true);
            vpaidPlayer.setMuted(false);
            vpaidPlayer.setSkippable(false);
            vpaidPlayer.loadCreative(xmlParser.vpaidCreative);
            // Loaded is reported right after loadCreative is called, not from a state callback.
            mediator.mPrerollVideoListener.onPrerollAdLoaded(mediator, vpaidPlayer);
        } else {
            vastPlayer = new VASTPlayer(context, xmlParser, "preroll", mediator.mAdSize, mediator.mPlacement);
            vastPlayer.setPrerollAdListener(new PrerollAdListener() {
                @Override
                public void onPrerollAdShown(View prerollAdView, String location) {
                    ChocolateLogger.i(TAG, "onPrerollAdShown");
                    mediator.mPrerollVideoListener.onPrerollAdShown(mediator, vastPlayer);
                }

                @Override
                public void onPrerollAdShownError(View prerollAdView, String location) {
                    ChocolateLogger.i(TAG, "onPrerollAdShownError");
                    // Shown errors are reported with the fixed code 3, the same code used for
                    // failures below and in attachToView.
                    mediator.mPrerollVideoListener.onPrerollAdShownError(mediator, vastPlayer, 3);
                }

                // Left empty because this branch reports loaded itself, synchronously, at its end.
                @Override
                public void onPrerollAdLoaded(View prerollAdView, String location) {

                }

                @Override
                public void onPrerollAdFailed(View prerollAdView, String s, int i) {
                    ChocolateLogger.i(TAG, "onPrerollAdFailed");
                    // The player's own message and code are not passed on; the listener always
                    // gets code 3 and a null message here.
                    mediator.mPrerollVideoListener.onPrerollAdFailed(mediator, vastPlayer, 3, null);
                }

                @Override
                public void onPrerollAdClicked(View prerollAdView, String location) {
                    ChocolateLogger.i(TAG, "onPrerollAdClicked");
                    mediator.mPrerollVideoListener.onPrerollAdClicked(mediator, vastPlayer);
                }

                @Override
                public void onPrerollAdCompleted(View prerollAdView, String location) {
                    ChocolateLogger.i(TAG, "onPrerollAdCompleted");
                    mediator.mPrerollVideoListener.onPrerollAdCompleted(mediator, vastPlayer);
                }
            });
            // The mediator also receives the player's bidder callbacks.
            vastPlayer.setBidderListener(mediator);
            mediator.mPrerollVideoListener.onPrerollAdLoaded(mediator, vastPlayer);
        }
    }

    void resumeAd() {
        if (vpaidPlayer != null) {
            vpaidPlayer.resume();
        } else if (vastPlayer != null) {
            vastPlayer.resume();
        }
    }

    void attachToView(ViewGroup viewGroup) {
        // A null container, or no parser because loadAd never ran or destroyView has run since,
        // reports failure with the container itself as the view.
        if (viewGroup == null || xmlParser == null) {
            mediator.mPrerollVideoListener.onPrerollAdFailed(mediator, viewGroup, 3, null);
            return;
        }
        // Existing children are cleared so the player is the only view in the container.
        viewGroup.removeAllViews();
        if (xmlParser.isVpaid) {
            viewGroup.addView(vpaidPlayer);
            vpaidPlayer.play();
        } else {
            viewGroup.addView(vastPlayer);
            // VAST playback starts from position 0.
            vastPlayer.play(0L);
        }
    }

    void pauseAd() {
        // The VPAID player takes precedence whenever that field is set.
        if (vpaidPlayer != null) {
            vpaidPlayer.pause();
        } else if (vastPlayer != null) {
            vastPlayer.pause();
        }
    }
}
