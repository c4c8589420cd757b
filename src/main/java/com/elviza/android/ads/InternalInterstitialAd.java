/*
 * Wraps one interstitial ad's load and show lifecycle around an InterstitialMediationManager, and
 * keeps a process-wide cache of loaded ads keyed by ad spot, by orientation when configured, and
 * by the app-open flag. load checks GDPR status and then calls loadAd. loadAd either reuses this
 * instance's own ready manager, adopts the manager of a ready and qualified cached ad, or starts a
 * fresh mediation load. The wrapper listener built by initListener caches each loaded ad. On
 * dismiss or failure it calls the static prefetch, which refills the cache on the UI thread. show2
 * succeeds at most once per load, and only before expiry.
 */
package com.elviza.android.ads;

import android.content.Context;
import android.text.TextUtils;

import java.util.Hashtable;
import java.util.Map;
import java.util.concurrent.TimeUnit;

class InternalInterstitialAd
{
    private static final String logTag = "InternalInterstitialAd";

    /**
     * Static and shared by every instance. Hashtable synchronizes each single operation. There is
     * at most one ad per key, and a later put replaces the earlier one.
     */
    private static final Map<String, LVDOInterstitialAd> adCache = new Hashtable<>();

    /**
     * Static, so the two-second throttle in loadAd applies across all instances. Dismiss and
     * failure callbacks reset it to 0 so an immediate reload is allowed.
     */
    private static long lastLoadTime;

    /**
     * Set by prefetch and cleared when loadAd starts a fresh load. While it is true, adopting a
     * cached ad skips the RECYCLED tracking event.
     */
    private static boolean prefetching;
    private InterstitialMediationManager mediationManager;
    private OnPaidEventListener paidEventListener;
    /**
     * adListener is the caller's listener and is final. listener is the wrapper from initListener;
     * it is null before load and after clearMediation, so every use of it is null-checked.
     */
    private final LVDOInterstitialAdListener adListener;
    private LVDOInterstitialAdListener listener;
    private Context context;

    /**
     * 0 means no expiry has been set; isExpired treats 0 as never expired.
     */
    private long expireTime;

    /**
     * Set once showing has started, so that the ad is not shown a second time.
     */
    private boolean showStarted;

    private String adKey;
    private int orientation;

    private final LVDOInterstitialAd ad;

    InternalInterstitialAd(Context context, LVDOInterstitialAdListener adListener, LVDOInterstitialAd ad)
    {
        ElvizaMainInternal.initialize(context);

        this.ad = ad;
        this.context = context;

        // This is the orientation at construction. loadAd refreshes it before the cache lookup,
        // and the wrapper's loaded callback reads the field at the moment it fires.
        orientation = context.getResources()
                             .getConfiguration()
                             .orientation;

        this.adListener = adListener;
    }

    /**
     * Runs on the UI thread through destroy. A throwing clear is only logged, so the fields below
     * are still released. Afterwards getWinningPartnerName returns "", so show2 reports code 3 and
     * isReady2 returns false.
     */
    private void clearMediation()
    {
        try
        {
            mediationManager.clear();
        }
        catch (Exception e)
        {
            ChocolateLogger.e(logTag, "destroyView failed ", e);
        }
        mediationManager = null;

        listener = null;
        paidEventListener = null;
        context = null;
    }

    InterstitialMediationManager getMediationManager()
    {
        return mediationManager;
    }

    /**
     * Forwards to the manager when one exists; failures are logged, not thrown.
     */
    void pause2()
    {
        if (mediationManager != null)
        {
            try
            {
                mediationManager.pause();
            }
            catch (Exception e)
            {
                ChocolateLogger.e(logTag, "pause() failed", e);
            }
        }
    }

    void resume2()
    {
        if (mediationManager != null)
        {
            try
            {
                mediationManager.resume();
            }
            catch (Exception e)
            {
                ChocolateLogger.e(logTag, "resume() failed", e);
            }
        }
    }

    /**
     * Starts the expiry timer: the ad expires 60 minutes from now.
     */
    void startExpiryTimer()
    {
        // For example, started at now = 1,000,000 ms, the ad expires at 1,000,000 + 3,600,000 =
        // 4,600,000 ms.
        expireTime = TimeUnit.MINUTES.toMillis(60) + System.currentTimeMillis();
    }

