/*
 * Manages one native ad's load and its on-screen tracking. Loads from every instance are
 * serialized through a static queue. requestAd enqueues a request and starts a load only when the
 * queue head changes. DecoratedListener calls processQueue after each load success or failure,
 * which drops this ad's request and starts the next head. A loaded view gets scroll, layout and
 * attach listeners, and those events drive checkImpression. checkImpression counts one impression
 * once the ad is attached and more than half visible, and pauses or resumes the mediator as
 * visibility changes. destroyView detaches the listeners and clears mediation on the UI thread.
 */
package com.elviza.android.ads;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;

class InternalNativeAd implements ViewTreeObserver.OnScrollChangedListener,
        View.OnLayoutChangeListener,
        View.OnAttachStateChangeListener {
    private static final String logTag = "InternalNativeAd";
    /**
     * The visible percentage must be strictly greater than 50.
     */
    private static final int visibilityThresholdPercent = 50;
    /**
     * A request is added while the size is ≤ 10, so the queue can hold 11 entries.
     */
    private static final int maxQueueSize = 10;
    /**
     * 180,000 ms. Older requests are pruned whenever the queue is touched.
     */
    private static final long requestTimeoutMs = 3 * 60 * 1000;
    /**
     * Shared by all instances and always accessed under its own lock. Entries keep request order,
     * and the head is the request whose load is running.
     */
    private static final ArrayList<Request> pendingRequests = new ArrayList<>(16);
    private Context context;
    private Integer overridePosition;
    private NativeAdMediationManager mediationManager;
    private OnPaidEventListener paidEventListener;
    private NativeAd nativeAd;
    private NativeAdListener adListener;
    /**
     * Handed to the mediation manager. Its handlers forward to adListener, and a null adListener
     * throws there, which they swallow.
     */
    private NativeAdListener decoratedListener;
    private boolean impressionCounted;
    private boolean attached;
    private boolean paused;
    private boolean resumed;
    private boolean preloadEnabled;
    private View listenedView;

    /**
     * Always creates a DecoratedListener. The other constructor and setAdListener replace it with
     * a new one bound to the same instance.
     */
    InternalNativeAd(Context context, NativeAd nativeAd) {
        this.context = context;
        this.nativeAd = nativeAd;
        this.decoratedListener = new DecoratedListener(this);

        ElvizaMainInternal.initialize(context);
    }

    private OnPaidEventListener getPaidEventListener() {
        OnPaidEventListener listener = paidEventListener;

        if (listener == null) {
            listener = ElvizaStateData.getOnPaidEventListener();
        }

        return listener;
    }

    InternalNativeAd(Context context, NativeAd nativeAd, NativeAdListener adListener) {
        this(context, nativeAd);

        this.adListener = adListener;

        if (adListener != null)
            decoratedListener = new DecoratedListener(this);
    }

    void setAdListener(NativeAdListener adListener) {
        this.adListener = adListener;

        if (adListener != null)
            decoratedListener = new DecoratedListener(this);
    }

    void setPaidEventListener(OnPaidEventListener paidEventListener) {
        this.paidEventListener = paidEventListener;
    }

    /**
     * Walks backwards so each removal does not shift indices still to be visited. It removes this
     * ad's request and any request older than 3 minutes; for example, one stamped at 0 is gone at
     * 200,000. With null, only stale requests go.
     */
    private void removeFromQueue(InternalNativeAd ad) {
        try {
            if (pendingRequests.size() > 0) {
                for (int i = pendingRequests.size() - 1; i >= 0; i--) {
                    Request request = pendingRequests.get(i);
                    if (request.ad.equals(ad)) {
                        pendingRequests.remove(i);
                    } else if (System.currentTimeMillis() - request.timestamp > requestTimeoutMs) {
                        pendingRequests.remove(i);
                    }
                }
            }
        } catch (Throwable thrown) {
            // ignored
        }
    }

    void pauseMediation() {
        if (mediationManager != null && mediationManager.mediator != null) {
            mediationManager.mediator.pauseAd();
        }
    }

    void resumeMediation() {
        if (mediationManager != null && mediationManager.mediator != null) {
            mediationManager.mediator.resumeAd();
        }
    }

    public String getWinningPartnerName() {
        return mediationManager != null ? mediationManager.getWinningPartnerName() : "";
    }

    public boolean isReady() {
        return !TextUtils.isEmpty(getWinningPartnerName());
    }

    public void destroyView() {
        LVDOAdUtil.runOnUiThread(this::destroyInternal);
    }

    /**
     * Listeners are detached first so no impression check runs during teardown. Each step has its
     * own try so a failing destroyNative does not skip clear.
     */
    private void destroyInternal() {
        detachListeners();

        try {
            if (mediationManager != null && mediationManager.mediator != null)
                mediationManager.mediator.destroyNative();
        } catch (Exception e) {
            ChocolateLogger.e(logTag, "destroyView() failed 1", e);
        }

        try {
            if (mediationManager != null)
                mediationManager.clear();
        } catch (Exception e) {
            ChocolateLogger.e(logTag, "destroyView() failed 2", e);
        }

        mediationManager = null;
    }

    /**
     * Drops this instance's finished request, then starts the new head's load while the lock is
     * still held. A head that was already running is not started again.
     */
    private void processQueue() {
        // Example: queue [A, B], and A finishes; head A is removed, B becomes the head and B's
        // load starts. If this ad was not the head, the head is unchanged and nothing new starts.
        synchronized (pendingRequests) {
            Request head = pendingRequests.isEmpty() ? null : pendingRequests.get(0);
            removeFromQueue(this);

            if (!pendingRequests.isEmpty() && pendingRequests.get(0) != head) {
                Request request = pendingRequests.get(0);
                InternalNativeAd ad = request.ad;
                ad.loadMediation();
            }
        }
    }

    private void loadMediation() {
        // A new manager replaces any previous one on each load.
        mediationManager = new NativeAdMediationManager(context);
        mediationManager.setPaidEventListener(getPaidEventListener());

        if (preloadEnabled)
            mediationManager.setPreloadEnabled(true);

        mediationManager.loadAd(context,
                nativeAd.adRequest,
                nativeAd.template,
                nativeAd.getCustomTemplateResourceId(),
                nativeAd.adSpot,
                decoratedListener);
    }

    /**
     * Stale entries are pruned first. A load starts at once only if the head changed (the queue was
     * empty or its head was pruned); otherwise the request waits for earlier requests to finish.
     */
    void requestAd() {
        // On an empty queue the head is null, this request becomes the head and its load starts.
        // With [A] present, B is appended and waits. When the queue is full, failure code 5 is
        // posted on the UI thread and the request is not queued.
        synchronized (pendingRequests) {
            Request head = pendingRequests.isEmpty() ? null : pendingRequests.get(0);
            removeFromQueue(null);

            if (pendingRequests.size() <= maxQueueSize) {
                pendingRequests.add(new Request(System.currentTimeMillis(), this));
            } else {
                notifyFailedAsync(adListener, 5);
            }

            if (!pendingRequests.isEmpty() && pendingRequests.get(0) != head)
                pendingRequests.get(0).ad.loadMediation();
        }
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Errors are logged so a view callback never throws.
        try {
            checkImpression("onLayoutChange");
        } catch (Throwable error) {
            ChocolateLogger.e(logTag, "onLayoutChange: " + error);
        }
    }

    @Override
    public void onScrollChanged() {
        try {
            checkImpression("onScrollChanged");
        } catch (Throwable error) {
            ChocolateLogger.e(logTag, "onScrollChanged: " + error);
        }
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        // This flag gates both impression counting and resume in checkImpression.
        attached = true;

        try {
            if (mediationManager != null && mediationManager.mediator != null && mediationManager.mediator.mPartner.getPartnerName() != null) {
                // Drops the cached view stored for this partner, native template and ad spot.
                View view = Cache.removeView(mediationManager.mediator.mPartner.getPartnerName(),
                        AdSize.NATIVE.toString() + nativeAd.template,
                        nativeAd.adSpot);
                ChocolateLogger.d(logTag, "onViewAttachedToWindow: " +
                        mediationManager.mediator.mPartner.getPartnerName() + " cache item removed: " + view);
            }
        } catch (Throwable error) {
            ChocolateLogger.e(logTag, "onViewAttachedToWindow: " + error);
        }
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        // Clearing the flag lets the next checkImpression pause the mediator.
        attached = false;

        try {
            if (mediationManager != null && mediationManager.mediator != null && mediationManager.mediator.mPartner.getPartnerName() != null) {
                View view = Cache.removeView(mediationManager.mediator.mPartner.getPartnerName(),
                        AdSize.NATIVE.toString() + nativeAd.template,
                        nativeAd.adSpot);
                ChocolateLogger.d(logTag, "onViewDetachedFromWindow: " +
                        mediationManager.mediator.mPartner.getPartnerName() + " cache item removed: " + view);
            }
        } catch (Throwable error) {
            ChocolateLogger.e(logTag, "onViewDetachedFromWindow: " + error);
        }
    }

    private void notifyFailed(NativeAdListener adListener, int errorCode) {
        if (adListener != null)
            adListener.onNativeAdFailed(nativeAd.adSpot, errorCode);
    }

    private void notifyFailedAsync(final NativeAdListener adListener, final int errorCode) {
        LVDOAdUtil.runOnUiThread(() -> notifyFailed(adListener, errorCode));
    }

    /**
     * Any previously observed view is released first, so only one view is observed at a time.
     */
    private void attachListeners(final View view) {
        detachListeners();
        listenedView = view;

        try {
            view.getViewTreeObserver().addOnScrollChangedListener(this);
            view.addOnLayoutChangeListener(this);
            view.addOnAttachStateChangeListener(this);
        } catch (Throwable error) {
            ChocolateLogger.e(logTag, "setViewListeners. exception: ", error);
        }
    }

    private void detachListeners() {
        View view = listenedView;
        // The field is cleared before removal, so a repeated call returns early.
        listenedView = null;

        if (view == null)
            return;

        try {
            view.getViewTreeObserver().removeOnScrollChangedListener(this);
            view.removeOnLayoutChangeListener(this);
            view.removeOnAttachStateChangeListener(this);
        } catch (Throwable error) {
            ChocolateLogger.e(logTag, "removeViewListeners. exception: ", error);
        }
    }

    /**
     * Visibility counts as 100 when the parent is not a View. An impression is counted at most
     * once per instance, since the flag is never reset. For example, attached at 60% counts; at
     * 50% it does not.
     */
    private void checkImpression(String source) {
        final int viewVisibility;

        if (!(nativeAd.getParent() instanceof View)) {
            viewVisibility = 100;
        } else {
            viewVisibility = LVDOAdUtil.getViewDisplayPercentage(nativeAd, (View) nativeAd.getParent());
        }

        if (!impressionCounted && attached && viewVisibility > visibilityThresholdPercent) {
            impressionCounted = true;

            mediationManager.countImpression(viewVisibility, source);

            ChocolateLogger.d(logTag, "checkImpression. source: " + source + " impression counted.");
        }

        // Attached but 50% or less visible neither resumes nor pauses the mediator.
        if (attached && viewVisibility > visibilityThresholdPercent && !resumed) {
            resume();
        } else if (!attached && !paused) {
            pause();
        }
    }

    private void pause() {
        try {
            pauseMediation();

            // The flags change only after pauseMediation succeeds, so a throw leaves them as they
            // were and a later check retries.
            paused = true;
            resumed = false;

            ChocolateLogger.d(logTag, "native pause.  partner: " + getWinningPartnerName());
        } catch (Throwable error) {
            ChocolateLogger.e(logTag, "native pause failed: " + error);
        }
    }

    private void resume() {
        try {
            resumeMediation();

            paused = false;
            resumed = true;

            ChocolateLogger.d(logTag, "native resume.  partner: " + getWinningPartnerName());
        } catch (Throwable error) {
            ChocolateLogger.e(logTag, "native resume failed: " + error);
        }
    }

    /**
     * The override wins; otherwise the manager's position is used, or 0 when there is no manager.
     */
    int getPosition() {
        if (overridePosition != null)
            return overridePosition;

        return mediationManager != null ? mediationManager.position : 0;
    }

    void setOverridePosition(int position) {
        overridePosition = position;
    }

    void setPreloadEnabled(boolean preloadEnabled) {
        this.preloadEnabled = preloadEnabled;
    }

    /**
     * Returns 0 when no manager, mediator or partner is present.
     */
    float getYield() {
        if (mediationManager != null && mediationManager.mediator != null && mediationManager.mediator.mPartner != null) {
            return mediationManager.mediator.mPartner.getYield();
        }
        return 0;
    }

    String getAuctionId() {
        if (mediationManager != null && mediationManager.mediator != null) {
            return mediationManager.mediator.getAuctionId();
        } else {
            return null;
        }
    }

    /**
     * Logs each mediation callback, moves it to the UI thread and forwards it to the outer
     * adListener. For loaded and failed it then advances the queue. Clicks do not touch the queue.
     */
    private static class DecoratedListener implements NativeAdListener {
        InternalNativeAd ad;

        DecoratedListener(InternalNativeAd ad) {
            this.ad = ad;
        }

        @Override
        public void onNativeAdClicked(String adSpot) {
            ChocolateLogger.d(logTag, "clicked: " + ad.getWinningPartnerName() + " auction id: " + ad.getAuctionId());

            LVDOAdUtil.runOnUiThread(() -> handleClicked(adSpot));
        }

        @Override
        public void onNativeAdFailed(String adSpot, int errorCode) {
            ChocolateLogger.d(logTag, "failed to load: " + ErrorCodes.getErrorDescription(errorCode));

            LVDOAdUtil.runOnUiThread(() -> handleFailed(adSpot, errorCode));
        }

        @Override
        public void onNativeAdLoaded(View view, String adSpot) {
            ChocolateLogger.d(logTag, "loaded: " + ad.getWinningPartnerName() + " auction id: " + ad.getAuctionId());

            LVDOAdUtil.runOnUiThread(() -> handleLoaded(view, adSpot));
        }

        private void handleLoaded(final View view, String adSpot) {
            try {
                // Listeners are attached before the app receives the view, so impression tracking
                // is already active.
                ad.attachListeners(view);

                ad.adListener.onNativeAdLoaded(view, adSpot);
            } catch (Throwable thrown) {
                // ignored
            }

            // Runs even if forwarding threw, so a listener error cannot stall the queue.
            ad.processQueue();
        }

        private void handleFailed(String adSpot, int errorCode) {
            try {
                ad.adListener.onNativeAdFailed(adSpot, errorCode);
            } catch (Throwable thrown) {
                // ignored
            }

            ad.processQueue();
        }

        private void handleClicked(String adSpot) {
            try {
                ad.adListener.onNativeAdClicked(adSpot);
            } catch (Throwable thrown) {
                // ignored
            }
        }
    }

    /**
     * The timestamp drives the 3-minute pruning, and ad identifies which request to remove or
     * start.
     */
    private static class Request {
        long timestamp;
        InternalNativeAd ad;

        Request(final long timestamp, final InternalNativeAd ad) {
            this.timestamp = timestamp;
            this.ad = ad;
        }
    }
}
