/*
 * Adapts Prebid Mobile's rendering API to the Mediator contract for native, interstitial and
 * banner ads. Each load method first parses RequestExtras from the partner's extras and reports
 * ERROR_CODE_EXTRAS if they are unusable. It then points the Prebid SDK's global server host and
 * account at those values. Next it either reuses an ad object from the shared Cache, keyed by
 * partner name, format and placement, or fetches a new one. The winning bidder and price are read
 * into mPartner before any listener hears of a load, and interstitial and native entries are
 * removed from Cache when shown or rendered.
 */
package com.elviza.android.ads.prebid;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elviza.android.ads.AdSize;
import com.elviza.android.ads.Cache;
import com.elviza.android.ads.ChocolateLogger;
import com.elviza.android.ads.ElviZaAds;
import com.elviza.android.ads.LVDOAdUtil;
import com.elviza.android.ads.Mediator;
import com.elviza.android.ads.Partner;
import com.elviza.android.ads.SspInitPartnerV4;

import java.util.EnumSet;
import java.util.List;

import org.json.JSONObject;
import org.prebid.mobile.ExternalUserId;
import org.prebid.mobile.Host;
import org.prebid.mobile.PrebidNativeAd;
import org.prebid.mobile.PrebidNativeAdEventListener;
import org.prebid.mobile.TargetingParams;
import org.prebid.mobile.addendum.AdViewUtils;
import org.prebid.mobile.api.data.AdUnitFormat;
import org.prebid.mobile.api.data.FetchDemandResult;
import org.prebid.mobile.api.data.VideoPlacementType;
import org.prebid.mobile.api.exceptions.AdException;
import org.prebid.mobile.api.rendering.BannerView;
import org.prebid.mobile.api.rendering.InterstitialAdUnit;
import org.prebid.mobile.api.rendering.listeners.BannerViewListener;
import org.prebid.mobile.api.rendering.listeners.InterstitialAdUnitListener;
import org.prebid.mobile.rendering.utils.ntv.NativeAdProvider;

public class PrebidMediator extends Mediator {
    /**
     * String error codes passed to the listeners' failure callbacks: "-1" when the partner extras
     * cannot be parsed or are incomplete, "-2" when an interstitial show is attempted without an
     * Activity.
     */
    private static final String ERROR_CODE_EXTRAS = "-1";
    private static final String ERROR_CODE_NOT_ACTIVITY = "-2";
    // **************************************************************************** winning bid keys ********************
    private static final String FS_PB_KEY = "fs_pb", FS_BIDDER_KEY = "fs_bidder", HB_PB_KEY = "hb_pb", HB_BIDDER_KEY = "hb_bidder";

    /**
     * Static, so external user IDs are stored once per process rather than once per mediator; it
     * is only ever set to true, and a later construction that clears the IDs does not reset it.
     */
    private static boolean identityInitialized = false;

    /**
     * Rebuilt from the partner extras at the start of every load call; applyVideoPlacement reads
     * it, so it must be set before a banner is built.
     */
    private RequestExtras requestExtras;

    /**
     * Only this constructor registers identity data with Prebid; the SspInitPartnerV4 constructor
     * below skips it.
     */
    public PrebidMediator(final Partner partner, final Context context) {
        super(partner, context);
        initIdentity();
    }

    public PrebidMediator(final SspInitPartnerV4 partner, final Context context) {
        super(partner, context);
    }

