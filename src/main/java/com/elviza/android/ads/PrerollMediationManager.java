/*
 * Runs preroll video mediation on top of MediationManager and reports to a PrerollAdListener.
 * loadAd stores the listener and starts fetchAds. Each mediator's load or failure callback goes
 * through handleMediatorLoaded or handleMediatorFailure and then processMediatorResult. showAd
 * plays the winner inside the LVDOPreRollAd view, and onPrerollAdShown schedules the skip button.
 * Skipping and finishing both end in onPrerollAdCompleted, which removes the views. The shown flag
 * guards the single loaded report and completed guards the single completion report; failure
 * notices and view removal are posted to the UI thread.
 */
package com.elviza.android.ads;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.List;

/**
 * Mediation manager for preroll video ads.
 */

class PrerollMediationManager extends MediationManager implements MediationPrerollVideoListener {
    private LVDOPreRollAd preRollAd;
    public static final String TAG = "PrerollMediationManager";
    private PrerollAdListener prerollAdListener;
    /**
     * Set when loadWinner reports a load and cleared after a failure is reported, so loadWinner
     * notifies the listener at most once between failures.
     */
    private boolean shown = false;
    /**
     * Set by the first onPrerollAdCompleted and never reset here, so each instance reports
     * completion once.
     */
    private boolean completed;
    /**
     * Skip button delay in milliseconds, used when the winning partner has no skipDelay.
     */
    private static final int defaultSkipDelay = 8000;

    private void notifyAdFailed(View view, int error) {
        if (prerollAdListener != null) {
            prerollAdListener.onPrerollAdFailed(view, placement, error);
        }
    }

    /**
     * Inflates the skip button and pins it to the bottom-right of the preroll view, raised by the
     * fs_skip_button_bottom_margin dimension; clicks go to onSkipClicked. Any failure, such as a
     * missing resource, is logged and the ad continues without the button.
     */
    private void addSkipButton() {

        try {
            //inflate the skip button (next button)
            View skipButton = LayoutInflater.from(preRollAd.getContext()).inflate(com.melrerex.androidapp.R.layout.fs_skip_next_button, null);

            RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            rl.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 1);
            rl.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 1);

            final Resources resources = preRollAd.getContext().getResources();
            int margin = resources.getDimensionPixelSize(com.melrerex.androidapp.R.dimen.fs_skip_button_bottom_margin);

            rl.bottomMargin = margin;

            preRollAd.addView(skipButton, rl);