    /**
     * Failure codes are 7 when a show already started, 11 when expired, and 3 when there is no
     * winner or showWinner threw.
     */
    void show2()
    {
        if (showStarted)
        {
            if (listener != null)
                listener.onInterstitialFailed(ad, adKey, 7);

            return;
        }

        if (!TextUtils.isEmpty(getWinningPartnerName()))
        {
            if (isExpired())
            {
                // The expired winner is discarded before reporting, so it cannot be shown later.
                mediationManager.discard();

                if (listener != null)
                    listener.onInterstitialFailed(ad, adKey, 11);

                return;
            }

            try
            {
                // The flag is set before showWinner, so even a show that throws counts as started,
                // and a second call reports 7.
                showStarted = true;

                mediationManager.showWinner();

                return;
            }
            catch (Exception e)
            {
                ChocolateLogger.e(logTag, "show() interstitial failed", e);
            }
        }

        ChocolateLogger.e(logTag, "Could not show interstitial ad.  winning partner -> " + getWinningPartnerName());

        if (listener != null)
            listener.onInterstitialFailed(ad, adKey, 3);
    }

    private static LVDOInterstitialAd getCachedAd(String adSpot, int orientation, boolean appOpenAd)
    {
        String key = buildCacheKey(adSpot, orientation, appOpenAd);

        return adCache.get(key);
    }

    private boolean isExpired()
    {
        // The comparison is strict: at exactly expireTime the ad is still valid.
        return expireTime != 0 && System.currentTimeMillis() > expireTime;
    }

    void setMediationManager(InterstitialMediationManager mediationManager)
    {
        this.mediationManager = mediationManager;
    }

    long getExpireTime()
    {
        return expireTime;
    }

    String getWinningPartnerName()
    {
        MediationManager mm = mediationManager;

        return mm != null ? mm.getWinningPartnerName() : "";
    }

    /**
     * True only when the mediator reports ready, the ad is not expired, a winner exists and no
     * show has started. Any exception yields false.
     */
    boolean isReady2()
    {
        try
        {
            final Mediator mediator = (mediationManager != null) ? mediationManager.mediator : null;

            return mediator != null && mediator.isAdReadyToShow() && !isExpired() &&
                   !TextUtils.isEmpty(getWinningPartnerName()) && !showStarted;
        }
        catch (Exception e)
        {
            ChocolateLogger.e(logTag, "isReady() failed: " + e);

            return false;
        }
    }

    /**
     * With cacheByOrientation on, adSpot "home", orientation 2 and app-open, the key is
     * "interstitial/home/2/appOpenAd". With it off and not app-open, the key is
     * "interstitial/home".
     */
    static String buildCacheKey(String adSpot, int orientation, boolean appOpenAd)
    {
        StringBuilder keyBuilder = new StringBuilder("interstitial/" + adSpot);

        if (ElvizaStateData.cacheByOrientation)
        {
            keyBuilder.append('/');
            keyBuilder.append(orientation);
        }
        if (appOpenAd)
        {
            keyBuilder.append("/appOpenAd");
        }

        return keyBuilder.toString();
    }

    /**
     * The per-instance listener takes precedence over the global one from ElvizaStateData. The
     * result may still be null.
     */
    private OnPaidEventListener getPaidEventListener()
    {
        OnPaidEventListener listener = paidEventListener;

        if (listener == null)
        {
            listener = ElvizaStateData.getOnPaidEventListener();
        }

        return listener;
    }

    private static void removeCachedAd(String adSpot, int orientation, boolean appOpenAd)
    {
        String key = buildCacheKey(adSpot, orientation, appOpenAd);

        adCache.remove(key);
    }

    void setPaidEventListener(OnPaidEventListener paidEventListener)
    {
        this.paidEventListener = paidEventListener;
    }

