/*
 * Runs interstitial mediation on top of MediationManager. loadAd stores the listener and starts
 * requestAds. Each mediator's load or failure callback is passed to onMediatorResult, and the
 * outcome reaches this class through the overridden loadWinner or handleAdError. Those two share
 * the inProgress flag, so only the first of them sends a loaded or failed callback. showWinner
 * asks the winning mediator to show its ad. Show, click and dismiss callbacks then fire tracking
 * and reach the listener on the UI thread through the notify helpers. A partner's ad state in
 * MediationStateManager is set to false on failure, on dismissal and on a load that arrives after
 * the auction ends.
 */
package com.elviza.android.ads;

import android.content.Context;

class InterstitialMediationManager extends MediationManager implements MediationInterstitialListener {
    /**
     * Read by the notify helpers when they run on the UI thread, not when they are scheduled, so
     * clearing it in clear() quietly drops any callbacks still pending.
     */
    private LVDOInterstitialAdListener adListener;
    /**
     * Passed back as the first argument of every listener callback; it is null after clear().
     */
    private LVDOInterstitialAd interstitialAd;
    /**
     * Set by the first of loadWinner or handleAdError and never reset in this class, so each
     * manager reports at most one loaded-or-failed outcome through those two methods.
     */
    private boolean inProgress;

    InterstitialMediationManager(Context context, LVDOInterstitialAd interstitialAd) {
        super(context);

        // Used as the key for MediationStateManager entries and for impression recording.
        adType = "interstitial";
        this.interstitialAd = interstitialAd;
    }

    void setAdListener(LVDOInterstitialAdListener adListener) {
        this.adListener = adListener;
    }

    @Override
    protected void clear() {
        if (mediators != null && !mediators.isEmpty()) {
            LVDOAdUtil.clearMediatorsOnUiThread(mediators);
            MediationStateManager.clearAdStates(mediators, adType);
        }
        // References are dropped only after the mediators are cleared; any later callback finds a
        // null listener and notifies nobody.
        interstitialAd = null;
        adListener = null;
    }

    void loadAd(Context context, AdRequest adRequest, String partnerName, LVDOInterstitialAdListener lvdoInterstitialAdListener) {
        // The listener is stored before requestAds, so callbacks that arrive during the request
        // already find it.
        this.adListener = lvdoInterstitialAdListener;
        super.requestAds(context, adRequest, partnerName);
    }

    @Override
    public void onInterstitialClicked(Mediator mediator, Object externalAd) {
        ChocolateLogger.d("medlogs", "Interstitial Clicked from : " + mediator);

        // Fire Clicked/Impression tracks
        LVDOAdUtil.fireImpressionOrClickTrack(mediator, LVDOConstants.LVDOAdStatus.CLICK_IMPRESSION.getValue());

        LVDOAdUtil.runOnUiThread(this::notifyClicked);
    }

    @Override
    public void onInterstitialDismissed(Mediator mediator, Object externalAd) {
        ChocolateLogger.d("medlogs", "Interstitial Dismissed from : " + mediator);
        String partnerName = MediatorUtils.getPartnerName(mediator);
        // The ad state is set to false so that this partner's slot no longer counts as holding a
        // loaded ad once it has been dismissed.
        MediationStateManager.setAdState(partnerName, adType, false);
        LVDOAdUtil.runOnUiThread(this::notifyDismissed);
    }

    @Override
    public void onInterstitialFailed(Mediator mediator, Object externalAd, int errorCode, String message) {
        ChocolateLogger.d("medlogs", "Interstitial Failed from : " + mediator + "..with error ..." + errorCode);
        String partnerName = MediatorUtils.getPartnerName(mediator);
        MediationStateManager.setAdState(partnerName, adType, false);
        // The error is reported first, and then the mediator gets the same null-result
        // onMediatorResult call that a successful load makes.
        reportMediatorError(mediator, errorCode, message);
        onMediatorResult(mediator, null, null);
    }