    @Override
    protected View renderNativeAdView() {
        final PrebidNativeAdHolder holder = (PrebidNativeAdHolder) getNativeAdObject();
        Cache.removeAdObject(mPartner.getPartnerName(), "native" + template, mPlacement);
        // Inflated with a null root, so the template's root layout parameters only take effect
        // once the caller attaches the returned view.
        ViewGroup container = (ViewGroup) LayoutInflater.from(mContext).inflate(getTemplateLayoutId(), null, false);
        // fill ad assets
        PrebidNativeAdHelper.fillNativeAd(container, template, holder.nativeAd);
        // register the view for click and impression tracking
        holder.nativeAd.registerView(container, new PrebidNativeAdEventListener() {
            @Override
            public void onAdImpression() {
                ChocolateLogger.i("PrebidMediator", "nativeAd onAdImpression");
            }

            @Override
            public void onAdClicked() {
                ChocolateLogger.i("PrebidMediator", "nativeAd onAdClicked");
                nativeAdListener.onNativeAdClicked(PrebidMediator.this);
            }

            @Override
            public void onAdExpired() {
                ChocolateLogger.i("PrebidMediator", "nativeAd onAdExpired");
            }
        });
        return container;
    }

    @Override
    protected void loadNativeAd() {
        try {
            requestExtras = new RequestExtras(mPartner.getExtras());
            if (!requestExtras.isValid()) {
                throw new Exception("Incomplete Extras");
            }
            org.prebid.mobile.PrebidMobile.setPrebidServerAccountId(requestExtras.accountId);
            org.prebid.mobile.PrebidMobile.setPrebidServerHost(Host.createCustomHost(requestExtras.host));
        } catch (final Exception e) {
            if (nativeAdListener != null) {
                nativeAdListener.onNativeAdFailed(this, 0, ERROR_CODE_EXTRAS);
            }

            ChocolateLogger.e("PrebidMediator", "request extras is not valid: " + mPartner.getExtras() + " exception: " + e);
            return;
        }
        // A cache hit restores bidder and yield from the holder, so reporting matches the cached
        // bid; the holder stays in Cache until renderNativeAdView removes it.
        PrebidNativeAdHolder holder = Cache.getAdObject(mPartner.getPartnerName(), "native" + template, mPlacement);
        if (holder != null) {
            mPartner.setBidder(holder.bidder);
            mPartner.setYield(holder.price);
            if (nativeAdListener != null) {
                nativeAdListener.onNativeAdLoaded(this, holder);
            }
            return;
        }
        // The same Bundle is handed to the ad unit and captured by the callback, because the fetch
        // fills it and NativeAdProvider.getNativeAd later reads the ad out of it.
        final Bundle adMetaData = new Bundle();
        PrebidNativeAdHelper.createAdUnit(requestExtras.configId, adMetaData, requestExtras)
                .fetchDemand((res) -> this.onFetchDemandResult(adMetaData, res));
    }

