/*
 * Runs rewarded video mediation on top of MediationManager and reports to an
 * LVDORewardedAdListener. loadAd stores the listener and starts fetchUnsizedAds. Partner callbacks
 * update MediationStateManager and feed handleMediatorLoaded, handleMediatorFailure and
 * processMediatorResult. The resultHandled flag lets at most one of loadWinner and handleAdError
 * notify the listener, and every listener call is posted to the UI thread. After a load,
 * showRewardedAd2 plays the winner, and the shown, completed, dismissed and shown-error callbacks
 * are forwarded; completion also fires reward tracking.
 */
package com.elviza.android.ads;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Mediation manager for rewarded video ads.
 */

class RewardedMediationManager extends MediationManager implements MediationRewardVideoListener {

    private LVDORewardedAd rewardedAd;
    private LVDORewardedAdListener rewardedListener;
    private static final String TAG = "RewardedMediationManager";
    /**
     * Set by the first load result reported and never reset here, so each instance reports a load
     * or a failure at most once.
     */
    private boolean resultHandled;

    private void notifyFailed(int error) {
        if (rewardedListener != null) {
            rewardedListener.onRewardedVideoFailed(rewardedAd, placement, error);
        }
    }

    private void notifyShownError(int error) {
        if (rewardedListener != null) {
            rewardedListener.onRewardedVideoShownError(rewardedAd, placement, error);
        }
    }

    RewardedMediationManager(final Context context, LVDORewardedAd rewardedAd) {
        super(context);

        adType = "rewardvideo";
        // The context is held weakly; loadAd passes contextRef.get(), which is null once the
        // context has been collected.
        this.contextRef = new WeakReference<>(context);
        this.rewardedAd = rewardedAd;
    }


    void setRewardedAd(LVDORewardedAd rewardedAd) {
        this.rewardedAd = rewardedAd;
    }

    /**
     * Clears the mediators, removes them from the global state and drops the
     * rewarded ad and its listener.
     */
    @Override
    protected void clear() {
        final List<Mediator> mediators = mediatorList;

        if (mediators != null && !mediators.isEmpty()) {

            //Clear (dispose ad objects)
            LVDOAdUtil.clearMediatorsOnUiThread(mediators);
            //remove the mediators from the global state
            MediationStateManager.removeMediators(mediators, adType);
        }

        // Dropping the listener makes every later notify method a no-op, including calls already
        // posted to the UI thread.
        this.rewardedAd = null;
        this.rewardedListener = null;
    }

    @Override
    protected void handleAdError(int error, final Mediator mediator) {
        // The base class sees every error, while the listener hears only the first result.
        super.handleAdError(error, mediator);
        if (resultHandled) return;
        resultHandled = true;
        ChocolateLogger.d("medlogs", "Reward AD Error From : " + error);

        LVDOAdUtil.runOnUiThread(() -> notifyFailed(error));
    }

    @Override
    protected void loadWinner(Mediator winner) {

        if (resultHandled) return;
        // A null rewardedAd, e.g. after clear, turns the winner into error 3. resultHandled is
        // still false at this point, so handleAdError reports that failure.
        if (rewardedAd == null) {
            ChocolateLogger.e("medlogs", "loadWinner() failed since mLvdoRewardedAd is null");
            handleAdError(3, winner);
            return;
        }

        resultHandled = true;
        // markLoaded runs before the notification is posted, so the ad is already marked loaded
        // when the listener hears of it.
        rewardedAd.markLoaded();
        ChocolateLogger.d("medlogs", "Rewarded AD Winner from : " + winner);
        LVDOAdUtil.runOnUiThread(() -> notifyLoaded());
    }

    @Override
    public void onRewardedVideoCompleted(Mediator mediator, Object o) {

        ChocolateLogger.i(TAG, "onRewardedVideoCompleted uuuuu: " + mediator);



        // Reward tracking uses the rewarded ad's secret, user id, reward name and amount. If
        // tracking throws, completion is not reported and the error is only logged.
        try {
            ChocolateLogger.d("medlogs", "Rewarded Completed from : " + mediator);
            LVDOAdUtil.fireRewardAdCompleteTrack(mediator,
                    rewardedAd.getSecret(),
                    rewardedAd.getUserId(),
                    rewardedAd.getRewardName(),
                  rewardedAd.getRewardAmount(),rewardTrackingData);

            LVDOAdUtil.runOnUiThread(()->notifyCompleted());
        } catch (Exception e) {
            ChocolateLogger.e(TAG, "onRewardedVideoCompleted() failed. mediator: " + mediator + " rewardAd: " + o, e);
        }

    }

    @Override
    public void onRewardedVideoDismissed(Mediator mediator, Object o) {
        ChocolateLogger.d("medlogs", "Rewarded Ad Dismissed from : " + mediator);

        // Dismissal clears the mediator's state entry before the listener is told.
        MediationStateManager.setState(MediatorUtils.getStateKey(mediator), adType, false);

        LVDOAdUtil.runOnUiThread(() -> notifyDismissed());
    }