    @Override
    public void onInterstitialLoaded(Mediator mediator, Object externalAd) {
        // A load that arrives after the auction has finished still goes through onMediatorReady
        // and onMediatorResult, but this partner's ad state is set to false.
        if (isAuctionFinished()) {
            String partnerName = MediatorUtils.getPartnerName(mediator);
            MediationStateManager.setAdState(partnerName, adType, false);
        }
        onMediatorReady(mediator);
        onMediatorResult(mediator, null, null);
    }

    @Override
    public void onInterstitialShown(Mediator mediator, Object externalAd) {

        // The winner's paid event is sent and an impression is recorded with the stored impression
        // id, partner and data before the listener is told the ad was shown.
        ChocolateLogger.d("medlogs",
                "InterstitialMediationManager.onInterstitialShown() fire impression: " + mediator);

        // Send the paid event when the impression fires
        winningMediator.sendPaidEvent();

        // Fire Clicked/Impression tracks
        ElvizaInternal.recordImpression2(contextRef.get(), adType,
                impressionId, 0, impressionPartner, impressionData);

        LVDOAdUtil.runOnUiThread(this::notifyShown);
    }

    @Override
    public void pause() {
        // Before a winner exists, pause and resume do nothing.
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
    protected void loadWinner(Mediator mediator) {
        if (inProgress) {
            return;
        }
        inProgress = true;

        // Because inProgress was set just above, the handleAdError override runs only the base
        // handling and then returns, so the listener gets no failed callback on this path.
        if (interstitialAd == null) {
            ChocolateLogger.e("medlogs",
                    "InterstitialMediationManager.loadWinner() failed since mLvdoInterstitialAd is null");
            handleAdError(3, mediator);
            return;
        }

        // The owning ad is marked as holding a loaded winner before the loaded callback is
        // scheduled.
        interstitialAd.markWinnerLoaded();

        ChocolateLogger.d("medlogs",
                "InterstitialMediationManager.loadWinner() : " + mediator);
        LVDOAdUtil.runOnUiThread(this::notifyLoaded);
    }

    @Override
    protected void handleAdError(int error, Mediator mediator) {
        // The base handling runs on every call, even after a result has already been reported;
        // only the listener notification is guarded.
        super.handleAdError(error, mediator);

        if (inProgress) {
            return;
        }
        inProgress = true;

        LVDOAdUtil.runOnUiThread(() -> notifyFailed(error));
    }

    void showWinner() {
        // If no winner was chosen, winningMediator is null and is passed to super.handleAdError
        // with code 0, and the listener gets onInterstitialFailed with 0.
        if (winningMediator != null && winningMediator.isAdReadyToShow()) {
            winningMediator.showInterstitialAd();
        } else {
            // loadWinner may already have set inProgress by this point, so the listener is told
            // here directly about a winner that is not ready.
            super.handleAdError(0, winningMediator);
            LVDOAdUtil.runOnUiThread(() -> notifyFailed(0));
        }
    }

    @Override
    protected void setMediationListener(Partner partner, Mediator mediator) {
        // Registers this manager as the mediator's interstitial listener, which is how the
        // callbacks above arrive; the partner argument is not used.
        MediationPartnerFactory.setInterstitialListener(mediator, this);
    }

    private void notifyLoaded() {
        if (adListener != null) {
            adListener.onInterstitialLoaded(interstitialAd, placement);
        }
    }

    private void notifyClicked() {
        if (adListener != null) {
            adListener.onInterstitialClicked(interstitialAd, placement);
        }
    }

    private void notifyDismissed() {
        if (adListener != null) {
            adListener.onInterstitialDismissed(interstitialAd, placement);
        }
    }

    private void notifyShown() {
        if (adListener != null) {
            adListener.onInterstitialShown(interstitialAd, placement);
        }
    }

    private void notifyFailed(int errorCode) {
        if (adListener != null) {
            adListener.onInterstitialFailed(interstitialAd, placement, errorCode);
        }
    }
}