    @Override
    public void loadInterstitialAd() {
        try {
            requestExtras = new RequestExtras(mPartner.getExtras());
            if (!requestExtras.isValid()) {
                throw new Exception("Incomplete Extras");
            }
        } catch (final Exception e) {
            if (mInterstitialListener != null) {
                mInterstitialListener.onInterstitialFailed(this, null, 0, ERROR_CODE_EXTRAS);
            }

            ChocolateLogger.e("PrebidMediator", "request extras is not valid: " + mPartner.getExtras() + " exception: " + e);
            return;
        }
        // The shared Host.CUSTOM instance has its URL overwritten, so the last request's host is
        // the one the SDK uses.
        final Host host = Host.CUSTOM;
        host.setHostUrl(requestExtras.host);
        org.prebid.mobile.PrebidMobile.setPrebidServerHost(host);
        org.prebid.mobile.PrebidMobile.setPrebidServerAccountId(requestExtras.accountId);
        ChocolateLogger.i("PrebidMediator", "loadInterstitialAd. host: " + requestExtras.host + " acct: " + requestExtras.accountId + " conf: " + requestExtras.configId);
        // Only set when non-empty; a stored auction response set by an earlier request is not
        // cleared here.
        if (!TextUtils.isEmpty(requestExtras.storedAuctionResponse)) {
            org.prebid.mobile.PrebidMobile.setStoredAuctionResponse(requestExtras.storedAuctionResponse);
        }
        //verify cache
        InterstitialAdUnit ad = Cache.getAdObject(mPartner.getPartnerName(), "interstitial", mPlacement);
        // A cached unit is reused only if it is still loaded and carries a winning bid JSON to
        // read the bidder from; otherwise a new unit is loaded, and its onAdLoaded overwrites the
        // cache entry.
        if (ad != null && ad.isLoaded() && ad.getBidResponse() != null && ad.getBidResponse().getWinningBidJson() != null) {
            parseBidderFrom(ad.getBidResponse().getWinningBidJson());
            ChocolateLogger.i("PrebidMediator", "interstitial onAdLoaded.  found in cache.  winning bidder: " + mPartner.getBidder() + " amount: " + mPartner.getYield());
            if (mInterstitialListener != null) {
                mInterstitialListener.onInterstitialLoaded(PrebidMediator.this, ad);
            }
            return;
        }
        //fetch if nothing in memory
        final InterstitialAdUnit _ad = new InterstitialAdUnit(mContext, requestExtras.configId, EnumSet.of(AdUnitFormat.VIDEO, AdUnitFormat.BANNER));
        _ad.setInterstitialAdUnitListener(new InterstitialAdUnitListener() {
            @Override
            public void onAdLoaded(InterstitialAdUnit interstitialAd) {
                // Bidder and yield are parsed before the unit is cached and the listener is told,
                // so both see the winning bid.
                parseBidderFrom(interstitialAd.getBidResponse().getWinningBidJson());
                ChocolateLogger.i("PrebidMediator", "interstitial onAdLoaded.  " + "winning bidder: " + mPartner.getBidder() + " amount: " + mPartner.getYield());
                //cache it
                Cache.putAdObject(mPartner.getPartnerName(), "interstitial", mPlacement, interstitialAd);
                if (mInterstitialListener != null) {
                    mInterstitialListener.onInterstitialLoaded(PrebidMediator.this, interstitialAd);
                }
            }

            @Override
            public void onAdFailed(InterstitialAdUnit interstitialAd, AdException e) {
                ChocolateLogger.i("PrebidMediator", "interstitial onAdFailed. error: " + e);
                // Load failures carry code 0 and a null error string, unlike the extras failure
                // above.
                if (mInterstitialListener != null) {
                    mInterstitialListener.onInterstitialFailed(PrebidMediator.this, null, 0, null);
                }
            }

            @Override
            public void onAdClicked(InterstitialAdUnit interstitialAd) {
            }

            @Override
            public void onAdClosed(InterstitialAdUnit interstitialAd) {
            }

            @Override
            public void onAdDisplayed(InterstitialAdUnit interstitialAd) {
            }
        });
        // Skip delay and maximum video duration come straight from the extras and apply only to
        // this newly created unit.
        _ad.setSkipDelay(requestExtras.skipDelay);
        _ad.setMaxVideoDuration(requestExtras.maxDuration);
        _ad.loadAd();
    }

    @Override
    public void showInterstitialAd() {
        if (getActivity() == null) {
            ChocolateLogger.i("PrebidMediator", "showInterstitialAd.  not an activity.  cannot show.");
            if (mInterstitialListener != null) {
                mInterstitialListener.onInterstitialFailed(this, null, 10, ERROR_CODE_NOT_ACTIVITY);
            }
            return;
        }
        final InterstitialAdUnit adUnit = Cache.getAdObject(mPartner.getPartnerName(), "interstitial", mPlacement);

        if (adUnit == null || !adUnit.isLoaded()) {
            ChocolateLogger.e("PrebidMediator", "showInterstitialAd.  error: not found in cache or not loaded anymore");
            if (mInterstitialListener != null) {
                mInterstitialListener.onInterstitialFailed(this, null, 1, null);
            }
        } else {
            // Removed from Cache before show so the same unit cannot be shown twice; the next load
            // must fetch a new one.
            Cache.removeAdObject(mPartner.getPartnerName(), "interstitial", mPlacement);
            // Replaces the load-time listener so display, click and close events reach
            // mInterstitialListener; failures during show are only logged.
            adUnit.setInterstitialAdUnitListener(new InterstitialAdUnitListener() {
                @Override
                public void onAdDisplayed(InterstitialAdUnit interstitialAd) {
                    ChocolateLogger.i("PrebidMediator", "onAdDisplayed");
                    if (mInterstitialListener != null) {
                        mInterstitialListener.onInterstitialShown(PrebidMediator.this, adUnit);
                    }
                }

                @Override
                public void onAdFailed(InterstitialAdUnit interstitialAd, AdException e) {
                    ChocolateLogger.i("PrebidMediator", "onAdFailed: " + e);
                }

                @Override
                public void onAdClicked(InterstitialAdUnit interstitialAd) {
                    ChocolateLogger.i("PrebidMediator", "onAdClicked");
                    if (mInterstitialListener != null) {
                        mInterstitialListener.onInterstitialClicked(PrebidMediator.this, adUnit);
                    }
                }

                @Override
                public void onAdClosed(InterstitialAdUnit interstitialAd) {
                    ChocolateLogger.i("PrebidMediator", "onAdClosed");
                    if (mInterstitialListener != null) {
                        mInterstitialListener.onInterstitialDismissed(PrebidMediator.this, null);
                    }
                }

                @Override
                public void onAdLoaded(InterstitialAdUnit interstitialAd) {

                }
            });
            // Playback starts muted before show is called.
            adUnit.setIsMuted(true);
            adUnit.show();
        }
    }