    /**
     * Takes one of three paths: reuse this instance's ready manager, adopt a cached ad's manager,
     * or start a fresh load.
     */
    private void loadAd(final AdRequest adRequest, String adSpot)
    {
        // load requests within 2 seconds of the previous one are rejected
        if (System.currentTimeMillis() - lastLoadTime > 2000)
        {
            lastLoadTime = System.currentTimeMillis();
        }
        else
        {
            if (listener != null)
            {
                listener.onInterstitialFailed(ad, adSpot, 5);
            }

            return;
        }

        // The existing manager is reused. Only the paid listener is refreshed, and loaded is
        // reported through the wrapper, which may cache this ad.
        if (isReady2())
        {
            mediationManager.setPaidEventListener(getPaidEventListener());

            if (listener != null)
            {
                LVDOAdUtil.fireTrackEventWithMeasure(mediationManager.mediator, LVDOConstants.LVDOAdStatus.RECYCLED.getValue());

                listener.onInterstitialLoaded(ad, adSpot);
            }
        }
        else
        {
            // Re-read so the cache key matches the current configuration, not the one seen at
            // construction.
            orientation = context.getResources().getConfiguration().orientation;

            LVDOInterstitialAd recycledAd = getCachedAd(adSpot, orientation, adRequest.isAppOpenAdRequest());

            // Adoption requires the wrapper listener, because the adopted manager is rebound to
            // it.
            if (recycledAd != null && recycledAd.isReady() && listener != null)
            {
                ChocolateLogger.i(logTag, "loadAd. found cached ad: " + recycledAd.getWinningPartnerName() + " key: " +
                                          buildCacheKey(adSpot, orientation, adRequest.isAppOpenAdRequest()));

                // A cached winner that the request does not accept falls through to a fresh load
                // and stays in the cache.
                if (adRequest.isQualified(recycledAd.getWinningPartnerName()))
                {
                    InterstitialMediationManager manager = recycledAd.getMediationManager();

                    manager.setAdListener(listener);
                    manager.setPaidEventListener(getPaidEventListener());

                    mediationManager = manager;

                    // The cached ad's original expiry carries over, so adoption does not extend
                    // its lifetime.
                    expireTime = recycledAd.getExpireTime();
                    showStarted = false;
                    adKey = adSpot;

                    // Removed so that no other instance can adopt the same manager.
                    removeCachedAd(adSpot, orientation, adRequest.isAppOpenAdRequest());

                    final Mediator mediator = mediationManager.mediator;
                    // The adopted mediator is rebound to this instance's context.
                    mediator.mContext = context;

                    // an ad that came from a prefetch is not tracked as recycled
                    if (!prefetching)
                    {
                        LVDOAdUtil.fireTrackEventWithMeasure(mediator, LVDOConstants.LVDOAdStatus.RECYCLED.getValue());
                    }

                    // Told to adListener directly: the wrapper's loaded callback would cache the
                    // adopted ad again.
                    if (adListener != null)
                        adListener.onInterstitialLoaded(ad, adSpot);

                    return;
                }
            }

            // A fresh load resets per-load state. expireTime 0 keeps the ad unexpired until
            // startExpiryTimer runs.
            adKey = adSpot;

            prefetching = false;
            showStarted = false;

            expireTime = 0;

            mediationManager = new InterstitialMediationManager(context, ad);

            mediationManager.setPaidEventListener(getPaidEventListener());

            mediationManager.loadAd(context, adRequest, adSpot, listener);
        }
    }

    /**
     * initListener runs first so the wrapper carries this request's app-open flag. GDPR status 0
     * proceeds to loadAd; any other status fails with code 12 and is tracked.
     */
    void load(AdRequest request, String adSpot)
    {
        initListener(request.isAppOpenAdRequest());

        GDPRUtil.checkStatus(context, new GDPRUtil.GDPRStatusListener()
        {
            @Override
            public void onGDPRStatus(int status)
            {
                if (status == 0)
                {
                    loadAd(request, adSpot);
                }
                else
                {
                    if (listener != null)
                        listener.onInterstitialFailed(ad, adSpot, 12);

                    TrackingHelper.trackStatus(context, status);
                }
            }
        });
    }

    /**
     * A new wrapper is built on each load. Every event is forwarded to adListener with the outer
     * ad, not with the ad passed to the callback.
     */
    private void initListener(final boolean appOpenAd)
    {
        listener = new LVDOInterstitialAdListener()
        {

            @Override
            public void onInterstitialClicked(LVDOInterstitialAd ad, String adSpot)
            {
                if (adListener != null)
                    adListener.onInterstitialClicked(InternalInterstitialAd.this.ad, adSpot);
            }

            @Override
            public void onInterstitialDismissed(LVDOInterstitialAd ad, String adSpot)
            {
                lastLoadTime = 0;

                if (adListener != null)
                    adListener.onInterstitialDismissed(InternalInterstitialAd.this.ad, adSpot);

                // The manager's own request is reused so the prefetch targets the same partners.
                // Without a manager, a default request built from the context is used.
                AdRequest request = mediationManager != null ? mediationManager.adRequest : new AdRequest(context);

                prefetch(context, request, adSpot);
            }

            @Override
            public void onInterstitialFailed(LVDOInterstitialAd ad, String adSpot, int errorCode)
            {
                lastLoadTime = 0;

                if (adListener != null)
                    adListener.onInterstitialFailed(InternalInterstitialAd.this.ad, adSpot, errorCode);

                AdRequest request = mediationManager != null ? mediationManager.adRequest : new AdRequest(context);

                prefetch(context, request, adSpot);
            }

            @Override
            public void onInterstitialLoaded(LVDOInterstitialAd ad, String adSpot)
            {
                // cache this ad unless a ready one is already cached
                LVDOInterstitialAd cachedAd = InternalInterstitialAd.getCachedAd(adSpot, orientation, appOpenAd);
                if (cachedAd == null || !cachedAd.isReady())
                {
                    // The ad passed to the callback is cached under the outer instance's
                    // orientation at the moment the callback fires.
                    InternalInterstitialAd.cacheAd(ad, adSpot, orientation, appOpenAd);
                }

                if (adListener != null)
                    adListener.onInterstitialLoaded(InternalInterstitialAd.this.ad, adSpot);
            }

            @Override
            public void onInterstitialShown(LVDOInterstitialAd ad, String adSpot)
            {
                if (adListener != null)
                    adListener.onInterstitialShown(InternalInterstitialAd.this.ad, adSpot);
            }
        };
    }