    @Override
    public void onRewardedVideoFailed(Mediator mediator, Object o, int error, String msg) {
        MediationStateManager.setState(MediatorUtils.getStateKey(mediator), adType, false);

        // A failure while recording the error is logged, so processMediatorResult still runs.
        try {
            handleMediatorFailure(mediator, error, msg);
        } catch (Exception e) {
            ChocolateLogger.e(TAG, "onRewardedVideoFailed() failed. mediator: " + mediator + " rewardAd: " + o + " errorCode: " + error, e);
        }

        processMediatorResult(mediator, null, null);
    }

    @Override
    public void onRewardedVideoLoaded(Mediator mediator, Object o) {

        if (isFailureTimerActive()) {
            //failure timer is active, have to clear it
            MediationStateManager.setState(MediatorUtils.getStateKey(mediator), adType, false);
        }

        // Wrapped so that processMediatorResult runs even if recording the load throws.
        try {
            handleMediatorLoaded(mediator);
        } catch (Exception e) {
            ChocolateLogger.e(TAG, "onRewardedVideoLoaded() failed. mediator: " + mediator + " rewardAd: " + o, e);
        }

        processMediatorResult(mediator, null, null);
    }

    @Override
    public void onRewardedVideoShown(Mediator mediator, Object o) {

        try {

            // Impression recording and the paid event use winningMediator, not the mediator passed
            // in; any exception skips the remaining steps, including the listener call.
            ElvizaInternal.recordImpression2(contextRef.get(), adType, trackingInfo, 0, trackingExtras, trackingData);

            ChocolateLogger.d("medlogs", "Rewarded Ad Shown from : " + mediator);
            winningMediator.sendPaidEvent();

            LVDOAdUtil.runOnUiThread(this::notifyShown);

        } catch (Exception e) {
            ChocolateLogger.e(TAG, "onRewardedVideoShown() failed. mediator: " + mediator + " rewardAd: " + o, e);
        }
    }

    @Override
    public void onRewardedVideoShownError(Mediator mediator, Object o, int error) {
        ChocolateLogger.d("medlogs", "Rewarded Ad Shown Error From : " + mediator);

        // A shown error clears state and notifies the listener without touching resultHandled.
        MediationStateManager.setState(MediatorUtils.getStateKey(mediator), adType, false);

        LVDOAdUtil.runOnUiThread(() -> notifyShownError(error));
    }

    @Override
    public void pause() {

        // Pause and resume go only to the winner, so before a winner exists they do nothing.
        if (winningMediator != null) {
            winningMediator.pause();
        }
    }

    @Override
    public void resume() {
        if (winningMediator != null) {
            winningMediator.resume();
        }
    }

    @Override
    protected void setMediationListener(final Partner p, Mediator mediator) {
        MediationPartnerFactory.setRewardListener(mediator, this);
    }

    private void notifyLoaded() {
        if (rewardedListener != null) {
            rewardedListener.onRewardedVideoLoaded(rewardedAd, placement);
        }
    }

    private void notifyCompleted() {
        if (rewardedListener != null) {

            ChocolateLogger.d(TAG, "mLvdoRewardedAdListener: " + rewardedListener);

            rewardedListener.onRewardedVideoCompleted(rewardedAd, placement);
        }
    }

    private void notifyDismissed() {
        if (rewardedListener != null) {
            rewardedListener.onRewardedVideoDismissed(rewardedAd, placement);
        }
    }

    private void notifyShown() {
        if (rewardedListener != null) {
            rewardedListener.onRewardedVideoShown(rewardedAd, placement);
        }
    }

    void setRewardedAdListener(final LVDORewardedAdListener mRewardedAdListener) {

        this.rewardedListener = mRewardedAdListener;
    }

    /**
     * A missing winner, any exception, or a winner that is not ready all end in error code 3
     * through handleAdError. That call notifies a failure only if no result was reported yet;
     * otherwise the listener hears a shown error.
     */
    void showRewardedAd2() {


        try {

            if (winningMediator.isAdReadyToShow()) {
                winningMediator.showRewardedAd();
                return;
            }

        } catch (Exception e) {
            ChocolateLogger.e(TAG, "showRewardedAd() failed", e);
        }

        // resultHandled is read before handleAdError because that call sets it. If it was already
        // true, for example when a winner stopped being ready after its load was reported,
        // handleAdError stays silent and only the shown error below reaches the listener.
        boolean loadReported = resultHandled;
        handleAdError(3, winningMediator);
        if (loadReported) {
            LVDOAdUtil.runOnUiThread(() -> notifyShownError(3));
        }
    }

    /**
     * The listener is stored before fetching so that results reported during the fetch reach it.
     */
    void loadAd(AdRequest adRequest, String adPlacement, final LVDORewardedAdListener rewardedAdListener) {
        this.rewardedListener = rewardedAdListener;

        //AdSize is not applicable in the case of rewarded ad requests
        super.fetchUnsizedAds(contextRef.get(), adRequest, adPlacement);

    }

}