    @Override
    protected boolean isAdReadyToShow() {
        if (mPartner.getType().contains("interstitial")) {
            InterstitialAdUnit ad = Cache.getAdObject(mPartner.getPartnerName(), "interstitial", mPlacement);
            return ad != null && ad.isLoaded();
        } else {
            return super.isAdReadyToShow();
        }
    }

    @Override
    public void showBannerAd() {
        BannerViewListener listener = new BannerViewListener() {
            @Override
            public void onAdLoaded(BannerView bannerView) {
                // Stop refresh when banner ad is loaded.
                bannerView.stopRefresh();
                parseBidderFrom(bannerView.getBidResponse().getWinningBidJson());
                ChocolateLogger.i("PrebidMediator", "banner onAdLoaded " + mAdSize + " price: " + mPartner.getYield() + " bidder: " + mPartner.getBidder() + " bannerView refreshMillis: " + bannerView.getAutoRefreshDelayInMs() + " videoPlacementType: " + bannerView.getVideoPlacementType() + " adPosition: " + bannerView.getAdPosition() + " additional Sizes: " + bannerView.getAdditionalSizes());
                // Banner views are cached under partner name, size string and placement and are
                // not removed on show, so later calls with the same context reuse the same view.
                Cache.putView(mPartner.getPartnerName(), mAdSize.toString(), mPlacement, bannerView);
                if (mBannerListener != null) {
                    mBannerListener.onBannerAdLoaded(PrebidMediator.this, bannerView);
                }
            }

            @Override
            public void onAdFailed(BannerView bannerView, AdException e) {
                ChocolateLogger.i("PrebidMediator", "banner onAdFailed. " + e);
                if (mBannerListener != null) {
                    // Failure is reported with code 0 and a null error string.
                    mBannerListener.onBannerAdFailed(PrebidMediator.this, null, 0, null);
                }
            }

            @Override
            public void onAdClicked(BannerView bannerView) {
                ChocolateLogger.i("PrebidMediator", "banner onAdClicked");
                if (mBannerListener != null) {
                    mBannerListener.onBannerAdClicked(PrebidMediator.this, bannerView);
                }
            }

            @Override
            public void onAdDisplayed(BannerView bannerView) {
                ChocolateLogger.i("PrebidMediator", "banner onAdDisplayed " + mAdSize);
            }

            @Override
            public void onAdClosed(BannerView bannerView) {
                ChocolateLogger.i("PrebidMediator", "banner onAdClosed");
            }
        };
        try {
            requestExtras = new RequestExtras(mPartner.getExtras());
            if (!requestExtras.isValid()) {
                throw new Exception("Incomplete Extras");
            }
        } catch (final Exception e) {
            if (mBannerListener != null) {
                mBannerListener.onBannerAdFailed(this, null, 0, ERROR_CODE_EXTRAS);
            }

            ChocolateLogger.e("PrebidMediator", "request extras is not valid: " + mPartner.getExtras() + " exception: " + e);
            return;
        }
        // Any Throwable here, such as a cast failure or a missing bid response on the cached view,
        // is logged and the method falls through to a fresh load.
        try {
            View bv = Cache.getView(mPartner.getPartnerName(), mAdSize.toString(), mPlacement);
            if (bv != null) {
                // A View is tied to the Context it was created with, so a cached view from another
                // context is dropped and a new banner is fetched.
                if (bv.getContext() == null || !bv.getContext().equals(mContext)) {
                    ChocolateLogger.w("PrebidMediator", "BannerCache. found banner view in cache, but different original context.  view context: " + bv.getContext() + " current: " + mContext + " for key: " + mPartner.getPartnerName());
                    Cache.removeView(mPartner.getPartnerName(), mAdSize.toString(), mPlacement);
                } else {
                    ChocolateLogger.i("PrebidMediator", "BannerCache. found banner view in cache: " + bv + " for key: " + mPartner.getPartnerName());
                    BannerView prebidBannerView = (BannerView) bv;
                    prebidBannerView.setBannerListener(listener);
                    parseBidderFrom(prebidBannerView.getBidResponse().getWinningBidJson());
                    if (mBannerListener != null) {
                        mBannerListener.onBannerAdLoaded(PrebidMediator.this, prebidBannerView);
                    }
                    return;
                }
            }
        } catch (Throwable e) {
            ChocolateLogger.e("PrebidMediator", "cached banner ad failed. proceed to load gam banner ad. " + e);
        }
        final Host host = Host.CUSTOM;
        host.setHostUrl(requestExtras.host);
        org.prebid.mobile.PrebidMobile.setPrebidServerHost(host);
        org.prebid.mobile.PrebidMobile.setPrebidServerAccountId(requestExtras.accountId);
        if (!TextUtils.isEmpty(requestExtras.storedAuctionResponse)) {
            org.prebid.mobile.PrebidMobile.setStoredAuctionResponse(requestExtras.storedAuctionResponse);
        }

        final BannerView adView = new BannerView(mContext, requestExtras.configId, new org.prebid.mobile.AdSize(mAdSize.getWidth(), mAdSize.getHeight()));
        adView.setBannerListener(listener);
        // Video placement is applied only to 300x250 banners, the one size that takes a placement
        // type from the extras.
        if (mAdSize.equals(AdSize.MEDIUM_RECTANGLE_300_250)) {
            applyVideoPlacement(adView);
        }

        ChocolateLogger.i("PrebidMediator", "fetching bannerView. host: " + host.getHostUrl() + " accountId: " + requestExtras.accountId + " configId: " + requestExtras.configId + " videoPlacementType: " + adView.getVideoPlacementType());
        adView.loadAd();
    }

