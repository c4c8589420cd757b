/*
 * Loads one banner through a BannerMediationManager and reports the outcome to the caller's
 * listener on the UI thread. Loads from all instances share one static queue in which only the
 * head entry runs mediation. A finished load or failure removes its entry, and if that changes the
 * head, the new head starts. Entries older than three minutes are dropped as expired. After
 * setBannerViewListeners, the object also handles the banner's scroll, layout and attach events to
 * report first visibility, pause or resume the mediator, and evict banner cache entries.
 */
package com.elviza.android.ads;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;

class InternalBannerAd implements
        ViewTreeObserver.OnScrollChangedListener,
        View.OnLayoutChangeListener,
        View.OnAttachStateChangeListener
{
    private static final String TAG = "InternalBannerAd";
    /**
     * Comparisons are strict: above 50 counts as visible and below 50 as hidden, so exactly 50
     * changes nothing.
     */
    private static final int VISIBILITY_THRESHOLD         = 50; // 50%
    /**
     * loadAd rejects a request only when more than 10 entries remain after purging, so the queue
     * can reach 11 entries.
     */
    private static final int MAX_QUEUED_REQUESTS          = 10;
    /**
     * 180,000 ms; an entry expires when its age is strictly greater, so a request queued at
     * t=1,000 is dropped from t=181,001 on.
     */
    private static final long REQUEST_EXPIRY_MS           = 3 * 60 * 1000; // 3 minutes

    /**
     * Shared by every instance and guarded by synchronizing on the list itself; index 0 is the
     * request whose mediation is running, and later entries wait in arrival order.
     */
    private static final ArrayList<Request> pendingRequests = new ArrayList<>(16);

    private Context context;
    private AdSize adSize;
    private AdRequest adRequest;
    private String adUnitId;
    private BannerMediationManager mediationManager;
    private ConfigListener configListener;
    private OnPaidEventListener paidEventListener;
    private Integer cacheLimitOverride;
    private boolean autoRefresh;
    /**
     * The caller's unwrapped listener; it is set only as a side effect of constructing a
     * DecoratedListener and is used directly when the queue is full.
     */
    private LVDOBannerAdListener adListener;
    /**
     * The wrapped listener handed to the mediation manager; loadAd refuses to run while it is
     * null.
     */
    private LVDOBannerAdListener decoratedListener;

    /**
     * attachedToWindow changes only in the attach-state callbacks, and visibilityReported is set
     * once and never cleared. Both paused and resumed start false, so pause and resume fire only
     * on a change of state.
     */
    private boolean attachedToWindow, visibilityReported, paused, resumed;


    /**
     * Queue entry holding the enqueue time in ms, for expiry, and the instance to start when it
     * reaches the head.
     */
    private static class Request {
        long timestamp;
        InternalBannerAd owner;

        Request(long timestamp, InternalBannerAd owner) {
            this.timestamp = timestamp;
            this.owner = owner;
        }
    }

    /**
     * Callers hold the pendingRequests lock. It walks from the end so removing index i does not
     * shift entries still to be visited. It removes every entry owned by match, including
     * duplicates from repeated loadAd calls, plus any expired entry; with match null, equals is
     * never true, so only expiry applies. Exceptions are swallowed, leaving the queue as far as
     * the loop got.
     */
    private void purgeRequests(InternalBannerAd match) {
        try {
            if (pendingRequests.size() > 0) {
                for (int i=pendingRequests.size()-1; i>=0; i--) {
                    Request pending = pendingRequests.get(i);
                    boolean remove = false;

                    // remove if done
                    if (pending.owner.equals(match)) {
                        remove = true;
                    }

                    // remove if expired
                    else if (System.currentTimeMillis() - pending.timestamp > REQUEST_EXPIRY_MS) {
                        remove = true;
                    }

                    if (remove) {
                        pendingRequests.remove(i);
                    }
                }
            }
        }
        catch (Throwable t) {
        }
    }

    /**
     * Each callback logs, then delivers on the UI thread; load and failure also advance the queue,
     * while close and click do not.
     */
    private class DecoratedListener implements LVDOBannerAdListener
    {
        /**
         * Stores the wrapped listener in the outer adListener field rather than in this object, so
         * the most recently built wrapper decides which listener every wrapper calls.
         */
        DecoratedListener(LVDOBannerAdListener original) {
            adListener = original;
        }

        @Override
        public void onBannerAdLoaded(final View view, final String adUnitId)
        {
            ChocolateLogger.d(TAG, "loaded: " + getWinningPartnerName() + " auction id: " + getAuctionId());
            LVDOAdUtil.runOnUiThread(() -> deliverLoaded(view, adUnitId));
        }

        private void deliverLoaded(final View view, final String adUnitId)
        {
            // Caller exceptions are swallowed so startNextRequest still runs; a throwing listener
            // would otherwise leave every later queued banner waiting.
            try {
                if (adListener != null)
                    adListener.onBannerAdLoaded(view, adUnitId);
            }
            catch (Throwable t) {
            }

            startNextRequest();
        }

        @Override
        public void onBannerAdFailed(final View view, final String adUnitId, final int result)
        {
            ChocolateLogger.d(TAG, "failed to load: " + ErrorCodes.getErrorDescription(result));
            LVDOAdUtil.runOnUiThread(() -> deliverFailure(view, adUnitId, result));
        }

        private void deliverFailure(final View view, final String adUnitId, final int result)
        {
            try {
                if (adListener != null)
                    adListener.onBannerAdFailed(view, adUnitId, result);
            }
            catch (Throwable t) {
            }

            startNextRequest();
        }

        @Override
        public void onBannerAdClosed(final View view, final String adUnitId)
        {
            ChocolateLogger.d(TAG, "closed: " + getWinningPartnerName() + " auction id: " + getAuctionId());
            LVDOAdUtil.runOnUiThread(() -> deliverClosed(view, adUnitId));
        }

        /**
         * Unlike loaded and failed, exceptions from the caller are not caught here and the queue
         * is not touched.
         */
        private void deliverClosed(final View view, final String adUnitId)
        {
            if (adListener != null)
                adListener.onBannerAdClosed(view, adUnitId);
        }

        @Override
        public void onBannerAdClicked(final View view, final String adUnitId)
        {
            ChocolateLogger.d(TAG, "clicked: " + getWinningPartnerName() + " auction id: " + getAuctionId());
            LVDOAdUtil.runOnUiThread(() -> deliverClicked(view, adUnitId));
        }

        private void deliverClicked(final View view, final String adUnitId)
        {
            if (adListener != null)
                adListener.onBannerAdClicked(view, adUnitId);
        }
    }

    /**
     * Builds a new manager on every start, replacing any earlier one, and applies the listeners
     * and auto refresh before loadAd. adRequest and adUnitId come from this instance's latest
     * loadAd call.
     */
    private void startMediation() {
        mediationManager = new BannerMediationManager(context, this);
        mediationManager.setConfigListener(configListener);
        mediationManager.setOnPaidEventListener(getPaidEventListener());
        if (autoRefresh)
            mediationManager.setAutoRefresh(true);
        mediationManager.loadAd(context, adRequest, adUnitId, decoratedListener);
    }

    /**
     * The per-instance listener wins; otherwise it falls back to the global one from
     * ElvizaStateData, which may also be null.
     */
    private OnPaidEventListener getPaidEventListener() {
        OnPaidEventListener result = paidEventListener;
        if (result == null) {
            result = ElvizaStateData.getOnPaidEventListener();
        }
        return result;
    }

    /**
     * Compares the head before and after purging to decide whether to start anything. With [A, B],
     * A finishing removes A, so B becomes the new head and starts; if B finishes first, only B is
     * removed, A stays head and nothing new starts. An emptied queue starts nothing.
     */
    private void startNextRequest() {
        synchronized (pendingRequests) {

            Request head = pendingRequests.isEmpty() ? null : pendingRequests.get(0);

            // remove the just finished request from queue, and any expired
            purgeRequests(InternalBannerAd.this);

            // start next request?
            if (!pendingRequests.isEmpty() && pendingRequests.get(0) != head) {
                InternalBannerAd next = pendingRequests.get(0).owner;
                next.startMediation();
            }
        }
    }

    boolean hasActiveMediation() {
        return (mediationManager != null && mediationManager.isActive());
    }

    InternalBannerAd(Context context) {
        this.context = context;
        ElvizaMainInternal.init(context);
    }

    /**
     * With a null listener no wrapper is made, so loadAd refuses until setAdListener is called.
     */
    InternalBannerAd(Context context, AdSize size, LVDOBannerAdListener adListener) {
        this.context = context;
        adSize = size;
        ElvizaMainInternal.init(context);

        if (adListener != null) {
            decoratedListener = new DecoratedListener(adListener);
        }
    }

    void setAutoRefresh(boolean autoRefresh) {
        this.autoRefresh = autoRefresh;
    }

    void setCacheLimit(int limit) {
        cacheLimitOverride = limit;
    }

    /**
     * Priority runs from the explicit override to the current manager's limit, then to 0 when no
     * mediation has started.
     */
    int getCacheLimit() {
        Integer over = cacheLimitOverride;
        if (over != null)
            return over;

        if (mediationManager != null)
            return mediationManager.cacheLimit;

        return 0;
    }

    void setConfigListener(ConfigListener listener) {
        configListener = listener;
    }

    void setPaidEventListener(OnPaidEventListener listener) {
        paidEventListener = listener;
    }

    /**
     * Wrapping a null listener is allowed; loadAd then proceeds and the wrapper's callbacks skip
     * delivery.
     */
    void setAdListener(LVDOBannerAdListener listener) {
        decoratedListener = new DecoratedListener(listener);
    }

    AdSize getAdSize() {
        return adSize;
    }

    void setAdSize(AdSize size) {
        adSize = size;
    }

    BannerMediationManager getMediationManager() {
        return mediationManager;
    }

    void pauseMediator() {
        if (mediationManager != null && mediationManager.mediator != null) {
            mediationManager.mediator.pauseAd();
        }
    }

    void resumeMediator() {
        if (mediationManager != null && mediationManager.mediator != null) {
            mediationManager.mediator.resumeAd();
        }
    }

    /**
     * Stores the request and unit id before queueing so startMediation can read them whenever this
     * entry reaches the head.
     */
    void loadAd(AdRequest request, String adUnitId)
    {
        if (decoratedListener == null) {
            ChocolateLogger.e(TAG, "loadAdMediation.  cannot do mediation w/out setting listener");
            return;
        }

        adRequest = request;
        this.adUnitId = adUnitId;

        synchronized (pendingRequests) {
            Request head = pendingRequests.isEmpty() ? null : pendingRequests.get(0);
            // Expired entries never report completion, so this is where the queue moves past them:
            // if the old head expired and another entry moved up, that entry is started now.
            purgeRequests(null);

            // the previous head expired: start the new one
            if (!pendingRequests.isEmpty() && pendingRequests.get(0) != head) {
                pendingRequests.get(0).owner.startMediation();
            }

            // too many requests?
            if (pendingRequests.size() > MAX_QUEUED_REQUESTS) {
                failOnUiThread(adListener, 5);
                return;
            }

            // remember this request in queue
            pendingRequests.add(new Request(System.currentTimeMillis(), InternalBannerAd.this));

            // should start this request?
            if (pendingRequests.size() == 1) {
                startMediation();
            }
        }
    }

    private void failOnUiThread(final LVDOBannerAdListener listener, final int error) {
        LVDOAdUtil.runOnUiThread(() -> notifyAdFailed(listener, error));
    }

    private void notifyAdFailed(final LVDOBannerAdListener listener, final int error) {
        // A rejected request has no view, so null is passed.
        listener.onBannerAdFailed(null, adUnitId, error);
    }

    public String getWinningPartnerName()
    {
        return (mediationManager != null) ? mediationManager.getWinningPartnerName() : "";
    }

    /**
     * False before mediation starts and after releaseMediation nulls the manager, since the
     * partner name is then empty.
     */
    public boolean isReady()
    {
        return (!TextUtils.isEmpty(getWinningPartnerName()));
    }

    /**
     * Returns 0.0 when any link from the manager to the partner is missing.
     */
    float getWinningYield()
    {
        float result = 0.0f;

        if (mediationManager != null &&
            mediationManager.mediator != null &&
            mediationManager.mediator.mPartner != null)
        {
            result = mediationManager.mediator.mPartner.getYield();
        }

        return result;
    }

    String getAuctionId() {
        if (mediationManager != null && mediationManager.mediator != null) {
            return mediationManager.mediator.getAuctionId();
        }
        return null;
    }

    private View getAdView()
    {
        if (mediationManager != null && mediationManager.mediator != null &&
                mediationManager.mediator.getAdView() != null)
        {
            return mediationManager.mediator.getAdView();
        }

        return null;
    }

    /**
     * Posts listener removal and manager clearing through LVDOAdUtil.runOnUiThread; this
     * instance's queue entry is not touched here.
     */
    public void destroyView()
    {
        LVDOAdUtil.runOnUiThread(this::releaseMediation);
    }

    /**
     * Order matters: removeBannerViewListeners finds the banner through mediationManager, so it
     * must run before the manager is cleared and set to null. A failing clear is logged, and the
     * reference is still dropped.
     */
    private void releaseMediation() {
        removeBannerViewListeners();

        try {
            if (mediationManager != null) {
                mediationManager.clear();
            }
        }
        catch (Exception e) {
            ChocolateLogger.e(TAG, "destroyView() mediationManager.removeBannerViewListeners() failed", e);
        }
        mediationManager = null;
    }

    /**
     * This object receives all three kinds of event; removal later finds the view through the
     * mediator, not through this argument.
     */
    void setBannerViewListeners(View banner) {
        try {
            banner.getViewTreeObserver().addOnScrollChangedListener(this);
            banner.addOnLayoutChangeListener(this);
            banner.addOnAttachStateChangeListener(this);
        }
        catch (Throwable t) {
            ChocolateLogger.e(TAG, "setBannerViewListeners exception: ", t);
        }
    }

    private void removeBannerViewListeners() {
        try {
            View banner = getAdView();
            if (banner == null) {
                return;
            }

            banner.getViewTreeObserver().removeOnScrollChangedListener(this);
            banner.removeOnLayoutChangeListener(this);
            banner.removeOnAttachStateChangeListener(this);

            ChocolateLogger.d(TAG, "removeBannerViewListeners() Removed listeners");
        }
        catch (Throwable t) {
            ChocolateLogger.e(TAG, "removeBannerViewListeners() Couldn't remove listeners: " + t);
        }
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        attachedToWindow = true;

        // Attaching evicts only the cached view for this partner, size and unit id, while
        // detaching evicts both the view and the cached ad object. Any exception, such as from a
        // null partner or size, is only logged.
        try {
            if (mediationManager != null &&
                    mediationManager.mediator != null &&
                    mediationManager.mediator.mPartner.getPartnerName() != null) {
                View matchingView = Cache.removeView(mediationManager.mediator.mPartner.getPartnerName(), adSize.toString(), adUnitId);
                ChocolateLogger.d(TAG, "BannerCache. onViewAttachedToWindow: " + mediationManager.mediator.mPartner.getPartnerName() + " cache item removed: " + matchingView);
            }
        }
        catch (Throwable t) {
            ChocolateLogger.e(TAG, "onViewAttachedToWindow: " + t);
        }
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        attachedToWindow = false;

        try {
            if (mediationManager != null &&
                    mediationManager.mediator != null &&
                    mediationManager.mediator.mPartner.getPartnerName() != null) {
                View matchingView = Cache.removeView(mediationManager.mediator.mPartner.getPartnerName(), adSize.toString(), adUnitId);
                Cache.removeAdObject(mediationManager.mediator.mPartner.getPartnerName(), adSize.toString(), adUnitId);
                ChocolateLogger.d(TAG, "BannerCache. onViewDetachedFromWindow: " + mediationManager.mediator.mPartner.getPartnerName() + " cache item removed: " + matchingView);
            }
        }
        catch (Throwable t) {
            ChocolateLogger.e(TAG, "onViewDetachedFromWindow: " + t);
        }
    }

    @Override
    public void onScrollChanged() {
        try {
            // Scroll and layout events both re-run the visibility check; the string names the
            // trigger and is passed on to onBannerVisible.
            checkVisibility("onScrollChanged");
        }
        catch (Throwable t) {
            ChocolateLogger.e(TAG, "onScrollChanged: " + t);
        }
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        try {
            checkVisibility("onLayoutChange");
        }
        catch (Throwable t) {
            ChocolateLogger.e(TAG, "onLayoutChange: " + t);
        }
    }

    /**
     * Needs an ad view that has a parent, and the cast assumes that parent is a View.
     */
    private void checkVisibility(String from) {
        View banner = getAdView();
        if (banner == null) {
            return;
        }

        View parent = (View) banner.getParent();
        if (parent == null) {
            return;
        }

        // Worked cases, with attachedToWindow true: 70 reports once and resumes, a later 30
        // pauses, then 50 does nothing. A return to 70 resumes again but does not report again.
        int visPercent = LVDOAdUtil.getViewDisplayPercentage(banner, parent);
        if (!visibilityReported && attachedToWindow && visPercent > VISIBILITY_THRESHOLD) {
            visibilityReported = true;
            // Reported at most once per instance, the first time all three conditions hold.
            mediationManager.onBannerVisible(visPercent, from);
        }

        if (attachedToWindow && visPercent > VISIBILITY_THRESHOLD && !resumed) {
            resumeNativeBanner();
        }

        if (attachedToWindow && visPercent < VISIBILITY_THRESHOLD && !paused) {
            pauseNativeBanner();
        }
    }

    private void pauseNativeBanner() {
        try {
            pauseMediator();

            // The flags change only after pauseMediator returns; if it throws, they keep their old
            // values and the next check tries again.
            paused = true;
            resumed = false;
            ChocolateLogger.d(TAG, "native banner pause.  partner: " + getWinningPartnerName());
        }
        catch (Throwable t) {
            ChocolateLogger.e(TAG, "native banner pause failed: " + t);
        }
    }

    private void resumeNativeBanner() {
        try {
            resumeMediator();

            paused = false;
            resumed = true;
            ChocolateLogger.d(TAG, "native banner resume.  partner: " + getWinningPartnerName());
        }
        catch (Throwable t) {
            ChocolateLogger.e(TAG, "native banner resume failed: " + t);
        }
    }

    /**
     * Acts on the shared Cache as a whole, not on this banner.
     */
    @Deprecated
    public static void clearPrefetchCache() {
        Cache.clear();
    }

    @Deprecated
    public static int getNumPrefetchedAds() {
        return Cache.getCount();
    }
}