            skipButton.setOnClickListener(this::onSkipClicked);
        } catch (Throwable t) {

            ChocolateLogger.e(TAG, "Error adding skip button after delay: ", t);
        }
    }

    PrerollMediationManager(final Context context, LVDOPreRollAd preRollAd) {
        super(context);

        adType = "preroll";
        this.preRollAd = preRollAd;
    }

    void setPreRollAd(LVDOPreRollAd ad) {
        preRollAd = ad;
    }

    @Override
    public void clear() {

        final List<Mediator> mediators = mediatorList;

        // Mediators are disposed and dropped from MediationStateManager only when the list is
        // non-empty, but the ad views are removed in every case.
        if (mediators != null && !mediators.isEmpty()) {

            //Clear (dispose ad objects)
            LVDOAdUtil.clearMediatorsOnUiThread(mediatorList);
            //remove the mediators from the global state
            MediationStateManager.removeMediators(mediatorList, adType);
        }

        scheduleRemoveViews();
    }

    @Override
    protected void handleAdError(int error, final Mediator mediator) {
        // The base class handles the error before the listener is told.
        super.handleAdError(error, mediator);

        ChocolateLogger.d("prefetch_preroll", "Ad is failed to play.." + ErrorCodes.getErrorDescription(error) + "...is Ad shown..." + shown);

        // Both branches report the failure; clearing shown after a reported load lets a later
        // loadWinner report a load again.
        if (shown)
        {
            notifyAdFailedOnUiThread(preRollAd, error);

            //set to false to avoid multiple callbacks..
            shown = false;
        }

        //If ad is not shown, only loading is failed
        else {
            notifyAdFailedOnUiThread(preRollAd, error);
        }
    }

    @Override
    protected void loadWinner(Mediator winner) {

        ChocolateLogger.d("prefetch_preroll", "Preroll Mediation manager... load ad to show.");

        // markLoaded and the listener run only for the first winner after construction or after a
        // reported failure; a null preRollAd skips both.
        if (preRollAd != null && !shown) {
            shown = true;
            preRollAd.markLoaded();
            //don't nullify listener as we need to use it later for click and lifecycle ad listeners

            //ad is loaded.
            if (prerollAdListener != null) {
                prerollAdListener.onPrerollAdLoaded(preRollAd, placement);
            }
        }

    }

    @Override
    public void onPrerollAdClicked(Mediator mediator, View view) {

        ChocolateLogger.d("medlogs", "Preroll Clicked from : " + mediator);

        // The click is tracked before the listener hears of it, and it is tracked even when no
        // listener is set.
        LVDOAdUtil.fireImpressionOrClickTrack(mediator, LVDOConstants.LVDOAdStatus.CLICK_IMPRESSION.getValue());
        if(prerollAdListener != null) {
            prerollAdListener.onPrerollAdClicked(view, placement);

        }
    }

    @Override
    public void onPrerollAdCompleted(Mediator mediator, View view) {

        if(completed){
            //ignore subsequent ad completes.

            return;
        }

        completed = true;

        ChocolateLogger.d("medlogs", "Preroll Ad Completed for partner..." + mediator);

        // Clears the mediator's entry in MediationStateManager before the listener runs.
        MediationStateManager.setState(MediatorUtils.getStateKey(mediator), adType, false);

        if(prerollAdListener !=null) {
            prerollAdListener.onPrerollAdCompleted(view, placement);
        }

        // Removal is posted to the UI thread because Android views may only be changed there.
        scheduleRemoveViews();
    }

    @Override
    public void onPrerollAdFailed(Mediator mediator, View view, int error, String msg) {
        // A failed mediator is marked inactive and recorded as failed, then passed to
        // processMediatorResult with no ad object.
        MediationStateManager.setState(MediatorUtils.getStateKey(mediator), adType, false);
        handleMediatorFailure(mediator, error, msg);
        processMediatorResult(mediator, null, view);
    }

    @Override
    public void onPrerollAdLoaded(Mediator mediator, View view) {

        if (isFailureTimerActive()) {
            //failure timer is active, have to clear it
            MediationStateManager.setState(MediatorUtils.getStateKey(mediator), adType, false);
        }
        handleMediatorLoaded(mediator);


        // The view is passed as the result; the Object overload below passes the ad object and a
        // null view instead.
        processMediatorResult(mediator, null, view);
    }

    @Override
    public void onPrerollAdShown(Mediator mediator, View view) {
        ChocolateLogger.d(TAG, "onPrerollAdShown()");

        if(prerollAdListener != null){
            prerollAdListener.onPrerollAdShown(view, placement);
        }
        // Skip scheduling reads the winning mediator, not the one passed in; a null winner or
        // partner only logs an error.
        Mediator winner = winningMediator;

        if (winner != null && winner.mPartner != null) {

            //Show skip button only after skipDelay seconds
            if (winner.mPartner.getSkipDelay() != null){
                // A negative skipDelay disables the button: the method returns before the overlay
                // check, and no delay is scheduled.
                if (winner.mPartner.getSkipDelay() < 0){
                    return;
                }
            }
                // A winner that does not enable the skip overlay also gets no button.
                if (!winner.isSkipButtonOverlayEnabled()) {
                    return;
                }
                int delay;
                // skipDelay is in seconds: 5 gives 5000 ms, 0 posts with no delay, and null falls
                // back to defaultSkipDelay of 8000 ms.
                if (winner.mPartner.getSkipDelay() != null && winner.mPartner.getSkipDelay() >= 0) {
                    delay = winner.mPartner.getSkipDelay() * 1000;
                } else {
                    delay = defaultSkipDelay;
                }

                preRollAd.postDelayed(this::showSkipButton, delay);

        } else {
            ChocolateLogger.e(TAG, "onPrerollAdShown.  winner mediator is null.");
        }
    }

    @Override
    public void onPrerollAdShownError(Mediator mediator, View view, int error) {
        ChocolateLogger.e(TAG, "onPrerollAdShownError.  error: " + ErrorCodes.getErrorDescription(error));
        if (prerollAdListener != null) {
            prerollAdListener.onPrerollAdShownError(view, placement);
        }
    }

    @Override
    public void pause() {
        //not supported
    }

    @Override
    public void resume() {
        //not supported
    }

    @Override
    protected void setMediationListener(final Partner p, Mediator mediator) {
        MediationPartnerFactory.setPrerollListener(mediator, this);
    }

    private void scheduleRemoveViews() {

        LVDOAdUtil.runOnUiThread(() -> {
            removeAdViews();
        });
    }

    private void removeAdViews() {
        if (preRollAd != null) {
            preRollAd.removeAllViews();
        }
    }

    private void showSkipButton() {
        addSkipButton();

    }

    void setPrerollAdListener(PrerollAdListener prerollAdListener) {
        this.prerollAdListener = prerollAdListener;
    }

    /**
     * Plays only a winner that reports ready; otherwise the listener gets failure code 3 on the UI
     * thread.
     */
    void showAd() {

        if (winningMediator != null && winningMediator.isAdReadyToShow()) {

            ChocolateLogger.d(TAG, "Showing preroll ad from for partner ::" + winningMediator);


            //For Google the paid event is sent before the ad is shown
            if (winningMediator.mPartner.getPartnerName().equalsIgnoreCase(LVDOConstants.PARTNER.GOOGLE.toString())) {
                winningMediator.sendPaidEvent();
            }

            // The impression is recorded before the winner is asked to show, so it is counted even
            // if showing then fails.
            ElvizaInternal.recordImpression2(contextRef.get(), adType, trackingInfo, 0, trackingExtras, trackingData);


            winningMediator.showPreRollAd(preRollAd);

        } else {

            ChocolateLogger.d(TAG, "showPrerollAd error");
            this.notifyAdFailedOnUiThread(preRollAd, 3);
        }
    }

    /**
     * The listener is stored before fetching so that callbacks raised during fetchAds can reach
     * it.
     */
    void loadAd(Context context, AdRequest adRequest, AdSize adSize, String adPlacement, PrerollAdListener listener) {
        this.prerollAdListener = listener;

        super.fetchAds(context, adRequest, adSize, adPlacement);

    }

    /**
     * Clears the winner, then reports completion. If completion was already reported, the
     * completed guard turns this second report into a no-op. Errors, including a null winner, are
     * logged.
     */
    private void onSkipClicked(View view) {

        try {

            ChocolateLogger.d("medlogs", "Preroll Ad skip button clicked: " + winningMediator);

            //Clear the mediators
            winningMediator.clear();

            //The SDK should consider the ad as completed
            this.onPrerollAdCompleted(winningMediator, preRollAd);

        } catch (Throwable t) {
            ChocolateLogger.e(TAG, "preroll skip button clicked error: ", t);
        }

    }

    @Override
    public void onPrerollAdLoaded(Mediator mediator, Object o) {
        handleMediatorLoaded(mediator);

        processMediatorResult(mediator, o, null);
    }

    private void notifyAdFailedOnUiThread(final View view, int error) {
        // Posts the listener call so the failure is reported on the UI thread, whichever thread
        // raised it.
        LVDOAdUtil.runOnUiThread(()->notifyAdFailed(view, error));
    }
}