    @Override
    protected boolean isBannerSupported() {
        return mAdSize.equals(AdSize.BANNER_320_50) || mAdSize.equals(AdSize.MEDIUM_RECTANGLE_300_250);
    }

    @Override
    protected void resume() {
    }

    @Override
    protected void pause() {

    }

    @Override
    protected void showPushdownAd() {

    }

    @Override
    protected void clear() {

    }

    @Override
    protected void destroyNative() {

    }

    @Override
    protected int minSDKIntVersion() {
        return 21;
    }

    @Override
    protected boolean isConcurrentRequestAllowed(String format) {
        return true;
    }

    @Override
    protected void initV4(final Context context, final SspInitPartnerV4 sspInitDetails) {
        AdViewUtils.setHbSizePrefix("fs_size");
        try {
            LVDOAdUtil.runOnUiThread(() -> initializeSdk());
        } catch (final Throwable e) {
            ChocolateLogger.e("PrebidMediator", "initV4 failed", e);
        }
    }

    @Override
    public void init(final Context context, final List<Partner> adapterPartners) {
        try {
            ChocolateLogger.i("PrebidMediator", "init");
            Partner prebidPartner = adapterPartners.get(0);
            LVDOAdUtil.runOnUiThread(() -> configurePrebidServer(prebidPartner));
        } catch (final Throwable e) {
            ChocolateLogger.e("PrebidMediator", "init failed", e);
        }
        if (ElviZaAds.getGoogleFamilyPolicyMode() != ElviZaAds.GoogleFamilyPolicyMode.none) {
            // Any family policy mode other than none marks requests as subject to COPPA; the flag
            // is never cleared here.
            TargetingParams.setSubjectToCOPPA(true);
        }
    }

