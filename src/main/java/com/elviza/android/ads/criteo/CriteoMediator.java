/*
 * Adapts the Criteo SDK to the Mediator base class for banner, interstitial and rewarded-video
 * partners, handing bids between steps through the shared Cache. init builds Criteo ad units from
 * the whole partner list and starts the SDK once per process. Banners fetch a bid in showBannerAd,
 * cache it keyed by the ad size string and consume it in renderNativeAdView. Interstitial and
 * rewarded partners use a bid cached under the partner type, as CriteoBidResponseListener stores
 * it, checked by isAdReadyToShow and consumed by showInterstitialAd. Every render or show removes
 * the bid before loading it, so a cached bid is used at most once.
 */
package com.elviza.android.ads.criteo;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.criteo.publisher.Bid;
import com.criteo.publisher.BidResponseListener;
import com.criteo.publisher.Criteo;
import com.criteo.publisher.CriteoBannerAdListener;
import com.criteo.publisher.CriteoBannerView;
import com.criteo.publisher.CriteoErrorCode;
import com.criteo.publisher.CriteoInterstitial;
import com.criteo.publisher.CriteoInterstitialAdListener;
import com.criteo.publisher.model.AdUnit;
import com.criteo.publisher.model.BannerAdUnit;
import com.criteo.publisher.model.InterstitialAdUnit;
import com.elviza.android.ads.Cache;
import com.elviza.android.ads.ChocolateLogger;
import com.elviza.android.ads.ElviZaAds;
import com.elviza.android.ads.Mediator;
import com.elviza.android.ads.Partner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CriteoMediator extends Mediator {

    private static final String TAG = "CriteoMediator";
    /**
     * Set only when the type equals "rewardvideo" exactly, while init and isAdReadyToShow match by
     * contains; it routes show callbacks and CriteoBidResponseListener results to the
     * rewarded-video listener.
     */
    boolean rewardVideo;
    /**
     * Static, so one flag is shared by every CriteoMediator instance in the process.
     */
    private static boolean initialized = false;

    public CriteoMediator(Partner partner, Context context) {
        super(partner, context);
        ChocolateLogger.d(TAG, "CriteoMediator " + partner.getType());
        if (partner.getType() != null && partner.getType().equals("rewardvideo")) {
            rewardVideo = true;
        }
    }

    @Override
    protected void init(Context context, List<Partner> partners) {
        if (initialized) {
            return;
        }
        // The flag is set before the SDK call, so later calls return early even if that call
        // throws.
        initialized = true;
        Map<String, AdUnit> adUnitMap = new HashMap<>(8);
        String accountId = null;
        for (Partner partner : partners) {
            // The account id comes from the first partner with a non-empty one; log lines for
            // partners before it print null.
            if (accountId == null && !TextUtils.isEmpty(partner.getAccountId())) {
                accountId = partner.getAccountId();
            }
            // The key joins type, zone id and the implied size's string form, e.g. type "banner"
            // and zone "42" give "banner42" followed by the size text, so a second partner with
            // the same three values adds no unit.
            if (adUnitMap.containsKey(partner.getType() + partner.getZoneId() + partner.getImpliedSize())) {
                ChocolateLogger.i(TAG, "init. skip duplicate. zoneId: " + partner.getZoneId() + " type: "+partner.getType()+" accountId: " + accountId + " size: " + partner.getImpliedSize());
                continue;
            }
            ChocolateLogger.i(TAG, "init. zoneId: " + partner.getZoneId() + " type: "+partner.getType()+" accountId: " + accountId + " size: " + partner.getImpliedSize());
            // Checked first, so a type containing "banner" always becomes a banner unit sized from
            // its implied size.
            if (partner.getType().contains("banner")) {
                AdUnit au = new BannerAdUnit(partner.getZoneId(), new com.criteo.publisher.model.AdSize(partner.getImpliedSize().getWidth(), partner.getImpliedSize().getHeight()));
                adUnitMap.put(partner.getType() + partner.getZoneId() + partner.getImpliedSize(), au);
                continue;
            }
            if (partner.getType().contains("rewardvideo") || partner.getType().contains("interstitial")) {
                AdUnit au = new InterstitialAdUnit(partner.getZoneId());
                adUnitMap.put(partner.getType() + partner.getZoneId() + partner.getImpliedSize(), au);
                continue;
            }
            if (partner.getType().contains("preroll")) {
                // Preroll partners become 300x250 banner units whatever their implied size, though
                // their key still uses the implied size.
                AdUnit au = new BannerAdUnit(partner.getZoneId(), new com.criteo.publisher.model.AdSize(300, 250));
                adUnitMap.put(partner.getType() + partner.getZoneId() + partner.getImpliedSize(), au);
            }
        }
        // Partners whose type matched none of the three checks contribute no unit.
        ArrayList<AdUnit> adUnitList = new ArrayList<>(adUnitMap.values());
        try {
            ChocolateLogger.i(TAG, "attempt init.  accountId: " + accountId + " adUnits: " + adUnitList);
            // The builder receives the application context cast to Application, and SDK debug logs
            // follow the SDK's test mode.
            new Criteo.Builder((Application) context.getApplicationContext(), accountId)
                    .adUnits(adUnitList)
                    .debugLogsEnabled(ElviZaAds.isTestModeEnabled())
                    .init();
            ChocolateLogger.w(TAG, "init success. accountId: " + accountId + " adUnits: " + adUnitList);
        } catch (Throwable t) {
            ChocolateLogger.e(TAG, "init failed. accountId: " + accountId + " adUnits: " + adUnitList, t);
        }
    }


    @Override
    protected boolean isGDPRReady() {
        return true;
    }

    @Override
    protected void loadInterstitialAd() {
    }

    @Override
    protected void loadRewardedAd() {
    }

    @Override
    protected boolean isAdReadyToShow() {
        // getPartnerType gives "" for a missing partner or type, so such partners fall back to the
        // base check.
        if ((!getPartnerType().contains("interstitial") && !getPartnerType().contains("rewardvideo"))) {
            return super.isAdReadyToShow();
        }
        // Ready means a bid is still cached; showInterstitialAd removes it, so this turns false
        // once a show starts.
        return Cache.getAdObject(mPartner.getPartnerName(), mPartner.getType(), mPlacement) != null;
    }

    @Override
    protected View renderNativeAdView() {
        // Reads the bid that showBannerAd cached under the ad size string for this placement.
        final Bid bid = (Bid) Cache.getAdObject(mPartner.getPartnerName(), mAdSize.toString(), mPlacement);
        if (bid == null) {
            ChocolateLogger.e(TAG, "renderNativeAdView.  bid not found in cache.  zoneId:  " + mPartner.getZoneId() + " adSize: " + mAdSize);
            return null;
        }
        CriteoBannerView criteoBannerView = new CriteoBannerView(mContext, new BannerAdUnit(mPartner.getZoneId(), new com.criteo.publisher.model.AdSize(mAdSize.getWidth(), mAdSize.getHeight())));
        // Receive failures are only logged, and clicks are forwarded with a null view.
        criteoBannerView.setCriteoBannerAdListener(new CriteoBannerAdListener() {
            @Override
            public void onAdReceived(CriteoBannerView bannerView) {

            }

            @Override
            public void onAdFailedToReceive(CriteoErrorCode code) {
                ChocolateLogger.e(TAG, "renderNativeAdView. onAdFailedToReceive. zoneId:  " + mPartner.getZoneId() + " adSize: " + mAdSize + " bidPrice: " + bid.getPrice() + " error: " + code);
            }

            @Override
            public void onAdClicked() {
                ChocolateLogger.i(TAG, "renderNativeAdView. onAdClicked. zoneId:  " + mPartner.getZoneId() + " adSize: " + mAdSize + " bidPrice: " + bid.getPrice());
                mBannerListener.onBannerAdClicked(CriteoMediator.this, null);
            }

            @Override
            public void onAdLeftApplication() {
                CriteoBannerAdListener.super.onAdLeftApplication();
            }
        });
        // Removed before loading so the same bid is not rendered twice; a second call without a
        // new showBannerAd returns null.
        Cache.removeAdObject(mPartner.getPartnerName(), mAdSize.toString(), mPlacement);
        criteoBannerView.loadAd(bid);
        return criteoBannerView;
    }

    @Override
    protected int minSDKIntVersion() {
        return 19;
    }

    @Override
    protected void showBannerAd() {
        final Bid bid = (Bid) Cache.getAdObject(mPartner.getPartnerName(), mAdSize.toString(), mPlacement);
        // A cached bid skips the network request: the yield is refreshed and loaded is reported at
        // once with that bid.
        if (bid != null) {
            ChocolateLogger.i(TAG, "bid found in cache.  zoneId:  " + mPartner.getZoneId() + " adSize: " + mAdSize + " bidPrice: " + bid.getPrice());
            mPartner.setYield((float) bid.getPrice(), mPartner.getPartnerName());
            mBannerListener.onBannerAdLoaded(CriteoMediator.this, bid);
            return;
        }
        BidResponseListener bidResponseListener = new BidResponseListener() {
            @Override
            public void onResponse(Bid bid) {
                if (bid == null) {
                    // A null response reports failure with code 0 and caches nothing.
                    mBannerListener.onBannerAdFailed(CriteoMediator.this, null, 0, null);
                } else {
                    ChocolateLogger.i(TAG, "onResponse (bid received).  zoneId:  " + mPartner.getZoneId() + " adSize: " + mAdSize + " bidPrice: " + bid.getPrice());
                    mPartner.setYield((float) bid.getPrice(), mPartner.getPartnerName());
                    // Cached under the size key so a later renderNativeAdView finds it.
                    Cache.putAdObject(mPartner.getPartnerName(), mAdSize.toString(), mPlacement, bid, 3600000L);
                    mBannerListener.onBannerAdLoaded(CriteoMediator.this, bid);
                }
            }
        };
        ChocolateLogger.d(TAG, "Fetching banner ad.  zoneId:  " + mPartner.getZoneId() + " adSize: " + mAdSize);
        BannerAdUnit bau = new BannerAdUnit(mPartner.getZoneId(), new com.criteo.publisher.model.AdSize(mAdSize.getWidth(), mAdSize.getHeight()));
        Criteo.getInstance().loadBid(bau, bidResponseListener);
    }

    @Override
    protected boolean isBannerSupported() {
        // Only 300x250, 320x50 and 728x90 pass; e.g. 320x50 gives true and 300x50 gives false.
        return (mAdSize.getWidth() == 300 && mAdSize.getHeight() == 250) ||
                (mAdSize.getWidth() == 320 && mAdSize.getHeight() == 50) ||
                (mAdSize.getWidth() == 728 && mAdSize.getHeight() == 90);
    }

    @Override
    protected void showInterstitialAd() {
        final Bid bid = (Bid) Cache.getAdObject(mPartner.getPartnerName(), mPartner.getType(), mPlacement);
        // Without a cached bid the call only logs and returns, so no listener hears about it.
        if (bid == null) {
            ChocolateLogger.e(TAG, "show " + mPartner.getType() + ". Bid not found in cache.  zoneId:  " + mPartner.getZoneId());
            return;
        }
        ChocolateLogger.i(TAG, "show "+mPartner.getType()+".  zoneId:  " + mPartner.getZoneId() + " bidPrice: " + bid.getPrice());
        CriteoInterstitial criteoInterstitial = new CriteoInterstitial(new InterstitialAdUnit(mPartner.getZoneId()));
        // Removed before loading, so isAdReadyToShow becomes false and a repeated call takes the
        // early return.
        Cache.removeAdObject(mPartner.getPartnerName(), mPartner.getType(), mPlacement);
        criteoInterstitial.setCriteoInterstitialAdListener(new CriteoInterstitialAdListener() {
            @Override
            public void onAdReceived(CriteoInterstitial criteoInterstitial) {
                // Shows as soon as the SDK has loaded the creative for the bid.
                criteoInterstitial.show();
            }

            @Override
            public void onAdFailedToReceive(CriteoErrorCode code) {
                ChocolateLogger.e(TAG, "onAdFailedToReceive (but had bid!)" + mPartner.getType() + " zoneId: " + mPartner.getZoneId() + " error: " + code+ " bid: "+bid);
            }

            @Override
            public void onAdOpened() {
                ChocolateLogger.i(TAG, "onAdOpened (shown): " + mPartner.getType() + " zoneId: " +mPartner.getZoneId());
                if (rewardVideo) {
                    mMediationRewardVideoListener.onRewardedVideoShown(CriteoMediator.this, null);
                } else {
                    mInterstitialListener.onInterstitialShown(CriteoMediator.this, null);
                }
            }

            @Override
            public void onAdClosed() {
                ChocolateLogger.i(TAG, "onAdClosed (dismissed): " + mPartner.getType() + " zoneId: " +mPartner.getZoneId());
                if (rewardVideo) {
                    // A rewarded close reports completed and then dismissed, in that order; no
                    // other reward callback is sent.
                    mMediationRewardVideoListener.onRewardedVideoCompleted(CriteoMediator.this, null);
                    mMediationRewardVideoListener.onRewardedVideoDismissed(CriteoMediator.this, null);
                } else {
                    mInterstitialListener.onInterstitialDismissed(CriteoMediator.this, null);
                }
            }

            @Override
            public void onAdLeftApplication() {
                CriteoInterstitialAdListener.super.onAdLeftApplication();
            }

            @Override
            public void onAdClicked() {
                ChocolateLogger.i(TAG, "onAdClicked: " + mPartner.getType() + " zoneId: " +mPartner.getZoneId());
                // Clicks are forwarded only for interstitials.
                if (!rewardVideo) {
                    mInterstitialListener.onInterstitialClicked(CriteoMediator.this, null);
                }
            }
        });
        criteoInterstitial.loadAd(bid);
    }

    @Override
    protected void showPushdownAd() {

    }

    @Override
    protected void showRewardedAd() {
        // Shares the interstitial path; the rewardVideo flag steers its callbacks to the rewarded
        // listener.
        showInterstitialAd();
    }

    @Override
    protected void resume() {

    }

    @Override
    protected void pause() {

    }

    @Override
    protected void clear() {
    }

    private String getPartnerType() {
        // Returns "" rather than null so callers can call contains directly.
        if (mPartner != null && mPartner.getType() != null) {
            return mPartner.getType();
        }
        return "";
    }


}