    /**
     * Static. It marks prefetching before posting the work, so a loadAd that runs in between sees
     * the flag.
     */
    static void prefetch(final Context context, final AdRequest adRequest, String adSpot)
    {
        prefetching = true;

        LVDOAdUtil.runOnUiThread(() -> doPrefetch(adRequest, context, adSpot));
    }

    /**
     * Loads a new ad unless the cache already holds a ready ad whose winner qualifies. With no
     * cached ad, qualified is true and a load starts. With a ready, qualified ad, only a log line
     * is written. With a ready but unqualified ad, a new load runs, and on success it overwrites
     * the old entry.
     */
    private static void doPrefetch(final AdRequest adRequest, final Context context, String adSpot)
    {
        ChocolateLogger.d(logTag, "interstitial prefetch.  isAppOpenAdRequest: " + adRequest.isAppOpenAdRequest());

        // This orientation is used for the cache key on success, even if the configuration changes
        // before the load completes.
        int orientation = context.getResources().getConfiguration().orientation;

        LVDOInterstitialAd oldAd = getCachedAd(adSpot, orientation, adRequest.isAppOpenAdRequest());
        boolean qualified = oldAd == null ||
                            !oldAd.isReady() ||
                            adRequest.isQualified(oldAd.getWinningPartnerName());

        if (!(oldAd != null && oldAd.isReady()) || !qualified)
        {
            if (oldAd != null && oldAd.isReady())
            {
                ChocolateLogger.d(logTag, "prefetch. " + oldAd.getWinningPartnerName() + " in cache, but not qualified in partner list");
            }

            final LVDOInterstitialAd ad = new LVDOInterstitialAd(context, null);

            ad.setMediationManager(new InterstitialMediationManager(context, ad));
            ad.getMediationManager().initListener(true);

            ad.getMediationManager().loadAd(context, adRequest, adSpot, new LVDOInterstitialAdListenerImpl()
            {
                @Override
                public void onInterstitialLoaded(LVDOInterstitialAd loadedAd, String adSpot)
                {
                    ChocolateLogger.i(logTag, "prefetch. success: " + loadedAd.getWinningPartnerName() + " key: " +
                                              buildCacheKey(adSpot, context.getResources().getConfiguration().orientation, adRequest.isAppOpenAdRequest()));

                    // Only success is handled here; other events fall to
                    // LVDOInterstitialAdListenerImpl.
                    InternalInterstitialAd.cacheAd(loadedAd, adSpot, orientation, adRequest.isAppOpenAdRequest());
                }
            });
        }
        else
        {
            ChocolateLogger.d(logTag, "prefetch. interstitial ad already in cache: " + oldAd.getWinningPartnerName() + " key: " +
                                      buildCacheKey(adSpot, context.getResources().getConfiguration().orientation, adRequest.isAppOpenAdRequest()));
        }
    }

    /**
     * Teardown is posted to the UI thread rather than run inline.
     */
    void destroy()
    {
        LVDOAdUtil.runOnUiThread(this::clearMediation);
    }

    /**
     * Checks only that a key is present, not that the cached ad is ready. The key uses the
     * orientation current at call time.
     */
    static boolean hasCachedAd(Context aContext, String amazonAdId, boolean appOpenAd)
    {
        String key = buildCacheKey(amazonAdId, aContext.getResources().getConfiguration().orientation, appOpenAd);

        return adCache.containsKey(key);
    }

    /**
     * Any existing entry under the same key is replaced.
     */
    static void cacheAd(LVDOInterstitialAd ad, String adSpot, int orientation, boolean appOpenAd)
    {
        String key = buildCacheKey(adSpot, orientation, appOpenAd);

        adCache.put(key, ad);
    }
}