    @Override
    protected boolean isGDPRReady() {
        return true;
    }
    // **************************************************************************** private methods *********************

    private int getTemplateLayoutId() {
        // Without a custom layout (null or 0), template 0 picks the small template and any other
        // value the medium one; for example, template 1 with no custom id gives the medium layout.
        if (customTemplateResourceId == null || customTemplateResourceId == 0) {
            return template == 0 ? com.melrerex.androidapp.R.layout.elviza_small_native_template : com.melrerex.androidapp.R.layout.elviza_medium_native_template;
        }
        return customTemplateResourceId;
    }

    /**
     * Geo sharing is enabled before initialization and the debug flag after it; an initialization
     * error is only logged, so the debug flag is still set.
     */
    private void initializeSdk() {
        org.prebid.mobile.PrebidMobile.setShareGeoLocation(true);
        try {
            org.prebid.mobile.PrebidMobile.initializeSdk(mContext, null);
        } catch (final Throwable e) {
            ChocolateLogger.w("PrebidMediator", "PrebidMobile.initializeSdk: " + e);
        }
        org.prebid.mobile.PrebidMobile.setPbsDebug(ElviZaAds.isTestModeEnabled());
    }

    private void initIdentity() {
        // If the identity permission check throws, the exception is swallowed and execution
        // continues as if identity were allowed.
        try {
            if (!ElviZaAds.isIdentityAllowed()) {
                TargetingParams.clearStoredExternalUserIds();
                return;
            }
        } catch (Throwable e) {
        }
        if (identityInitialized) {
            return;
        }
        try {
            // Each deal ID and the identity value are stored as separate external user IDs with
            // the same source; for example, two deal IDs plus an identity give three stored IDs.
            if (ElviZaAds.getDealIds() != null && !ElviZaAds.getDealIds().isEmpty()) {
                for (String id : ElviZaAds.getDealIds()) {
                    ExternalUserId uid = new ExternalUserId("liveramp.com", id, null, null);
                    TargetingParams.storeExternalUserId(uid);
                }
            }
            if (!TextUtils.isEmpty(ElviZaAds.getIdentity())) {
                ExternalUserId uid = new ExternalUserId("liveramp.com", ElviZaAds.getIdentity(), null, null);
                TargetingParams.storeExternalUserId(uid);
            }
        } catch (Throwable t) {
        }
        // Set even if storing threw partway, so a partial set of IDs is not retried by later
        // instances.
        identityInitialized = true;
    }

    /**
     * Callback for the native fetch. On success with an ad it records bid data, caches the holder
     * and notifies; otherwise it logs and reports failure with code 0 and a null error string.
     */
    private void onFetchDemandResult(Bundle adMetaData, FetchDemandResult res) {
        String failReason;
        if (res == FetchDemandResult.SUCCESS) {
            PrebidNativeAd prebidNativeAd = NativeAdProvider.getNativeAd(adMetaData);
            if (prebidNativeAd != null) {
                PrebidNativeAdHolder holder = new PrebidNativeAdHolder(prebidNativeAd, adMetaData);
                mPartner.setBidder(holder.bidder);
                mPartner.setYield(holder.price);
                Cache.putAdObject(mPartner.getPartnerName(), AdSize.NATIVE.toString() + template, mPlacement, holder);
                if (nativeAdListener != null) {
                    nativeAdListener.onNativeAdLoaded(PrebidMediator.this, holder);
                }
                ChocolateLogger.w("PrebidMediator", "loadNativeAd SUCCESS. winning bidder: " + holder.bidder + " amount: " + holder.price);
                return;
            }
            // A successful fetch with no native ad and no listener returns silently, without
            // logging.
            if (nativeAdListener == null) {
                return;
            }
            failReason = "loadNativeAd fetch success but failed.  could not getNativeAd.";
        } else {
            failReason = "fetchDemand NOT SUCCESS: " + res;
        }
        ChocolateLogger.w("PrebidMediator", failReason);
        if (nativeAdListener != null) {
            nativeAdListener.onNativeAdFailed(PrebidMediator.this, 0, null);
        }
    }

