/*
 * Runs a thumbnail ad through the shared mediation flow and turns adapter callbacks into calls on
 * one ThumbnailAdListener. setMediationListener makes this object the listener of each adapter,
 * and adapter load and fail callbacks are passed to the base class, which later calls loadWinner
 * or handleAdError. The callbackDispatched flag lets only the first of those two outcomes reach
 * the listener, and nothing in this class resets it. Click, dismiss and show events are forwarded
 * as they come, each posted to the UI thread.
 */
package com.elviza.android.ads;

import android.content.Context;

class ThumbnailAdMediationManager extends MediationManager implements MediationThumbnailAdListener {

    private ThumbnailAdListener thumbnailAdListener;
    /**
     * Set by whichever of loadWinner or handleAdError runs first; any later load or error result
     * is then dropped.
     */
    private boolean callbackDispatched;

    /*package*/ThumbnailAdMediationManager(Context context, ThumbnailAdListener adListener) {
        super(context);
        this.adType = "thumbnail";
        this.thumbnailAdListener = adListener;
    }

    /*package*/ void setThumbnailAdListener(ThumbnailAdListener adListener) {
        this.thumbnailAdListener = adListener;
    }

    @Override
    protected void clear() {
        // Skips both cleanup calls when there are no mediators, including when the list is null.
        if (mediators != null && !mediators.isEmpty()) {
            LVDOAdUtil.clearMediatorsOnUiThread(mediators);
            MediationStateManager.clearMediators(mediators, adType);
        }
    }

    @Override
    protected void handleAdError(int errorCode, Mediator mediator) {
        // The base class handling runs on every error, even after a result was dispatched; only
        // the listener call is held back.
        super.handleAdError(errorCode, mediator);
        if(callbackDispatched) return;
        callbackDispatched = true;
        LVDOAdUtil.runOnUiThread(() -> ThumbnailAdMediationManager.this.dispatchAdFailed(errorCode));
    }

    @Override
    protected void loadWinner(Mediator winner) {
        if(callbackDispatched) return;
        callbackDispatched = true;
        ChocolateLogger.i("medlogs", "ThumbnailAdMediationManager.loadWinner() : " + winner);
        LVDOAdUtil.runOnUiThread(() -> ThumbnailAdMediationManager.this.dispatchAdLoaded());
    }

    @Override
    public void onThumbnailAdClicked(final Mediator adapter) {
        ChocolateLogger.i("medlogs", "ThumbnailAd Clicked from : " + adapter);
        LVDOAdUtil.fireImpressionOrClickTrack(adapter, LVDOConstants.LVDOAdStatus.CLICK_IMPRESSION.getValue());
        LVDOAdUtil.runOnUiThread(() -> ThumbnailAdMediationManager.this.dispatchAdClicked());
    }

    @Override
    public void onThumbnailAdDismissed(final Mediator adapter) {
        ChocolateLogger.i("medlogs", "ThumbnailAd Dismissed from : " + adapter);
        // A dismissed or failed adapter is marked false in the shared mediator state for this ad
        // type.
        MediationStateManager.setMediatorState(MediatorUtils.getMediatorKey(adapter), adType, false);
        LVDOAdUtil.runOnUiThread(() -> ThumbnailAdMediationManager.this.dispatchAdDismissed());
    }

    @Override
    public void onThumbnailAdFailed(Mediator adapter, int errorCode, String errorMessage) {
        ChocolateLogger.i("medlogs", "ThumbnailAd Failed from : " + adapter + "..with error ..." + errorCode);
        MediationStateManager.setMediatorState(MediatorUtils.getMediatorKey(adapter), adType, false);
        // Records the failure first, then reports the adapter as having responded, the same pair
        // of steps a load takes with onMediatorLoaded.
        onMediatorFailed(adapter, errorCode, errorMessage);
        onMediatorResponse(adapter, null, null);
    }

    @Override
    public void onThumbnailAdLoaded(final Mediator adapter) {
        onMediatorLoaded(adapter);
        onMediatorResponse(adapter, null, null);
    }

    @Override
    public void onThumbnailAdShown(final Mediator adapter) {
        ChocolateLogger.i("medlogs", "ThumbnailAdMediationManager.onThumbnailAdShown() fire impression: " + adapter);
        // Records the impression with this manager's ad type, size, cap interval and impression
        // cap before the paid event is sent and the listener is told.
        ElvizaInternal.recordImpression2(this.contextRef.get(), this.adType, this.adSize, 0, this.capInterval, this.impressionCap);
        currentMediator.sendPaidEvent();
        LVDOAdUtil.runOnUiThread(() -> ThumbnailAdMediationManager.this.dispatchAdShown());
    }

    /**
     * Every dispatch method passes winnerMediator to the listener, not the adapter that raised the
     * event.
     */
    private void dispatchAdFailed(int errorCode) {
        if (null != thumbnailAdListener) {
            thumbnailAdListener.onThumbnailAdFailed(winnerMediator, errorCode);
        }
    }

    private void dispatchAdLoaded() {
        if (null != thumbnailAdListener) {
            thumbnailAdListener.onThumbnailAdLoaded(winnerMediator);
        }
    }

    private void dispatchAdClicked() {
        if (null != thumbnailAdListener) {
            thumbnailAdListener.onThumbnailAdClicked(winnerMediator);
        }
    }

    private void dispatchAdDismissed() {
        if (null != thumbnailAdListener) {
            thumbnailAdListener.onThumbnailAdDismissed(winnerMediator);
        }
    }

    private void dispatchAdShown() {
        if (null != thumbnailAdListener) {
            thumbnailAdListener.onThumbnailAdShown(winnerMediator);
        }
    }

    @Override
    public void pause() {
        if (null != currentMediator) {
            currentMediator.pause();
        }
    }

    @Override
    public void resume() {
        if (null != currentMediator) {
            currentMediator.resume();
        }
    }

    @Override
    protected void setMediationListener(Partner partner, Mediator adapter) {
        // Registers this manager on the adapter, so the adapter's thumbnail events arrive at the
        // onThumbnailAd methods above.
        adapter.thumbnailAdListener = this;
    }

    /*package*/ void showWhenReady() {
        // A null or not-ready mediator fails with code 0. A result may already have been
        // dispatched by this point, so the listener is told here directly.
        if (null != currentMediator && currentMediator.isAdReadyToShow()) {
            currentMediator.showThumbnailAd();
        } else {
            // Calling the base class directly skips this class's handleAdError, so
            // callbackDispatched is neither checked nor set and the failure with code 0 reaches
            // any non-null listener.
            super.handleAdError(0, currentMediator);
            LVDOAdUtil.runOnUiThread(() -> ThumbnailAdMediationManager.this.dispatchAdFailed(0));
        }
    }
}