    private void configurePrebidServer(Partner partner) {
        // Fallback URL used when the extras are not valid JSON or have no "host" key; getString
        // throws in that case and the error is only logged.
        String url = "https://s2s.auction-server.example/openrtb2/auction";
        try {
            JSONObject extras = new JSONObject(partner.getExtras());
            url = extras.getString("host");
            ChocolateLogger.i("PrebidMediator", "host from extras: " + url);
        } catch (Exception e) {
            ChocolateLogger.e("PrebidMediator", "", e);
        }
        // Mirrors initializeSdk but also sets the host; the account id is not set here and is
        // applied per request by the load methods.
        Host host = Host.CUSTOM;
        host.setHostUrl(url);
        org.prebid.mobile.PrebidMobile.setPrebidServerHost(host);
        org.prebid.mobile.PrebidMobile.setShareGeoLocation(true);
        try {
            org.prebid.mobile.PrebidMobile.initializeSdk(mContext, null);
        } catch (final Throwable e) {
            ChocolateLogger.w("PrebidMediator", "PrebidMobile.initializeSdk: " + e);
        }
        org.prebid.mobile.PrebidMobile.setPbsDebug(ElviZaAds.isTestModeEnabled());
    }

    /**
     * Reads ext.prebid.targeting from the winning bid JSON. The hb_ pair is applied first and the
     * fs_ pair second, so fs_ wins when both exist: hb_pb "1.20" and fs_pb "0.80" leave a yield of
     * 0.8 with the fs bidder. A pair is applied only when both its bidder and price keys are
     * present.
     */
    private void parseBidderFrom(String response) {
        try {
            JSONObject ex = new JSONObject(response).getJSONObject("ext");
            JSONObject targeting = ex.getJSONObject("prebid").getJSONObject("targeting");
            if (targeting.has(HB_BIDDER_KEY) && targeting.has(HB_PB_KEY)) {
                mPartner.setYield(Float.parseFloat(targeting.getString(HB_PB_KEY)));
                mPartner.setBidder(targeting.getString(HB_BIDDER_KEY));
            }
            if (targeting.has(FS_BIDDER_KEY) && targeting.has(FS_PB_KEY)) {
                mPartner.setYield(Float.parseFloat(targeting.getString(FS_PB_KEY)));
                mPartner.setBidder(targeting.getString(FS_BIDDER_KEY));
            }
        } catch (Exception e) {
            ChocolateLogger.e("PrebidMediator", "parseBidderFrom. error: " + e);
        }
    }

    private void applyVideoPlacement(BannerView adView) {
        // Matching is case-insensitive through lowercasing, so "In_Feed" maps to IN_FEED; empty or
        // unknown values leave the banner's default placement type.
        if (!TextUtils.isEmpty(requestExtras.mrecVideo)) {
            String type = requestExtras.mrecVideo.toLowerCase();
            switch (type) {
                case "in_banner":
                    adView.setVideoPlacementType(VideoPlacementType.IN_BANNER);
                    break;
                case "in_article":
                    adView.setVideoPlacementType(VideoPlacementType.IN_ARTICLE);
                    break;
                case "in_feed":
                    adView.setVideoPlacementType(VideoPlacementType.IN_FEED);
                    break;
            }
        }
    }
}
